/*
 * A menu screen with a square title and three image buttons, each given a listener built with this
 * activity. It loads no data, keeps no state beyond its views, and reports pause and resume to the
 * analytics agent.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class SquareActivity2 extends Activity {
	private RelativeLayout goBackLayout,rightLayout;
	private TextView titleView;
	private void initViews() {
		goBackLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
		rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
		titleView = (TextView) findViewById(R.id.id_title_name);
		titleView.setText("广场");
		// Both title bar buttons are hidden.
		rightLayout.setVisibility(View.GONE);
		goBackLayout.setVisibility(View.GONE);
		findViewById(R.id.m_iv).setOnClickListener(new Square2BeautifulClickListener(this));
		findViewById(R.id.f_iv).setOnClickListener(new Square2SearchClickListener(this));
		findViewById(R.id.z_iv).setOnClickListener(new Square2PhotoWallClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request must precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square_new1);
		// Registers this activity with the application instance, as SquareActivity1 does.
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
	}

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
