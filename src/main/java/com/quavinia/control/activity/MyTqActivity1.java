/*
 * Shows counts for three privileges and opens four related screens from its items. Each onResume
 * requests fresh data through ApiService, with MyTqRequestCallback and MyTqHandler built around
 * this activity. refreshView copies the abCount, vipCount and monthCount strings into their three
 * TextViews.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.SettingsRecord;

public class MyTqActivity1 extends Activity {

	private TextView backText;

	private TextView titleText;

	private String uuid;
	
	HashMap<String, Object> extras;

	private Dialog loadingDialog;

	private TextView abNumText;

	private TextView vipNumText;

	private TextView monthNumText;
	
	
	
	private final int TAB_ALL = 0;
	
	private final int TAB_VIP = 1;
	
	private final int TAB_MONTH = 2;
	
	private final int TAB_AB = 3;
	

	String height = "168";

	private LinearLayout backLayout;

	private LinearLayout privilegeItem1;

	private LinearLayout privilegeItem2;

	private LinearLayout privilegeItem3;

	private LinearLayout privilegeItem4;
	
	String title;
	
	/**
	 * The count strings start at "0" and show that value until a refreshView call after the server
	 * reply.
	 */
	String monthCount = "0";
	
	String abCount = "0";
	
	String vipCount = "0";
	
	SettingsRecord memberInfo;

	Handler handler = new MyTqHandler(this);
	
	 private void initViews() {
		backLayout = ((LinearLayout) findViewById(R.id.titlebar_goback));
        backLayout.setOnClickListener(new MyTqCloseListener(this));
		backText = (TextView) findViewById(R.id.title_back_tv);
		backText.setText("返回");
		titleText = (TextView) findViewById(R.id.id_title_name);
		titleText.setText("我的特权");
		
		abNumText = (TextView) findViewById(R.id.tv_abnum);
		vipNumText = (TextView) findViewById(R.id.tv_vipnum);
		monthNumText = (TextView) findViewById(R.id.tv_monthnum);
		privilegeItem1 = (LinearLayout) findViewById(R.id.ll_1);
		privilegeItem1.setOnClickListener(new MyTqOpenAbListener(this));
		privilegeItem2 = (LinearLayout) findViewById(R.id.ll_2);
		privilegeItem2.setOnClickListener(new MyTqOpenAccountListener(this));
		privilegeItem3 = (LinearLayout) findViewById(R.id.ll_3);
		privilegeItem3.setOnClickListener(new MyTqOpenPowerListener(this));
		privilegeItem4 = (LinearLayout) findViewById(R.id.ll_4);
		privilegeItem4.setOnClickListener(new MyTqOpenPayListener(this));

	}

	/**
	 * Needs initViews to have run, because the three TextViews are bound there. As a view update
	 * it must run on the main thread.
	 */
	final void refreshView() {
		abNumText.setText(abCount);
		vipNumText.setText(vipCount);
		monthNumText.setText(monthCount);
	}

	/**
	 * When offline it shows a toast and leaves the counts unchanged. Otherwise it requests this
	 * uuid's data with a callback that holds the activity.
	 */
	private void loadPrivilege() {
		if (this == null) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			ApiService.getInstance().downloadObjectMap3(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), 
					uuid, new MyTqRequestCallback(this));
		}
	}

	final void showLoading() {
		if (!(this == null || isFinishing())) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}

	}

	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myprivilege1);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences preferences = getSharedPreferences(
				"mylove", MODE_PRIVATE);
		// The default here is an empty string, while MyPicsActivity falls back to "0".
		uuid = preferences.getString("uuid", "");
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog that is still showing so it does not outlive the activity's
		// window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		// The request runs on every resume, including the first one after onCreate, so the counts
		// reload when the user comes back from a screen opened by the items.
		loadPrivilege();
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
