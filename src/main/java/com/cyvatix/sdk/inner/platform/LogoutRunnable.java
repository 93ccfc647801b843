/*
 * Runs on a new thread started by PlatformManager.logoutAsync: writes false to a stored boolean
 * flag and clears the session id, then reports COM_PLATFORM_SUCCESS, or LOGOUT_ACCOUNT_FAIL if
 * either step throws, to the logout listener.
 */
package com.cyvatix.sdk.inner.platform;

import android.content.Context;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.utils.SdkUtils;

class LogoutRunnable implements Runnable {
    final PlatformManager platform;
    final Context context;
	LogoutRunnable(PlatformManager platformManager, Context context) {
        this.platform = platformManager;
        this.context = context;
    }

	@Override
    public void run() {
		int resultCode = ReturnCode.COM_PLATFORM_SUCCESS;
        try {
            SdkUtils.saveBoolean(context, "qiqu_is_auto_login", false);
            SDKGlobals.sessionId = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            resultCode = ReturnCode.LOGOUT_ACCOUNT_FAIL;
        }
        if (null != CallBackListener.mLogoutListener) {
            // Calls onCallback directly, so the listener runs on this worker thread and not
            // through its handler.
            CallBackListener.mLogoutListener.onCallback(resultCode);
        }
    }
}
