/*
 * Empty handler for the logout cancel button; the alert closes by itself after any button click,
 * so no work is needed here.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

class LogoutNegativeListener implements DialogInterface.OnClickListener
{
	final LogoutClickListener owner;
	
	LogoutNegativeListener(LogoutClickListener listener)
	{
		owner = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{}
	
}
