/*
 * Hosts the payment web page. onCreateView inflates the layout, wires the web clients and a
 * back-key listener, then posts the payment to the page. The result code starts as pay failure and
 * becomes order submitted only when the post reports 1. The on-screen back button reuses the
 * back-key listener.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.service.PayApi;

/**
 * 支付页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentPay extends Fragment implements View.OnClickListener {

	boolean payNotified = false;
	/**
	 * Default result, kept unless the post in onCreateView reports success.
	 */
	int resultCode = ReturnCode.COM_PLATFORM_ERROR_PAY_FAIL;
	private PayBackKeyListener backKeyListener;

	public static FragmentPay newInstance(Bundle args) {
		FragmentPay fragment = new FragmentPay();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(SDKResources.layout.qiqu_pay, container, false);
		WebView webView = (WebView) view.findViewById(SDKResources.id.qiqu_pay_webview);
		View goBackButton = view.findViewById(SDKResources.id.qiqu_pay_goback_btn);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this, webView));
		webView.setWebChromeClient(new PayWebChromeClient(this));
		backKeyListener = new PayBackKeyListener(this);
		webView.setOnKeyListener(backKeyListener);
		goBackButton.setOnClickListener(this);

		// 把金额提交到支付页面
		if (new PayApi().postPayerUrl(webView) == 1) {
			resultCode = ReturnCode.COM_PLATFORM_PAY_ORDER_SUBMITTED;
		}
		webView.requestFocus();
		return view;
	}

	// 返回按钮与返回键一样结束支付页面
	@Override
	public void onClick(View v) {
		// backKeyListener is created in onCreateView, so this works only after the view exists;
		// the listener receives KEYCODE_BACK with a null event.
		backKeyListener.onKey(v, KeyEvent.KEYCODE_BACK, null);
	}
}
