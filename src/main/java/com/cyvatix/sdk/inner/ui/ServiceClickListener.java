/*
 * When the menu's service icon is tapped, opens the "services" section in a float web dialog
 * through UiController.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

import com.cyvatix.sdk.inner.platform.UiController;

class ServiceClickListener implements View.OnClickListener
{
	final FloatMenuDialog owner;
	
	ServiceClickListener(FloatMenuDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onClick(View v)
	{
		UiController.getInstance().showFloatWebDialog(5, "services");
	}
	
}
