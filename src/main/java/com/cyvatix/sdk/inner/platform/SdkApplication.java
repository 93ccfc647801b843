/*
 * Application subclass that stops FloatService when onTerminate runs, and whose uncaughtException
 * only logs the thread name and the exception text through the platform log.
 */
package com.cyvatix.sdk.inner.platform;

import android.app.Application;
import android.content.Intent;

import com.cyvatix.sdk.inner.service.FloatService;

public class SdkApplication extends Application implements Thread.UncaughtExceptionHandler {

	@Override
	public void onTerminate() {
		android.util.Log.e("++++++++++++++++", "OnTerminate");
		Intent floatService = new Intent(getApplicationContext(), 	FloatService.class);
		getApplicationContext().stopService(floatService);
		super.onTerminate();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		android.util.Log.e("+++++++++++++++", thread.getName());
		android.util.Log.e("+++++++++++++++", ex.toString());
	}
	
}
