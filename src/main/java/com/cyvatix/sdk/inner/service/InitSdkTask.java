/*
 * Sends the sdk.game.initsdk request on a background thread. The request carries the device key
 * and channel id, is signed with the app id and key, and is posted to the server URL. The server's
 * response is not read, and the task's result is always 0.
 */
package com.cyvatix.sdk.inner.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.utils.Constants;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import org.json.JSONObject;

class InitSdkTask extends AsyncTask<Void, Void, Integer> {
	final UserApi userApi;

	InitSdkTask(UserApi userApi) {
		this.userApi = userApi;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return doInitSdk(params);
	}

	protected Integer doInitSdk(Void... params) {
		String udid = SDKGlobals.deviceKey;
		String channelid = SDKGlobals.channelId;
		String appId = SDKGlobals.appId;
		String appKey = SDKGlobals.appKey;
		JSONObject data = new JSONObject();
		try {
			// Without a device key no request is made.
			if (udid == null || TextUtils.isEmpty(udid)) {
				return 0;
			}
			data.put("udid", udid);
			data.put("channel", channelid);
			String sign = SdkUtils.buildSignWithParams("sdk.game.initsdk",
					appId, appKey, data);
			String url = Constants.serverUrl();
			String param = "&service=" + "sdk.game.initsdk" + "&appid=" + appId
					+ "&data=" + data.toString() + "&sign=" + sign;
			// The HTTP result is discarded; checkResponse is not called here.
			userApi.request(url, "utf8", param,
					HttpUtility.HttpMethod.POST);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every path returns 0, whether the request succeeded, threw or was skipped.
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		postInitResult(result);
	}
	
	/**
	 * Only runs AsyncTask's default post-execute, so nothing reaches the caller.
	 */
	protected void postInitResult(Integer result){
		super.onPostExecute(result);
	}
}
