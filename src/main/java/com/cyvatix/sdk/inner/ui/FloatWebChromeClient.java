/*
 * WebChromeClient attached to a FloatWebDialog. Its overrides for closing a window and for
 * JavaScript alerts and confirms each pass straight to the WebChromeClient defaults, so page
 * dialogs behave as the base class defines.
 */
package com.cyvatix.sdk.inner.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FloatWebChromeClient extends WebChromeClient {
    final FloatWebDialog dialog;

    FloatWebChromeClient(FloatWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // Returning the base result, false, leaves the alert to the WebView's own default
        // handling.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }
}
