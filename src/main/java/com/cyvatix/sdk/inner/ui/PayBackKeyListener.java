/*
 * Key handler for the pay fragment: the back key reports the fragment's result code to
 * UiController, at most once thanks to payNotified, and is always consumed; other keys pass
 * through.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.KeyEvent;
import android.view.View;

import com.cyvatix.sdk.inner.platform.UiController;

class PayBackKeyListener implements View.OnKeyListener
{
	final FragmentPay fragment;
	PayBackKeyListener(FragmentPay pay){
		fragment = pay;
	}
	public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	// Back produces both key-down and key-up events, and this flag stops the second one
        	// from reporting again.
        	if(!fragment.payNotified){
        		fragment.payNotified = true;
        		 //通知游戏充值完毕
                UiController.notifyPayResult(fragment.resultCode);
        	}
           
            return true;
        }
        return false;
    }

}
