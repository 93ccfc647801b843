package com.cyvatix.sdk.inner.service;

import android.util.Log;

import com.cyvatix.sdk.inner.platform.FloatLogoManager;

class ShowFloatLogoRunnable implements Runnable {
	final FloatService.FloatCheckTask task;

	ShowFloatLogoRunnable(FloatService.FloatCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			FloatLogoManager.showFloatLogo(task.service
					.getApplicationContext());
		} catch (Exception e) {
			Log.e("++++++++++++++", e.toString());
		}
	}
}
