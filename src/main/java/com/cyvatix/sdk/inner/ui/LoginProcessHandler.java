/*
 * Handles one login result for a LoginLoadingDialog. It first unregisters itself from
 * UiController, then reports code 0 through notifyLoginResult. For any other code it reopens
 * sub-UI type 1 with the dialog's context and forwards the code to the login-process listener if
 * one is set.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.UiController;

class LoginProcessHandler extends Handler {
    final LoginLoadingDialog owner;

    LoginProcessHandler(LoginLoadingDialog loadingDialog) {
        this.owner = loadingDialog;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void handleMessage(Message msg) {
        UiController.setHandler(null);

        if (msg.what == 0) {
            UiController.notifyLoginResult(msg.what);
        } else {
            UiController.getInstance().openSubUi(this.owner.loginContext, 1);
            if (CallBackListener.mOnLoginProcessListener != null)
                CallBackListener.mOnLoginProcessListener.sendEmptyMessage(msg.what);
        }
    }
}
