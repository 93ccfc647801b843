/*
 * Fills the login fields with the account and password captured when the row was bound, then
 * closes the history popup so the user can submit.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener
{
	final LoginDialog.HistoryAdapter adapter;
	final String account;
	final String password;
	
	HistoryItemClickListener(LoginDialog.HistoryAdapter a, String acc, String pas)
	{
		adapter = a;
		account = acc;
		password = pas;
	}

	@Override
	public void onClick(View v)
	{
		adapter.owner.accountField.setText(account);
		adapter.owner.passwordField.setText(password);
		adapter.owner.dismissHistory();
	}
}
