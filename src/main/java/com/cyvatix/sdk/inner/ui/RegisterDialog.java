/*
 * Loading dialog that registers an account in the background. onCreate installs a RegisterHandler
 * as UiController's handler and starts RegisterThread. The thread calls UserApi, turns the state
 * code in the response into a result code, and posts that code with the account and password to
 * whatever handler UiController holds at that moment.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.net.HttpUtility;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.service.UserApi;
import com.cyvatix.sdk.inner.utils.JsonUtils;
import com.cyvatix.sdk.inner.utils.SdkUtils;

public class RegisterDialog extends LoadingDialog {

	private String account;
	private String password;

	private Context registerContext;

	/**
	 * Created with the no-argument Handler constructor, so its messages run on the looper of the
	 * thread that builds the dialog.
	 */
	private Handler handler = new RegisterHandler(this);

	public RegisterDialog(Context context, String name, String password) {
		super(context, name, "正在注册...");
		this.registerContext = context;
		this.account = name;
		this.password = password;
	}

	public void register(Context context, String name, String password) {
		RegisterThread thread = new RegisterThread(context, name, password);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiController.setHandler(this.handler);
		register(this.registerContext, this.account, this.password);
	}

	public class RegisterThread extends Thread {

		private String accountValue;
		private String passwordValue;
		private Context contextValue;

		public RegisterThread(Context context, String name, String password) {
			this.accountValue = name;
			this.passwordValue = password;
			this.contextValue = context;
		}

		@Override
		public void run() {
			Message msg = new Message();
			// Preset to the network-failure code, so any exception below leaves that code in
			// place.
			msg.what = ReturnCode.COM_PLATFORM_ERROR_NETWORK_FAIL;

			try {
				UserApi userApi = new UserApi();
				String result = userApi.register(
						RegisterDialog.this.account,
						RegisterDialog.this.password);

				// Reads the "state" field of the response as JSON and takes its "code" entry,
				// which SdkUtils maps to a numeric result.
				Map json = JsonUtils.parseJsonToMap((String) HttpUtility
						.parseJsonField(result, "state"));
				String errCode = json.get("code").toString();

				msg.what = SdkUtils.parseResultCode(errCode);

				if (msg.what == 0) {
					SDKGlobals.sessionId = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			ensureMinimumDisplay();

			// 失败由RegisterHandler通过notifyRegisterResult通知
			if (msg.what == 0 && CallBackListener.mRegisterListener != null) {
				CallBackListener.mRegisterListener.sendEmptyMessage(msg.what);
			}

			// If the handler was already cleared, nothing is posted. The bundle lets the handler
			// open the login dialog with the new credentials.
			if (UiController.getHandler() != null) {
				Bundle d = new Bundle();
				d.putString("acc", RegisterDialog.this.account);
				d.putString("pwd", RegisterDialog.this.password);
				msg.setData(d);
				UiController.getHandler().sendMessage(msg);
			}
		}
	}
}
