/*
 * When the float menu is canceled, for example with the back key, calls the static
 * UiController.finishActivity.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.platform.UiController;

class FloatMenuCancelListener implements DialogInterface.OnCancelListener
{
	final FloatMenuDialog owner;
	
	FloatMenuCancelListener(FloatMenuDialog dialog)
	{
		owner = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog)
	{
		UiController.finishActivity();
	}
}
