/*
 * Shows a static password-recovery screen with a plain title bar. Its only control is the back
 * area, whose listener is built with this activity, and it reports pause and resume to the
 * analytics SDK.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class FindPwdNowActivity extends Activity {

	private TextView backText;
	private TextView titleText;
	private LinearLayout backLayout;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.findnow);
		MyLoveApplication.getInstance().addActivity(this);
		
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		
		backText.setText("返回");
		titleText.setText("找回密码");
		backLayout.setOnClickListener(new FindPwdNowCloseListener(this));
	}
	
	//友盟
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
