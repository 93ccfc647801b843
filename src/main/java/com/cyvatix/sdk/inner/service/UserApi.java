/*
 * Handles the account calls made through the SDK's HTTP utility. Login and registration build the
 * same payload: the user name, a digest of the password, the device key and the channel. Each
 * signs it with its own service name, posts it, checks the status and returns the response body,
 * or null if any step inside the try throws. initSdk only starts an InitSdkTask, which uses this
 * object to send its request.
 */
package com.cyvatix.sdk.inner.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.net.HttpResult;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.utils.DigestUtil;
import com.cyvatix.sdk.inner.utils.Constants;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UserApi extends ApiHttpUtility {
	// SDK初始化流程
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void initSdk(Context ctx) {
		// Each call runs the task on a new cached thread pool, and the context argument is not
		// used.
		InitSdkTask task = new InitSdkTask(this);
		task.executeOnExecutor(Executors.newCachedThreadPool());
	}

	public String login(String userAcc, String passwd) {
		// Only the digest of the password is sent, and it is computed outside the try, so a
		// failure here reaches the caller.
		String encryPwd = DigestUtil.digest(passwd);
		String channelid = SDKGlobals.channelId;
		String appKey = SDKGlobals.appKey;
		String appId = SDKGlobals.appId;
		String udid = SDKGlobals.deviceKey;
		JSONObject data = new JSONObject();
		String loginResult = null;
		try {
			data.put("username", userAcc);
			data.put("passwd", encryPwd);
			data.put("udid", udid);
			data.put("channel", channelid);
			String sign = SdkUtils.buildSignWithParams("sdk.user.login", appId,
					appKey, data);
			String url = Constants.serverUrl();
			String param = "&service=" + "sdk.user.login" + "&appid=" + appId
					+ "&data=" + data.toString() + "&sign=" + sign;
			HttpResult response = request(url, "utf8", param,
					HttpUtility.HttpMethod.POST);
			// A non-200 status becomes an exception here, which makes login return null.
			checkResponse(response);
			loginResult = response.body;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginResult;
	}

	/**
	 * Same flow as login with service sdk.user.reg; a null return means the request or the status
	 * check failed.
	 */
	public String register(String userAcc, String passwd) {
		String encryPwd = DigestUtil.digest(passwd);
		String channelid = SDKGlobals.channelId;
		String appKey = SDKGlobals.appKey;
		String appId = SDKGlobals.appId;
		String udid = SDKGlobals.deviceKey;
		JSONObject data = new JSONObject();
		String registerResult = null;
		try {
			data.put("username", userAcc);
			data.put("passwd", encryPwd);
			data.put("udid", udid);
			data.put("channel", channelid);
			String sign = SdkUtils.buildSignWithParams("sdk.user.reg", appId,
					appKey, data);
			String url = Constants.serverUrl();
			String param = "&service=" + "sdk.user.reg" + "&appid=" + appId
					+ "&data=" + data.toString() + "&sign=" + sign;
			HttpResult response = request(url, "utf8", param,
					HttpUtility.HttpMethod.POST);
			checkResponse(response);
			registerResult = response.body;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return registerResult;
	}
}
