/*
 * On a confirmed logout, calls PlatformManager.logout with the game context, saves the auto-login
 * flag as false, clears the session ID and asks UiController to show the dialog of type 1, in that
 * order.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.platform.PlatformManager;
import com.cyvatix.sdk.inner.platform.UiController;
import com.cyvatix.sdk.inner.utils.SdkUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final LogoutClickListener owner;
	
	LogoutConfirmListener(LogoutClickListener listener)
	{
		owner = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		PlatformManager.getInstance()
				.logout(SDKGlobals.gameContext);
		SdkUtils.saveBoolean(SDKGlobals.sdkContext,
				"qiqu_is_auto_login", false);
		SDKGlobals.sessionId = null;
		UiController.getInstance()
				.showDialogByType(1);
	}
	
}
