/*
 * Adds a response check for the SDK's API calls. Any status other than 200 throws: 408 becomes a
 * TimeoutException, and any other code a NetworkException carrying the code and the body.
 */
package com.cyvatix.sdk.inner.service;

import com.cyvatix.sdk.inner.net.HttpResult;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.net.NetworkException;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeoutException;

public class ApiHttpUtility extends HttpUtility {

	protected void checkResponse(HttpResult response) throws Exception {
		if (response.code != HttpURLConnection.HTTP_OK) {
			if (response.code == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				throw new TimeoutException();
			}
			throw new NetworkException("服务器异常:" + response.code + "|result:"
					+ response.body);
		}
	}
}
