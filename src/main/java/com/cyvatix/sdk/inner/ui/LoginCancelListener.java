/*
 * When the login dialog is canceled, reports ReturnCode.COM_PLATFORM_ERROR_CANCELL as the login
 * result through UiController.notifyLoginResult.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.base.ReturnCode;
import com.cyvatix.sdk.inner.platform.UiController;

class LoginCancelListener implements DialogInterface.OnCancelListener
{
	final LoginDialog owner;
	
	LoginCancelListener(LoginDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		UiController.notifyLoginResult(ReturnCode.COM_PLATFORM_ERROR_CANCELL);
	}
	
}
