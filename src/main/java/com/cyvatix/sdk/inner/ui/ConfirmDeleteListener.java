/*
 * Runs when the user confirms deleting a saved account: removes it from the shared
 * SDKGlobals.userList and then updates the login dialog's history popup.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.DialogInterface;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.utils.SdkUtils;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	final DeleteAccountClickListener parent;
	
	ConfirmDeleteListener(DeleteAccountClickListener p)
	{
		parent = p;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		SdkUtils.removeLoginInfo(parent.adapter.owner.context,
				SDKGlobals.userList, parent.account);
		// If no accounts are left, there are no rows to show, so the popup is closed instead of
		// being redrawn empty.
		if (SDKGlobals.userList.isEmpty())
			parent.adapter.owner.dismissHistory();
		else
			parent.adapter.owner.historyAdapter.notifyDataSetChanged();
	}
	
}
