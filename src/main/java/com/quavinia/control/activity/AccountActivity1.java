/*
 * Shows the VIP membership layout with a grid. onCreate reads uuid (default "0") and the "from"
 * extra, initViews binds a GridView with a PowerListAdapter built from from plus a banner
 * ImageView, and bindListeners routes the title bar to onClick. loadData then asks ApiService for
 * data, answered through AccountDataCallback. AccountInfoHandler receives this activity, and
 * showProgress and dismissProgress share progressDialog, which onDestroy clears.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.OrderRecord;
import unnamed.PowerListAdapter;

public class AccountActivity1 extends Activity implements View.OnClickListener {

	private LinearLayout titleBar;
	private TextView backText;
	private TextView titleName;
	ImageView bannerImage;
	TextView smText;
	private GridView gridView;
	private String uuid;
	private Dialog progressDialog;
	private HashMap<String, Object> params;

	String pageTitle;
	PowerListAdapter adapter;
	
	String sourceTag;

	/**
	 * Runs after onCreate reads from, because the adapter is built with it.
	 */
	private void initViews() {

		titleBar = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleName = (TextView) findViewById(R.id.id_title_name);

		gridView = (GridView) findViewById(R.id.grid);
		adapter = new PowerListAdapter(AccountActivity1.this, from);
		gridView.setAdapter(adapter);

		bannerImage = (ImageView) findViewById(R.id.bn_iv);
		smText = (TextView) findViewById(R.id.sm);

		backText.setText("返回");
		titleName.setText("VIP会员服务");

	}

	/**
	 * Uses the same image options as AccountActivity: RGB_565, memory and disc cache, and
	 * R.drawable.moren for loading, an empty URI and failure.
	 */
	final void loadImage(ImageView image, String value) {
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(value, image, displayOptions);
	}

	private void bindListeners() {
		titleBar.setOnClickListener(this);
	}

	private final int typeFirst = 0;
	private final int typeSecond = 1;
	private final int typeThird = 2;
	private final int typeFourth = 3;
	private String from;

	ArrayList<OrderRecord> products = null;
	String extra = "";

	/**
	 * Offline, a toast appears and no request is sent, so AccountDataCallback never runs.
	 */
	private void loadData() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		ApiService.getInstance().requestObjectMap4(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, from,
				new AccountDataCallback(this));

	}

	/**
	 * Replaces progressDialog with a new dialog on every call. Skipped while the activity is
	 * finishing.
	 */
	final void showProgress() {
		if (AccountActivity1.this != null
				&& !AccountActivity1.this.isFinishing()) {
			progressDialog = CommonUtils.createLoadingDialog(AccountActivity1.this);
			progressDialog.show();
		}
	}

	/**
	 * Nulling the field keeps onDestroy from dismissing the same dialog a second time.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	Handler handler = new AccountInfoHandler(this);

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.newaccount);

		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences sharedPreferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);

		// A missing uuid is sent to ApiService as "0".
		uuid = sharedPreferences.getString("uuid", "0");
		
		Intent intent = getIntent();
		from = intent.getStringExtra("from");

		initViews();

		bindListeners();

		loadData();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	public void onPause() {
		// Paired with onResume so Umeng analytics can time the page session.
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		// Only the title bar finishes the activity; other ids are ignored.
		switch (v.getId()) {
		case R.id.titlebar_goback: {
			AccountActivity1.this.finish();
		}
			break;
		}
	}

}
