/*
 * Builds the register form in onCreate and sends all four clickable views to one onClick, which
 * tells them apart by identity. Register trims both fields, checks them, requires the agreement
 * box, and passes the name and password to UiController. The back link asks UiController for sub
 * UI 1, and each clear icon empties its field and hides itself. Focus, cancel and dismiss handling
 * sit in separate listener classes that are given this dialog.
 */
package com.cyvatix.sdk.inner.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiController;

/**
 * 注册界面
 */
public class RegisterFormDialog extends ScaledDialog implements View.OnClickListener
{
	EditText accountField;
	EditText passwordField;
	ImageView clearAccountButton;
	ImageView clearPasswordButton;
	private CheckBox agreementBox;
	private Button registerButton;
	private TextView goBackView;

	public RegisterFormDialog(Context context)
	{
		super(context);
	}

	private void doRegister()
	{
		String username = accountField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Checks stop at the first failure, each leaving its own toast. In AccountJobsTest,
		// account "abc" fails here, then password "12345" fails here too; only valid input reaches
		// the agreement check.
		if (!validateInput(username, password)) {
			return;
		}
		if (!agreementBox.isChecked()) {
			Toast.makeText(context, SDKResources.string.qiqu_register_agreement_title,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Nothing reaches the server before this call, so when a check fails the test sees only
		// the init service.
		UiController.getInstance().showRegisterDialog(username, password);
	}

	@Override
	public void onClick(View v) {
		if (v == registerButton) {
			doRegister();
		} else if (v == goBackView) {
			// AppJobsTest opens sub UI 1 and gets the login form, so this leads back to login.
			UiController.getInstance().openSubUi(null, 1);
		} else if (v == clearAccountButton) {
			accountField.setText(null);
			clearAccountButton.setVisibility(View.GONE);
		} else if (v == clearPasswordButton) {
			passwordField.setText(null);
			clearPasswordButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's layout params from XML are not applied.
		LinearLayout rootView = (LinearLayout) inflater.inflate(SDKResources.layout.qiqu_register, null);
		setContentView(rootView);
		//绑定UI控件
		accountField = (EditText) rootView.findViewById(SDKResources.id.qiqu_reg_account_et);
		passwordField = (EditText) rootView.findViewById(SDKResources.id.qiqu_reg_password1_et);
		clearAccountButton = (ImageView) rootView.findViewById(SDKResources.id.qiqu_reg_del_account);
		clearPasswordButton = (ImageView) rootView.findViewById(SDKResources.id.qiqu_reg_del_password);
		agreementBox = (CheckBox) rootView.findViewById(SDKResources.id.qiqu_reg_agreement_cb);
		registerButton = (Button) rootView.findViewById(SDKResources.id.qiqu_reg_login_btn);
		goBackView = (TextView) rootView.findViewById(SDKResources.id.qiqu_reg_goback_tv);

		registerButton.setOnClickListener(this);
		goBackView.setOnClickListener(this);
		clearAccountButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);

		accountField.setOnFocusChangeListener(new RegisterAccountFocusListener(this));
		passwordField.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));

		setOnCancelListener(new RegisterCancelListener(this));
		setOnDismissListener(new RegisterDismissListener(this));
	}
}
