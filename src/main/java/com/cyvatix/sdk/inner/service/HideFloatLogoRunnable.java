/*
 * Runs on the service's handler to remove the floating logo using the application context; any
 * exception is logged rather than thrown.
 */
package com.cyvatix.sdk.inner.service;

import android.util.Log;

import com.cyvatix.sdk.inner.platform.FloatLogoManager;

class HideFloatLogoRunnable implements Runnable {
	final FloatService.FloatCheckTask task;

	HideFloatLogoRunnable(FloatService.FloatCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			FloatLogoManager.hideFloatLogo(task.service
					.getApplicationContext());
		} catch (Exception e) {
			Log.e("++++++++++++++", e.toString());
		}
	}
}
