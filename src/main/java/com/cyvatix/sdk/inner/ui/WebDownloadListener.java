/*
 * Download handler for a FloatWebDialog's WebView. Instead of downloading inside the page, it
 * opens the URL with an ACTION_VIEW intent so another app handles it. If parsing the URL or
 * starting the activity throws, the error is only logged.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.cyvatix.sdk.inner.log.Log;

/**
 * 下载链接交由系统浏览器打开
 */
class WebDownloadListener implements DownloadListener {
    final FloatWebDialog dialog;
    final WebView webView;

    WebDownloadListener(FloatWebDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            // Logged at error level on every download start, not only on failure.
            Log.e("NotSupportURL", uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            Log.e("DownLoadEorror", e.toString());
        }
    }
}
