/*
 * Login dialog that fills in the current user's credentials and lets the user clear either field,
 * pick a saved account from a history dropdown, open registration or a password help page, and
 * submit. The dropdown is a PopupWindow over a ListView. Its adapter reads SDKGlobals.userList
 * newest first. The row listeners reach back through the adapter's owner to fill fields, delete
 * entries and close the popup. historyShowing tracks whether the popup is on screen, and dismiss
 * closes the popup before the dialog goes away.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.UiController;

public class LoginDialog extends ScaledDialog implements View.OnClickListener
{
	// 弹出历史记录
	private ImageView moreButton;
	private LinearLayout accountLayout;
	private PopupWindow historyPopup;
	/**
	 * True only while historyPopup is on screen; toggleHistory and dismissHistory update it
	 * together with the popup.
	 */
	private boolean historyShowing = false;

	private ListView historyList;
	/**
	 * Created on the first toggle and kept across popups; ConfirmDeleteListener calls
	 * notifyDataSetChanged on it after a deletion.
	 */
	HistoryAdapter historyAdapter;
	

	/**
	 * Package-visible so the focus and history listeners can read and change these views directly.
	 */
	EditText accountField;
	EditText passwordField;
	ImageView clearAccountButton;
	ImageView clearPasswordButton;
	private Button loginButton;
	private TextView forgetPasswordView;
	private TextView newUserView;
	
	/**
	 * Adapter over the shared SDKGlobals.userList, shown in reverse order, so position 0 is the
	 * last entry in the list.
	 */
	class HistoryAdapter extends BaseAdapter
	{
		/**
		 * Stored in a row's tag, so a recycled row skips the findViewById lookups.
		 */
		class ViewHolder
		{
			public TextView accountText;
			public ImageView deleteButton;
			
			/**
			 * Gives both child views the row's current position as their ID, so a recycled row
			 * carries the position it now shows.
			 */
			void applyPosition(int position)
			{
				deleteButton.setId(position);
				accountText.setId(position);
			}
			
		}

		/**
		 * Lets the row listeners reach the enclosing dialog's fields and methods.
		 */
		final LoginDialog owner = LoginDialog.this;

		private LayoutInflater inflater;
		
		public HistoryAdapter()
		{
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			// A null list counts as zero rows.
			return SDKGlobals.userList == null? 0:SDKGlobals.userList.size();
		}

		@Override
		public Object getItem(int position)
		{
			
			// Returns the position itself, not the account entry; getView reads userList directly.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// Views are inflated and cached only for a new row; a recycled row reuses the holder
			// from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater
						.inflate(SDKResources.layout.qiqu_login_history, null);
				holder.deleteButton = (ImageView) convertView
						.findViewById(SDKResources.id.qiqu_history_del);
				holder.accountText = (TextView) convertView
						.findViewById(SDKResources.id.qiqu_history_account);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if(holder != null)
			{
				// 列表倒序显示，最新的账号在最上面
				int index = SDKGlobals.userList.size()-1;
				String account = SDKGlobals.userList.get(index - position).getKey();
				String password = SDKGlobals.userList.get(index - position).getValue();
				convertView.setId(position);
				// A row is at least 65% of the account bar's height, so a 100px bar gives rows of
				// 65px or more.
				convertView.setMinimumHeight((int) (accountLayout.getHeight() * 0.65));
				// 设置操作控件的位置ID
				holder.applyPosition(position);

				holder.accountText.setText(account);
				// New listeners are made on every bind, so a recycled row acts on the account it
				// currently shows.
				holder.accountText
						.setOnClickListener(new HistoryItemClickListener(this,account,password));
				holder.deleteButton
						.setOnClickListener(new DeleteAccountClickListener(this,account));	
			}
			
			return convertView;
		}
	}

	public LoginDialog(Context context)
	{
		super(context);
	}
	

	/**
	 * Closes the popup and drops it, so the next toggle builds a new popup using the account bar's
	 * current width. If the popup is hidden or absent, nothing happens.
	 */
	final void dismissHistory()
	{
		if (historyShowing && historyPopup != null) {
			historyPopup.dismiss();
			historyPopup = null;
			historyShowing = false;
		}
	}
	
	/**
	 * Does nothing when there are no saved accounts. The first call builds the popup at the
	 * account bar's width, places it just below the bar and shows it. Later calls hide or show the
	 * same popup again, depending on historyShowing.
	 */
	@TargetApi(16)
	private void toggleHistory()
	{
		if(SDKGlobals.userList == null || SDKGlobals.userList.size()<1)
			return;
		if (historyPopup == null) {
			if (historyAdapter == null) {
				historyAdapter = new HistoryAdapter();
			}
			historyList = new ListView(context);
			historyList.setBackgroundResource(SDKResources.drawable.qiqu_login_history_bg);
			historyList.setDivider(new ColorDrawable(0xffc0c3c4));
			historyList.setDividerHeight(1);
			historyPopup = new PopupWindow(historyList,
					accountLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			
			historyList.setAdapter(historyAdapter);
			
			historyPopup.setBackgroundDrawable(new BitmapDrawable());
			historyPopup.setOutsideTouchable(true);
			//在账号栏下方
			historyPopup.showAsDropDown(accountLayout, 0, 1);
			historyShowing = true;
		} else if (historyShowing) {
			historyPopup.dismiss();
			historyShowing = false;
		} else if (!historyShowing) {
			historyPopup.showAsDropDown(accountLayout, 0, 1);
			historyShowing = true;
		}

	}
	
	/**
	 * Trims both fields. Only if validateInput accepts them are they passed to
	 * UiController.showLoginDialog; otherwise nothing is sent.
	 */
	private void doLogin()
	{
		String username = accountField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if (validateInput(username, password)) {
			UiController.getInstance().showLoginDialog(username,password);
		}	
	}
	
	/**
	 * Closes the history popup first, so it is not left on screen after the dialog is gone.
	 */
	@Override
	public void dismiss(){
		dismissHistory();
		super.dismiss();
	}
	
	/**
	 * One click handler for all of the dialog's own views, chosen by comparing v with the stored
	 * fields.
	 */
	@Override
	public void onClick(View v) {
		if(v == loginButton)
		{
			doLogin();
		}else if(v == newUserView)
		{
			UiController.getInstance().openSubUi(null,2);
		}else if(v == forgetPasswordView){
			// Opens the help page with an ACTION_VIEW intent on the SDK context. Any exception
			// thrown here is caught and ignored, and the dialog stays open.
			try{
				Intent intent = new Intent();    
				intent.setAction("android.intent.action.VIEW");    
				Uri contentUrl = Uri.parse("http://m.gamehelp.example/help.php?act=getpwd");   
				intent.setData(contentUrl);  
				SDKGlobals.sdkContext.startActivity(intent);
			}catch(Exception e){}
		}else if(v == clearAccountButton)
		{
			// Clears the password as well and hides both clear buttons, because both fields are
			// now empty.
			accountField.setText(null);
			passwordField.setText(null);
			clearAccountButton.setVisibility(View.GONE);
			clearPasswordButton.setVisibility(View.GONE);
		}else if(v == clearPasswordButton)
		{
			passwordField.setText(null);
			clearPasswordButton.setVisibility(View.GONE);
		}else if(v == moreButton)
		{
			toggleHistory();
		}
	}
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
       // If SDKGlobals.currentUser is set, its key fills the account field and its value the
       // password; if it is null, both fields start empty.
       super.onCreate(savedInstanceState);
       String username = null, password = null;
       if(SDKGlobals.currentUser != null)
       {
	       username = SDKGlobals.currentUser.getKey();
	       password = SDKGlobals.currentUser.getValue();
       }
       LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       LinearLayout rootView = (LinearLayout) inflater.inflate(SDKResources.layout.qiqu_login, null);
       setContentView(rootView);
       //绑定UI控件
       accountField = (EditText)rootView.findViewById(SDKResources.id.qiqu_login_accout_et);
       passwordField = (EditText)rootView.findViewById(SDKResources.id.qiqu_login_password_et);
       accountField.setText(username);
       passwordField.setText(password);
       
       moreButton = (ImageView)rootView.findViewById(SDKResources.id.qiqu_login_clickmore);
       moreButton.setOnClickListener(this);
       accountLayout = (LinearLayout)rootView.findViewById(SDKResources.id.qiqu_login_account_layout);
       loginButton = (Button)rootView.findViewById(SDKResources.id.qiqu_login_login_btn);
       forgetPasswordView = (TextView)rootView.findViewById(SDKResources.id.qiqu_login_forget_password);
       newUserView = (TextView)rootView.findViewById(SDKResources.id.qiqu_login_new_user);
       
       loginButton.setOnClickListener(this);
       forgetPasswordView.setOnClickListener(this);
       newUserView.setOnClickListener(this);
       
       clearAccountButton = (ImageView)rootView.findViewById(SDKResources.id.qiqu_login_del_account);
       clearPasswordButton = (ImageView)rootView.findViewById(SDKResources.id.qiqu_login_del_password);
       clearAccountButton.setOnClickListener(this);
       clearPasswordButton.setOnClickListener(this);
       
       // The focus listeners show and hide the clear buttons, and LoginCancelListener reports a
       // cancel as the login result.
       accountField.setOnFocusChangeListener(new AccountFocusListener(this));
       passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
       
       setOnCancelListener(new LoginCancelListener(this));
    }  
}
