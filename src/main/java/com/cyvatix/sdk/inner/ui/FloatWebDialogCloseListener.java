/*
 * Click handler for the float web dialog's close button; it dismisses nothing itself and only asks
 * the UiController singleton to show dialog type 4.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

import com.cyvatix.sdk.inner.platform.UiController;

/**
 * 关闭按钮事件处理
 */
class FloatWebDialogCloseListener implements View.OnClickListener {
    final FloatWebDialog dialog;

    FloatWebDialogCloseListener(FloatWebDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        UiController.getInstance().showDialogByType(4);
    }
}
