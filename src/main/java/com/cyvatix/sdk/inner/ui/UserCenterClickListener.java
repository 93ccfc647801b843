/*
 * When the menu's user area is tapped, opens the "user" section in a float web dialog through
 * UiController.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

import com.cyvatix.sdk.inner.platform.UiController;

class UserCenterClickListener implements View.OnClickListener
{
	final FloatMenuDialog owner;
	
	UserCenterClickListener(FloatMenuDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onClick(View v)
	{
		UiController.getInstance().showFloatWebDialog(5, "user");
	}
}
