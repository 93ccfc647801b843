/*
 * Base dialog that stays open on outside touches, checks credentials and sizes its window from the
 * screen dimensions stored in SDKGlobals.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;

public class ScaledDialog extends Dialog {

	protected Context context;

	public ScaledDialog(Context context) {
		super(context, SDKResources.style.qiqu_LoginDialog);
		this.context = context;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCanceledOnTouchOutside(false);
	}

	/**
	 * A username needs at least 4 characters and a password at least 6. The first failed check
	 * shows its toast and returns false.
	 */
	public boolean validateInput(String username, String password) {
		if (username == null || username.length() < 4) { 
			Toast.makeText(context,SDKResources.string.qiqu_91acount_check,
					Toast.LENGTH_SHORT)
					.show();
		} else if (password == null || password.length() < 6) { 
			Toast.makeText(context,SDKResources.string.qiqu_password_null,
					Toast.LENGTH_SHORT)
					.show(); 
		} else {
			return true;
		}

		return false;
	}

	@Override
	public void show() {
		super.show();
		// 设定弹出框宽度
		WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
		// Sizes are applied after super.show, which runs onCreate on the first show. For example,
		// landscape 1920x1080 gives 1440x918. Any other orientation ties height to width: a width
		// of 1080 gives 1026 wide and 923 tall.
		if (SDKGlobals.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			dialogParams.width = (int) (0.75F * SDKGlobals.screenWidth);
			dialogParams.height = (int) (0.85F * SDKGlobals.screenHeight);
		} else {
			dialogParams.width = (int) (0.95F * SDKGlobals.screenWidth);
			dialogParams.height = (int) (0.9F * dialogParams.width);
		}
		getWindow().setAttributes(dialogParams);
	}
}
