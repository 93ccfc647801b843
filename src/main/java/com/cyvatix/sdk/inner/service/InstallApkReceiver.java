/*
 * Handles the download-complete broadcast. If the download id is one the SDK recorded in
 * SDKGlobals.downloadFileById, it installs that file from the download folder on external storage
 * and forgets the id. A repeat broadcast for the same id then does nothing.
 */
package com.cyvatix.sdk.inner.service;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.io.File;

public class InstallApkReceiver extends BroadcastReceiver {

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the extra yields -1, which matches no recorded download.
		long downloadApkId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		// 下载完成后安装对应的apk
		if (SDKGlobals.downloadFileById.keySet().contains(downloadApkId)) {
			SdkUtils.installApk(
					new File(Environment.getExternalStorageDirectory()
							+ "/download/"
							+ SDKGlobals.downloadFileById.get(downloadApkId)),
					context);
			// Removed after installing, so the same download is not installed twice.
			SDKGlobals.downloadFileById.remove(downloadApkId);
		}
	}
}
