/*
 * Central controller behind PlatformBridge: a lazily created singleton that keeps its state in
 * SDKGlobals and CallBackListener instead of in instance fields. init validates the AppInfo and
 * starts InitTask; login, payForCoin and showCenter open a sub UI through UiController;
 * requestOrderId and logout run OrderIdTask and LogoutRunnable off the main thread. isLoggedIn,
 * which checks SDKGlobals.sessionId, gates payment and account lookup. Each listener setter
 * replaces the stored listener only when given a non-null one.
 */
package com.cyvatix.sdk.inner.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.AppInfo;
import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnCallbackListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnCallbackOrderIDListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnExitPlatformListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnLoginProcessListener;
import com.cyvatix.sdk.inner.platform.CallBackListener.OnPayProcessListener;
import com.cyvatix.sdk.inner.service.DefaultHttpUtility;
import com.cyvatix.sdk.inner.service.FloatService;
import com.cyvatix.sdk.inner.service.UserApi;

import java.util.concurrent.Executors;

public class PlatformManager {
	private static PlatformManager instance; // The singleton instance.
	private static DefaultHttpUtility orderService;
	private static UserApi sessionService;

	/**
	 * Creates the instance on first call; its private constructor fills the two static service
	 * fields.
	 */
	public static PlatformManager getInstance() {
		if (instance == null) {
			instance = new PlatformManager();
		}
		return instance;
	}

	private PlatformManager() {
		orderService = new DefaultHttpUtility();
		sessionService = new UserApi();
	}

	@SuppressWarnings("deprecation")
	public static void updateScreenInfo(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Landscape when width exceeds height, otherwise portrait: a 1920 by 1080 display gives
		// landscape, while a square 1080 by 1080 display gives portrait.
		SDKGlobals.orientation = wm.getDefaultDisplay().getWidth() > wm
				.getDefaultDisplay().getHeight() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		SDKGlobals.screenWidth = wm.getDefaultDisplay().getWidth();
		SDKGlobals.screenHeight = wm.getDefaultDisplay().getHeight();
	}

