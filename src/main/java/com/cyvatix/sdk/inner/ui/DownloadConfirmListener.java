/*
 * Dialog button handler that hands a URL to the system DownloadManager as an Android package
 * archive saved under the public Downloads folder. It then records the returned download id
 * against the file name in the shared SDKGlobals.downloadFileById map.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.cyvatix.sdk.inner.base.SDKGlobals;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final String url;
    final String fileName;
    final FloatWebDialog.FloatWebDialogHost owner;

    DownloadConfirmListener(FloatWebDialog.FloatWebDialogHost host, String url, String fileName) {
        this.owner = host;
        this.url = url;
        this.fileName = fileName;
    }

    public void onClick(DialogInterface dialog, int which) {
    	DownloadManager downloadManager = (DownloadManager) owner.dialog.context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("application/vnd.android.package-archive");
        // fileName becomes the file's name inside the public Downloads directory, so two downloads
        // given the same name target the same path.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        long downloadId = downloadManager.enqueue(request);
        // The id returned by enqueue is the key, so each queued download maps to its own file name
        // in this global map.
        SDKGlobals.downloadFileById.put(downloadId,fileName);
    }
}
