/*
 * WebViewClient for the pay page. http and https links load in the same WebView, and any other
 * scheme goes to the system as a view intent, with failures only logged. A load error hides the
 * WebView, and an SSL error cancels the load.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvatix.sdk.inner.log.Log;

class PayWebViewClient extends WebViewClient {
    final WebView webView;
    final FragmentPay fragment;

    PayWebViewClient(FragmentPay pay, WebView webView) {
        this.fragment = pay;
        this.webView = webView;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.setVisibility(View.GONE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page that raised the certificate error from loading.
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        } else {
            try {
                Uri uri = Uri.parse(url);
                // A scheme that no installed app handles throws, and the catch below only logs it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                Log.e("LoadUrlError", e.toString());
            }
        }
        // Returning true on every path means the WebView never loads a URL on its own; each
        // navigation goes through the branches above.
        return true;
    }
}
