/*
 * Handles the delete icon on a history row by asking for confirmation first; only the positive
 * button reaches ConfirmDeleteListener, which does the removal.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.AlertDialog;
import android.view.View;

class DeleteAccountClickListener implements View.OnClickListener {

	final LoginDialog.HistoryAdapter adapter;
	final String account;
	
	DeleteAccountClickListener(LoginDialog.HistoryAdapter a, String acc)
	{
		adapter = a;
		account = acc;
	}

	@Override
	public void onClick(View v)
	{
		new AlertDialog.Builder(adapter.owner.context)
		.setMessage("您确定要删除： " + account +"的账号信息吗？")
		.setCancelable(false)
		.setPositiveButton("确定", new ConfirmDeleteListener(this))
		.setNegativeButton("取消", null)
		.create().show();
	}
}
