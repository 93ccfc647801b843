/*
 * Holds the listeners the SDK calls back through as public static fields, so each slot keeps one
 * listener at a time and a later registration overwrites it. Each abstract listener type turns a
 * Message into one typed callback: the code listeners pass msg.what, and the order listener passes
 * msg.obj as a string. Because they extend CallBackBaseListener, sendMessage delivers on the
 * looper thread that built the listener, or inline when there was none.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.Handler;
import android.os.Message;

public class CallBackListener {

	public static OnCallbackOrderIDListener mGetOrderIDListener;

	public static OnCallbackListener mLogoutListener;

	public static OnCallbackListener mRegisterListener;

	public static OnPayProcessListener mOnPayProcessListener;

	public static OnLoginProcessListener mOnLoginProcessListener;

	public static OnExitPlatformListener mExitPlatformListener;

	public interface OnExitPlatformListener {
		public void onExitPlatform();
	}

	public static Handler mHandler;

	public abstract static class OnCallbackListener extends CallBackBaseListener {
		@Override
		public void handleMessage(Message msg) {
			onCallback(msg.what);
		}
		public abstract void onCallback(int code);
	}

	public static abstract class OnCallbackOrderIDListener extends
			CallBackBaseListener {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be non-null here; OrderIdTask puts the order id there, or an empty
			// string on failure.
			String orderId = msg.obj.toString();
			onGetOderID(orderId);
		}
		public abstract void onGetOderID(String orderID);
	}

	public static abstract class OnPayProcessListener extends
			CallBackBaseListener {
		@Override
		public void handleMessage(Message msg) {
			onFinishPay(msg.what);
		}

		public abstract void onFinishPay(int code);
	}

	public static abstract class OnLoginProcessListener extends
			CallBackBaseListener {
		@Override
		public void handleMessage(Message msg) {
			onFinishLogin(msg.what);
		}

		public abstract void onFinishLogin(int code);
	}

}
