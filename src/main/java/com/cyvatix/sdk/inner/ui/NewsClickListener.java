/*
 * When the menu's news icon is tapped, opens the "news" section in a float web dialog through
 * UiController.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

import com.cyvatix.sdk.inner.platform.UiController;

class NewsClickListener implements View.OnClickListener
{
	final FloatMenuDialog owner;
	
	NewsClickListener(FloatMenuDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onClick(View v)
	{
		UiController.getInstance().showFloatWebDialog(5, "news");
	}
	
}
