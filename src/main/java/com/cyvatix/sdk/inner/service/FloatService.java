/*
 * Every 500 ms, checks on a Timer thread whether the floating logo should be visible. It should be
 * visible when the user is logged in, the logo is enabled and the target package owns the top
 * task. Show and hide calls are posted to a handler created when the service is built.
 * onStartCommand records the target package and starts the timer once. onDestroy cancels the timer
 * and removes the logo.
 */
package com.cyvatix.sdk.inner.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.platform.FloatLogoManager;
import com.cyvatix.sdk.inner.platform.PlatformManager;

import java.util.Timer;
import java.util.TimerTask;

public class FloatService extends Service {
	/**
	 * Created when the service is constructed, so its posts run on that thread's looper rather
	 * than on the timer thread.
	 */
	private Handler mainHandler = new Handler();
	private Timer timer;
	private String targetPackage = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		timer = null;
		FloatLogoManager.hideFloatLogo(SDKGlobals.hostContext);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command replaces the target package, and the already-running timer picks up
		// the new value on its next tick.
		targetPackage = intent.getStringExtra("float_app_package");
		if (timer == null) {
			timer = new Timer();
			timer.scheduleAtFixedRate(new FloatCheckTask(), 0, 500);
		}
		// service被杀掉后不会自动重启
		return Service.START_NOT_STICKY;
	}

	private boolean isTargetAppForeground() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Reads only the single most recent running task and compares its top activity's package
		// with the target.
		ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
		String currentPackage = runningTaskInfo.topActivity.getPackageName();

		return TextUtils.equals(currentPackage, targetPackage);
	}

	class FloatCheckTask extends TimerTask {
		/**
		 * Kept so the posted runnables can reach the service's application context.
		 */
		final FloatService service = FloatService.this;

		private FloatCheckTask() {
		}

		@Override
		public void run() {
			// The logo is wanted only while all three conditions hold.
			boolean isFloatLogoShowBySdk = PlatformManager.getInstance()
					.isLoggedIn()
					&& SDKGlobals.floatLogoEnabled
					&& isTargetAppForeground();

			// 判断是否显示Logo
			if (isFloatLogoShowBySdk
					&& !FloatLogoManager.isFloatLogoShowing()) {
				// A show or hide is posted only when the wanted state differs from the current
				// one, so steady ticks post nothing.
				mainHandler.post(new ShowFloatLogoRunnable(this));
			} else if (!isFloatLogoShowBySdk
					&& FloatLogoManager.isFloatLogoShowing()) {
				mainHandler.post(new HideFloatLogoRunnable(this));
			}
		}
	}
}
