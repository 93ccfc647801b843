package com.cyvatix.sdk.inner.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvatix.sdk.inner.log.Log;

public abstract class CallBackBaseListener {
	
	private static final String TAG = "CallBackBaseListener";

	private Handler mHandler;

	/**
	 * The handler binds to the constructing thread's looper. On a thread without a looper it stays
	 * null, and messages then run synchronously on the sender's thread.
	 */
	public CallBackBaseListener () {
		// initialize handler.
		if (Looper.myLooper() != null) {
			mHandler = new BaseListenerHandler(this);
		}
	}
	
	public void sendEmptyMessage(int id) {
		Message msg = Message.obtain();
		msg.what = id;
		Log.i(TAG, "sendEmptyMessage");
		// dispatch this message on the looper thread that created this listener.
		if (mHandler != null) {
			mHandler.sendEmptyMessage(id);
		} else {
			// dispatch this message in the same thread.
			handleMessage(msg);
		}
	}

	/**
	 * Routed the same way as sendEmptyMessage, but the whole message, including obj, reaches
	 * handleMessage.
	 */
	public void sendMessage(Message msg) {
		if (null != mHandler) {
			mHandler.sendMessage(msg);
		} else {
			handleMessage(msg);
		}
	}
	
	public abstract void handleMessage(Message msg);

}
