/*
 * When the registration form is canceled, calls UiController.openSubUi with a null first argument
 * and type 1.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.platform.UiController;

class RegisterCancelListener implements DialogInterface.OnCancelListener
{
	final RegisterFormDialog owner;
	
	RegisterCancelListener(RegisterFormDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		UiController.getInstance().openSubUi(null,1);
	}
	
}