	/**
	 * Creates a UserApi when the field is still null, so InitTask can reach it even if no instance
	 * was built yet.
	 */
	public static UserApi getSessionService() {
		if (sessionService == null) {
			sessionService = new UserApi();
		}
		return sessionService;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public int init(final AppInfo appInfo) {
		// Init proceeds only while SDKGlobals.orientation is -1; updateScreenInfo, run by
		// InitTask, sets it to ActivityInfo's landscape or portrait value, neither of which is -1,
		// so a call after that returns -1.
		if (SDKGlobals.orientation != -1)
			return -1;

		// Returns COM_PLATFORM_ERROR_PARAM without starting anything when the AppInfo, its
		// context, app id or app key is null.
		if (appInfo == null || appInfo.getCtx() == null
				|| appInfo.getAppId() == null || appInfo.getAppKey() == null)
			return ReturnCode.COM_PLATFORM_ERROR_PARAM;

		// Returns 0 as soon as the task is started; readiness comes later from setReady in the
		// task's main-thread step.
		new InitTask(this, appInfo).executeOnExecutor(Executors.newCachedThreadPool());
		return 0;
	}

	public int payForCoin(String orderID, int payCoin, String productName, String serverId,
			Context context, OnPayProcessListener mOnPayProcessListener) {
		if (!isLoggedIn()) {
			Toast.makeText(context, SDKResources.string.qiqu_no_login,
					Toast.LENGTH_SHORT).show();
			return ReturnCode.COM_PLATFORM_ERROR_NOT_LOGIN;
		}
		if (null != mOnPayProcessListener) {
			CallBackListener.mOnPayProcessListener = mOnPayProcessListener;
		}
		// Clamps a negative amount to zero, so -5 is stored as 0.
		if (payCoin < 0) {
			payCoin = 0;
		}

		// The order details are stored in SDKGlobals extras before sub UI 3 opens; openSubUi
		// itself receives only the context and the number.
		SDKGlobals.putExtra("orderID", orderID);
		SDKGlobals.putExtra("payCoin", payCoin);
		SDKGlobals.putExtra("payDesc", productName);
		SDKGlobals.putExtra("payServerId", serverId);

		UiController.getInstance().openSubUi(context, 3);
		return 0;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void requestOrderId(Context context, OnCallbackOrderIDListener mGetOrderIDListener,
			String serverId, String productName, String extra) {
		// Overwrites the shared game context with the caller's context, which showToast and
		// startFloatService read later.
		SDKGlobals.gameContext = context;
		if (null != mGetOrderIDListener) {
			CallBackListener.mGetOrderIDListener = mGetOrderIDListener;
		}
		new OrderIdTask(this, serverId, productName, extra).executeOnExecutor(Executors.newCachedThreadPool());
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void login(Context context,OnLoginProcessListener mOnLoginProcessListener) {
		if (null != mOnLoginProcessListener) {
			CallBackListener.mOnLoginProcessListener = mOnLoginProcessListener;
		}
		// With no saved user sub UI 2 opens; with a saved user, autoLogin runs when the float menu
		// is shown, otherwise sub UI 1 opens.
		if (SDKGlobals.currentUser == null) {
			UiController.getInstance().openSubUi(context, 2);
		} else {
			if (SDKGlobals.floatMenuShown) {
				autoLogin(context);
			} else {
				UiController.getInstance().openSubUi(context, 1);
			}
		}
	}

	public void setLogoutListener(OnCallbackListener mOnLogoutListener) {
		if (null != mOnLogoutListener) {
			CallBackListener.mLogoutListener = mOnLogoutListener;
		}
	}

	public void setExitPlatformListener(OnExitPlatformListener mListener) {
		if (null != mListener) {
			CallBackListener.mExitPlatformListener = mListener;
		}
	}

	public void showToast(final String text) {
		if (SDKGlobals.gameContext == null)
			return;
		// SDKGlobals.gameContext must be an Activity here, or the cast throws ClassCastException.
		Activity activity = (Activity) SDKGlobals.gameContext;
		activity.runOnUiThread(new ToastRunnable(this, text));
	}

	public String getAccount(Context context) {
		if (!isLoggedIn())
			return "";
		// Reads the current user's key without a null check, so currentUser must be set whenever a
		// session id exists.
		return SDKGlobals.currentUser.getKey();
	}

	public void setRegisterListener(OnCallbackListener mRegisterListener) {
		if (null != mRegisterListener) {
			CallBackListener.mRegisterListener = mRegisterListener;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void autoLogin(Context context) {
		// Requires SDKGlobals.currentUser to be non-null; login only calls this after checking
		// that.
		UiController.getInstance().showLoginDialog(SDKGlobals.currentUser.getKey(), SDKGlobals.currentUser.getValue());
	}

	public boolean isLoggedIn() {
		return SDKGlobals.sessionId != null
				&& !TextUtils.isEmpty(SDKGlobals.sessionId);
	}

	public void setReady() {
		SDKGlobals.floatLogoEnabled = true;
	}

	public void logout(Context context) {
		logoutAsync(context);
	}

	public void startFloatService() {
		// Uses SDKGlobals.gameContext, so it must already be set when this runs; the game's
		// package name travels as an intent extra.
		Intent startSrv = new Intent(SDKGlobals.gameContext, FloatService.class);
		startSrv.putExtra("float_app_package",
				SDKGlobals.gameContext.getPackageName());
		SDKGlobals.gameContext.startService(startSrv);
	}

	public void logoutAsync(final Context context) {
		// Starts a fresh thread on each call; the logout listener is called back on that thread.
		new Thread(new LogoutRunnable(this, context)).start();
	}

	public void showCenter() {
		UiController.getInstance().openSubUi(SDKGlobals.gameContext, 4);
	}

	public Object getSessionId() {
		return SDKGlobals.sessionId;
	}

	public String getUid() {
		return SDKGlobals.uid;
	}

}
