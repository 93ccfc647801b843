/*
 * Shows a short toast with the given message on SDKGlobals.gameContext; PlatformManager.showToast
 * runs it through runOnUiThread.
 */
package com.cyvatix.sdk.inner.platform;

import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKGlobals;

class ToastRunnable implements Runnable {
    final PlatformManager platform;
    final String message;
	ToastRunnable(PlatformManager platformManager, String message) {
        this.platform = platformManager;
        this.message = message;
    }

	@Override
    public void run() {
		Toast.makeText(SDKGlobals.gameContext, message, Toast.LENGTH_SHORT).show();
    }
}
