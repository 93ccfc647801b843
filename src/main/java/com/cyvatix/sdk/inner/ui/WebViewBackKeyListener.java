/*
 * Back key handler for the float dialog's WebView. Back steps through page history while there is
 * any, and once none is left it asks UiController to show dialog type 4, the same call the close
 * button makes. Other keys are not consumed.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyvatix.sdk.inner.platform.UiController;

class WebViewBackKeyListener implements View.OnKeyListener {
    final FloatWebDialog dialog;
    final WebView webView;

    WebViewBackKeyListener(FloatWebDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            UiController.getInstance().showDialogByType(4);
            return true;
        }
        return false;
    }

}
