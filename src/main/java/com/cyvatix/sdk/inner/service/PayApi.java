/*
 * Handles the two payment calls. postPayerUrl posts the pay amount to the payer URL inside a
 * WebView and returns 1 on success or -1 if anything throws. requestPayOrder builds a signed
 * sdk.pay.fororder request from the current user, session, server and device. It returns the
 * response body, or an empty string on any failure.
 */
package com.cyvatix.sdk.inner.service;

import android.webkit.WebView;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.net.HttpResult;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.utils.Constants;
import com.cyvatix.sdk.inner.utils.SdkUtils;

import org.json.JSONObject;

public class PayApi extends ApiHttpUtility {
    public int postPayerUrl(WebView webview) {
        int postUrlStatus = -1;
        try {
            String extras = SDKGlobals.getExtra("payCoin")
                    .toString();
            // The body is sent as "&money=<payCoin>", for example "&money=6" when payCoin is 6.
            String data = "&money=" + extras;
            String payerURL = SDKGlobals.getExtra("payerURL")
                    .toString();
            webview.postUrl(payerURL, data.getBytes());
            postUrlStatus = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postUrlStatus;
    }

    /**
     * productName is sent under the "role" key and extra under "extends".
     */
    public String requestPayOrder(String serverId, String productName, String extra) {
        // Read before the try, so a null current user throws to the caller instead of yielding an
        // empty result.
        String username = SDKGlobals.currentUser.getKey();
        String channelid = SDKGlobals.channelId;
        String appKey = SDKGlobals.appKey;
        String appId = SDKGlobals.appId;
        String udid = SDKGlobals.deviceKey;
        String sessionId = SDKGlobals.sessionId;
        JSONObject data = new JSONObject();
        String orderResult = "";
        try {
            data.put("username", username);
            data.put("sid", sessionId);
            data.put("server", serverId);
            data.put("udid", udid);
            data.put("channel", channelid);
            data.put("role", productName);
            data.put("extends", extra);
            String sign = SdkUtils.buildSignWithParams("sdk.pay.fororder",
                    appId, appKey, data);
            String url = Constants.serverUrl();
            String param = "&service=" + "sdk.pay.fororder" + "&appid=" + appId
                    + "&data=" + data.toString() + "&sign=" + sign;
            HttpResult response = request(url, "utf8", param,
                    HttpUtility.HttpMethod.POST);
            // A non-200 status throws here, so the order result stays empty.
            checkResponse(response);
            orderResult = response.body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderResult;
    }
}
