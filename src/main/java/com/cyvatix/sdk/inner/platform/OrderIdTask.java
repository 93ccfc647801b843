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
    final String productId;
    final String productName;
    final String serverId;
    
	OrderIdTask(PlatformManager platformManager, String productId,
			String productName, String serverId) {
		this.platform = platformManager;
		this.productId = productId;
		this.productName = productName;
		this.serverId = serverId;
	}

    protected String fetchOrderId(Void... params) {
        String OrderId = "";
        try
        {
        	PayApi payApi = new PayApi();
        	OrderId = payApi.requestPayOrder(productId, productName, serverId);
        }
        catch(Exception e){
        	e.printStackTrace();
        	OrderId = "";
        }
        return OrderId;
	}
    
    protected void onOrderIdFetched(String orderId) {
        if (!TextUtils.isEmpty(orderId)) {
            try {
                String orderJSONSrting = (String) HttpUtility.parseJsonField(orderId, "data");
                Map<String, String> jsonMap = (Map<String, String>) JsonUtils.parseJsonToMap(orderJSONSrting);
                orderId = jsonMap.get("order_id").toString();
                SDKGlobals.putExtra("payerURL", jsonMap.get("pay_url").toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.i("ControlCenter", ex.toString());
                orderId = "";
            }
        }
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
