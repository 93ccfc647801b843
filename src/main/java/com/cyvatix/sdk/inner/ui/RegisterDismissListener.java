/*
 * Resets the global isRegistering flag every time the registration form is dismissed, including
 * when it is dismissed by a cancel.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.base.SDKGlobals;

class RegisterDismissListener implements DialogInterface.OnDismissListener
{
	final RegisterFormDialog owner;
	
	RegisterDismissListener(RegisterFormDialog dialog)
	{
		owner = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		SDKGlobals.isRegistering = false;
	}
}
