/*
 * Requests a payment order on a background thread and hands the order id to the registered order
 * listener. doInBackground calls PayApi and turns any exception into an empty string.
 * onPostExecute, on the main thread, reads order_id and pay_url from the response's data field,
 * stores the pay URL in SDKGlobals extras, and sends the id through the listener's sendMessage.
 * The listener receives an empty string whenever the request or the parsing fails.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.service.PayApi;
import com.cyvatix.sdk.inner.utils.JsonUtils;

import java.util.Map;

class OrderIdTask extends AsyncTask<Void,Void,String> {
    final PlatformManager platform;
    final String serverId;
    final String productName;
    final String extra;
    
	OrderIdTask(PlatformManager platformManager, String serverId,
			String productName, String extra) {
		this.platform = platformManager;
		this.serverId = serverId;
		this.productName = productName;
		this.extra = extra;
	}

    protected String fetchOrderId(Void... params) {
        String orderId = "";
        try
        {
        	PayApi payApi = new PayApi();
        	orderId = payApi.requestPayOrder(serverId, productName, extra);
        }
        catch(Exception e){
        	e.printStackTrace();
        	orderId = "";
        }
        return orderId;
	}
    
    protected void onOrderIdFetched(String orderId) {
        // An empty response skips parsing entirely, so a failed request goes straight to the
        // listener as an empty string.
        if (!TextUtils.isEmpty(orderId)) {
            try {
                String orderJson = (String) HttpUtility.parseJsonField(orderId, "data");
                Map<String, String> jsonMap = JsonUtils.parseJsonToMap(orderJson);
                // A missing order_id or pay_url key makes get return null and toString throw,
                // which the catch turns into an empty order id.
                orderId = jsonMap.get("order_id").toString();
                SDKGlobals.putExtra("payerURL", jsonMap.get("pay_url").toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.i("ControlCenter", ex.toString());
                orderId = "";
            }
        }
        // With no registered listener the result is only logged and dropped.
        if (CallBackListener.mGetOrderIDListener != null) {
            Message msg = new Message();
            msg.obj = orderId;
            CallBackListener.mGetOrderIDListener.sendMessage(msg);
        } else {
            Log.i("ControlCenter", "CallBackListener.mGetOrderIDListener = null");
        }
        super.onPostExecute(orderId);
    }

	@Override
	protected String doInBackground(Void... params) {
		return fetchOrderId(params);
	}

	@Override
    protected void onPostExecute(String orderId) {
		onOrderIdFetched(orderId);
	}
}
