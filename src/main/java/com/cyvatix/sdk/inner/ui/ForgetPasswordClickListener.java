/*
 * Click handler bound to a FragmentForgetPassword that checks the fragment's message field when
 * clicked.
 */
package com.cyvatix.sdk.inner.ui;

import android.os.Bundle;
import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
	 final FragmentForgetPassword fragment;
	 
	 ForgetPasswordClickListener(FragmentForgetPassword fragmentForgetPassword){
		 fragment = fragmentForgetPassword;
	 }

	@Override
	public void onClick(View v) {
		// Calling equals on the literal means a null message counts as non-empty instead of
		// throwing.
		if(!("").equals(fragment.message)){
			Bundle data = new Bundle();
		}
	}
 
 
}
