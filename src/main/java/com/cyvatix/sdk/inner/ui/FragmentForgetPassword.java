/*
 * Shows two password-recovery instructions in which the phone number and the web address become
 * tappable, colored links. onCreateView inflates the layout, looks up both text views and the
 * button, and attaches a click listener that receives this fragment. It then calls setupLinks,
 * which needs the text views already found.
 */
package com.cyvatix.sdk.inner.ui;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvatix.sdk.inner.base.SDKResources;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FragmentForgetPassword extends Fragment {

	private TextView method1View, method2View;
	private Button iKnowButton;
	String message;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupLinks() {

		String method1Str = getString(SDKResources.string.qiqu_find_password_1);
		String method2Str = getString(SDKResources.string.qiqu_find_password_2);

		String telStr = getString(SDKResources.string.qiqu_find_password_tel);
		String webStr = getString(SDKResources.string.qiqu_find_password_web);

		SpannableString ss1 = SpannableString.valueOf(method1Str);
		SpannableString ss2 = SpannableString.valueOf(method2Str);

		// The link text must occur inside the instruction text. The span covers start up to start
		// plus length; for example, a 12-character substring found at index 5 covers 5 to 17.
		int startPosition = method1Str.indexOf(telStr);
		int endPosition = startPosition + telStr.length();
		// The tel: scheme gives the tapped link the number as a tel URI. The color span over the
		// same range makes the link stand out.
		ss1.setSpan(new URLSpan("tel:" + telStr), startPosition, endPosition,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss1.setSpan(new ForegroundColorSpan(Color.rgb(246, 168, 136)),
				startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		method1View.setText(ss1);

		startPosition = method2Str.indexOf(webStr);
		endPosition = startPosition + webStr.length();
		ss2.setSpan(new URLSpan("http://" + webStr), startPosition, endPosition,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss2.setSpan(new ForegroundColorSpan(Color.rgb(246, 168, 136)),
				startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		method2View.setText(ss2);

		// Without LinkMovementMethod the URLSpans are drawn, but taps on them are ignored.
		method1View.setMovementMethod(LinkMovementMethod.getInstance());
		method2View.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(SDKResources.layout.qiqu_forget_password,
				container, false);

		method1View = (TextView) view
				.findViewById(SDKResources.id.qiqu_forget_method1);
		method2View = (TextView) view
				.findViewById(SDKResources.id.qiqu_forget_method2);
		iKnowButton = (Button) view
				.findViewById(SDKResources.id.qiqu_forget_iknow_btn);

		if (getArguments() != null) {

		}

		iKnowButton.setOnClickListener(new ForgetPasswordClickListener(this));

		setupLinks();

		return view;
	}

}
