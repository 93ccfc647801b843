/*
 * Builds a non-cancelable logout confirmation, stores it in the menu's logoutDialog and shows it.
 * Confirm goes to LogoutConfirmListener and cancel goes to an empty handler.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener
{
	final FloatMenuDialog owner;
	
	LogoutClickListener(FloatMenuDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onClick(View v)
	{
		owner.logoutDialog = new AlertDialog.Builder(owner.context)
        .setMessage("您确定要注销本账号吗？")
        .setCancelable(false)
        .setPositiveButton("确定", new LogoutConfirmListener(this))
        .setNegativeButton("取消", new LogoutNegativeListener(this)).create();
		owner.logoutDialog.show();
	}
}
