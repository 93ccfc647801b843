/*
 * Steps the float web dialog's page back one history entry; with no history the tap does nothing.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class FloatWebBackListener implements View.OnClickListener
{
	final FloatWebDialog dialog;
	
	FloatWebBackListener(FloatWebDialog d)
	{
		dialog = d;
	}
	
	@Override
	public void onClick(View v)
	{
		if(dialog.webView.canGoBack())
			dialog.webView.goBack();
	}
}
