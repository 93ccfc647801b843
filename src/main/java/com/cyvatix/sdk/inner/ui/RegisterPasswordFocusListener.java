/*
 * On the registration form, shows the password clear button on focus only when the field holds
 * text, and hides it on every focus loss.
 */
package com.cyvatix.sdk.inner.ui;

import android.view.View;

class RegisterPasswordFocusListener implements View.OnFocusChangeListener
{
	final RegisterFormDialog owner;
	
	RegisterPasswordFocusListener(RegisterFormDialog dialog)
	{
		owner = dialog;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		String text = owner.passwordField.getText().toString();
		if(hasFocus)
		{
			//获取焦点，并且不为空
			if(text != null && !text.equals(""))
				owner.clearPasswordButton.setVisibility(View.VISIBLE);
		}else{
			//失去焦点
			owner.clearPasswordButton.setVisibility(View.GONE);
		}
		
	}
}
