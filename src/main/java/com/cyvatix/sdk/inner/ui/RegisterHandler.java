/*
 * Handles one registration result. It clears UiController's handler, then on code 0 opens the
 * login dialog filled with the account and password from the message bundle. Any other code is
 * reported as a failure through notifyRegisterResult.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyvatix.sdk.inner.platform.UiController;

class RegisterHandler extends Handler {
    final RegisterDialog dialog;

    RegisterHandler(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void handleMessage(Message msg) {
        UiController.setHandler(null);
        switch (msg.what) {
            case 0:
                Bundle d = msg.getData();
                UiController.getInstance().showLoginDialog(
                        d.getString("acc"), d.getString("pwd"));
                break;

            default:
                UiController.notifyRegisterResult(msg.what);
                break;
        }
    }
}
