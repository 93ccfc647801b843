/*
 * Applies the login screen's focus rule to the registration form: the account clear button appears
 * on focus when there is text and is hidden on every focus loss.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class RegisterAccountFocusListener implements View.OnFocusChangeListener
{
	final RegisterFormDialog owner;
	
	RegisterAccountFocusListener(RegisterFormDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		String text = owner.accountField.getText().toString();
		if(hasFocus)
		{
			//获取焦点，并且不为空
			if(text != null && !text.equals(""))
				owner.clearAccountButton.setVisibility(View.VISIBLE);
		}else{
			owner.clearAccountButton.setVisibility(View.GONE);
		}
	}
}
