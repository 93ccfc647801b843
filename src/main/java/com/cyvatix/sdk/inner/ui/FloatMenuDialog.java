/*
 * Builds the floating account menu. On create it shows the nickname and current account, wires
 * five entry views to listeners that open web sections and a logout button to a confirmation flow,
 * and registers cancel handling. show then sizes the window from the global screen size and
 * orientation. The listeners keep a reference back to this dialog, and LogoutClickListener stores
 * its alert in logoutDialog.
 */
package com.cyvatix.sdk.inner.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.base.SDKResources;

public class FloatMenuDialog extends Dialog
{
	/**
	 * Read by LogoutClickListener to build its alert dialog.
	 */
	Context context;
	/**
	 * Set by LogoutClickListener on every logout tap, so it holds the most recent confirmation
	 * alert.
	 */
	AlertDialog logoutDialog;

	public FloatMenuDialog(Context context)
	{
		super(context, SDKResources.style.qiqu_FloatMenu);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(SDKResources.layout.qiqu_float_menu);

		// 绑定UI控件
		TextView nickNameView = (TextView) findViewById(SDKResources.id.qiqu_floatmenu_nickname);
		TextView userNameView = (TextView) findViewById(SDKResources.id.qiqu_floatmenu_username);
		String userName = null;
		// With no logged-in user the account line shows a placeholder, so currentUser is never
		// read while null.
		if (SDKGlobals.currentUser == null)
			userName = "未登录用户";
		else
			userName = SDKGlobals.currentUser.getKey();
		nickNameView.setText("昵称："+SDKGlobals.nickName);
		userNameView.setText("账号："+userName);

		// 点击时打开对应的页面
		LinearLayout userCenterView = (LinearLayout) findViewById(SDKResources.id.qiqu_float_user_btn);
		ImageView newsView = (ImageView) findViewById(SDKResources.id.qiqu_float_news_btn);
		ImageView giftView = (ImageView) findViewById(SDKResources.id.qiqu_float_gift_btn);
		ImageView gameView = (ImageView) findViewById(SDKResources.id.qiqu_float_game_btn);
		ImageView serviceView = (ImageView) findViewById(SDKResources.id.qiqu_float_service_btn);

		userCenterView.setOnClickListener(new UserCenterClickListener(this));
		newsView.setOnClickListener(new NewsClickListener(this));
		giftView.setOnClickListener(new GiftClickListener(this));
		gameView.setOnClickListener(new GameClickListener(this));
		serviceView.setOnClickListener(new ServiceClickListener(this));

		// 点击时确认注销账号
		Button logoutButton = (Button) findViewById(SDKResources.id.qiqu_floatmenu_logout);
		logoutButton.setOnClickListener(new LogoutClickListener(this));

		// Cancelable, so the back key closes the menu and triggers FloatMenuCancelListener.
		setCancelable(true);
		setOnCancelListener(new FloatMenuCancelListener(this));
	}

	@Override
	public void show()
	{
		super.show();
		// 设置窗口大小
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Landscape uses half of each screen dimension, so 1920x1080 gives 960x540. Any other
		// orientation uses 85% of the width, with a height of half that width, so a width of 1080
		// gives 918x459.
		if (SDKGlobals.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
		{
			lp.width = (int) (SDKGlobals.screenWidth * 0.5f);
			lp.height = (int) (SDKGlobals.screenHeight * 0.5f);
		}
		else
		{
			lp.width = (int) (SDKGlobals.screenWidth * 0.85f);
			lp.height = (int) (lp.width * 0.5f);
		}
		getWindow().setAttributes(lp);
	}
}
