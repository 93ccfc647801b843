/*
 * Public entry points for the game; each wd method forwards to the PlatformManager singleton, so
 * all state lives in SDKGlobals and the static listener fields of CallBackListener. Listener
 * arguments are stored only when non-null, so passing null keeps the previously registered one.
 * Only wdGetChannel does its own work, reading the channel id from two sources.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.platform.CallBackListener.OnCallbackListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnCallbackOrderIDListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnExitPlatformListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnLoginProcessListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnPayProcessListener;
import com.cyvatix.sdk.inner.utils.SdkUtils;

public abstract class PlatformBridge {

	// screen orientation constants
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
	public static final int SCREEN_ORIENTATION_AUTO = 2;

	/**
	 * Returns an empty string while no session id is set.
	 */
	public String wdGetAccount(Context context) {
		return PlatformManager.getInstance().getAccount(context);

	}

	public String wdGetChannel(Context context) {
		// Tries ChannelReader first with a fixed prefix; when that yields null or an empty string,
		// the SdkUtils.getMetaDataValue result for QIQU_CHANNEL_ID is returned instead.
		String channel = com.priv.u8.sdk.ChannelReader.read(context, "u8channel_");

		if (channel == null || TextUtils.isEmpty(channel)) {
			channel = SdkUtils.getMetaDataValue(context, "QIQU_CHANNEL_ID");
			return channel;
		}

		return channel;
	}

	/**
	 * Returns at once; the order id arrives later through the listener, as an empty string on
	 * failure.
	 */
	public void wdGetOrderID(Context context, OnCallbackOrderIDListener listener, String serverId, String productName,String extra) {
		PlatformManager platform = PlatformManager.getInstance();
		platform.requestOrderId(context, listener, serverId,productName,extra);
	}

	public Object wdGetSessionId(Context context) {
		return PlatformManager.getInstance().getSessionId();
	}

	public String wdGetUid() {
		return PlatformManager.getInstance().getUid();
	}

	/**
	 * The route taken, saved-user auto login or one of two sub UIs, is chosen in
	 * PlatformManager.login.
	 */
	public void wdLogin(Context context, OnLoginProcessListener mListener) {
		PlatformManager platform = PlatformManager.getInstance();
		platform.login(context, mListener);
	}

	public void wdLogout(Context context) {
		PlatformManager.getInstance().logout(context);
	}

	/**
	 * Returns 0 after opening the payment sub UI, or COM_PLATFORM_ERROR_NOT_LOGIN with a toast
	 * when no session is active; a negative payCoin is stored as 0.
	 */
	public int wdPayForCoin(String orderID, int payCoin, String productName, String serverId, Context context,
			OnPayProcessListener mOnPayProcessListener) {
		return PlatformManager.getInstance().payForCoin(orderID, payCoin,
				productName, serverId, context, mOnPayProcessListener);
	}

	public void wdSetLogoutListener(OnCallbackListener mOnLogoutListener) {
		PlatformManager.getInstance().setLogoutListener(mOnLogoutListener);
	}

	public void wdSetOnExitPlatform(OnExitPlatformListener mListener) {
		PlatformManager.getInstance().setExitPlatformListener(mListener);
	}

	public void wdSetRegisterListener(OnCallbackListener mRegisterListener) {
		PlatformManager.getInstance().setRegisterListener(mRegisterListener);
	}
}
