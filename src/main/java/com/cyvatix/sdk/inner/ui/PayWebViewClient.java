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

    public void onReceivedError(WebView webview, int i, String s, String s1) {
        webView.setVisibility(View.GONE);
        super.onReceivedError(webview, i, s, s1);
    }

    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        sslerrorhandler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        if (s.startsWith("http:") || s.startsWith("https:")) {
            webview.loadUrl(s);
        } else {
            try {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                Log.e("LoadUrlError", e.toString());
            }
        }
        return true;
    }
}
