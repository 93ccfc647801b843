/*
 * Handler bound to the creating thread's looper that hands each message back to its
 * CallBackBaseListener's handleMessage.
 */
package com.cyvatix.sdk.inner.platform;

import android.os.Handler;
import android.os.Message;

class BaseListenerHandler extends Handler {

	final CallBackBaseListener listener;
	
	BaseListenerHandler(CallBackBaseListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		listener.handleMessage(msg);
	}

}
