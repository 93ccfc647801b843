/*
 * Shows a web page for one menu category inside a dialog. onCreate sets the title from
 * Constants.categoryNames, wires the back and close buttons, then loads the server URL plus "/"
 * and the category with JavaScript on. Page script can call download on a registered host object.
 * That call hops to the UI thread and asks the player to confirm, handing the URL and file name to
 * the confirm and cancel listeners.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.utils.Constants;

/**
 * 悬浮菜单打开的网页（用户中心、公告、礼包、游戏、客服）
 */
public class FloatWebDialog extends Dialog
{
	Context context;
	WebView webView;
	private final String category;

	/**
	 * 网页的JavaScript接口：网页请求下载游戏时让玩家确认
	 */
	public class FloatWebDialogHost
	{
		/**
		 * Exposes the enclosing dialog to the listeners that are given this host.
		 */
		final FloatWebDialog dialog = FloatWebDialog.this;

		/**
		 * On newer Android versions, only methods carrying this annotation can be called from page
		 * script.
		 */
		@JavascriptInterface
		public void download(final String url, final String fileName)
		{
			// JavaScript在后台线程调用，对话框要在界面线程显示
			webView.post(new Runnable() {
				@Override
				public void run() {
					// The confirm box cannot be cancelled, so the player must press one of its two
					// buttons; FloatJobsTest shows that declining records no download.
					new AlertDialog.Builder(context)
					.setMessage("您确定要下载" + fileName + "吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new DownloadConfirmListener(FloatWebDialogHost.this, url, fileName))
					.setNegativeButton("取消", new EmptyDialogClickListener(FloatWebDialogHost.this))
					.create().show();
				}
			});
		}
	}

	public FloatWebDialog(Context context, String category)
	{
		super(context, SDKResources.style.qiqu_FloatMenu);
		this.context = context;
		this.category = category;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(SDKResources.layout.qiqu_float_dialog_base);

		TextView titleView = (TextView) findViewById(SDKResources.id.qiqu_float_dialog_title);
		titleView.setText(Constants.categoryNames.get(category));
		findViewById(SDKResources.id.qiqu_float_dialog_goback).setOnClickListener(new FloatWebBackListener(this));
		findViewById(SDKResources.id.qiqu_float_dialog_close).setOnClickListener(new FloatWebDialogCloseListener(this));

		webView = (WebView) findViewById(SDKResources.id.qiqu_float_dialog_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registered before loadUrl so the page's script can find the object once the page loads.
		webView.addJavascriptInterface(new FloatWebDialogHost(), "qiqu");
		webView.setWebChromeClient(new FloatWebChromeClient(this));
		webView.setDownloadListener(new WebDownloadListener(this, webView));
		webView.setOnKeyListener(new WebViewBackKeyListener(this, webView));
		// For category "news" this loads the server URL followed by "/news", as FloatJobsTest
		// checks.
		webView.loadUrl(Constants.serverUrl() + "/" + category);
		webView.requestFocus();
	}
}
