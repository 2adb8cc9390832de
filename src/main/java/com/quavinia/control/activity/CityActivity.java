/*
 * Lets the user pick a city and returns the choice to the calling screen. onCreate binds the
 * buttons and starts AreaLoadThread to load the city data; each long-running step first posts what
 * 3 to uiHandler. Tapping a preset city calls selectCity, which starts CityCodeLookupThread once
 * the city list is loaded. The locate button starts a Baidu LocationClient that reports to
 * CityLocationListener, and showLocationDialog offers the found city through
 * CitySelectDialogListener. The "all" entry returns result code 20 with an empty "p_id".
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NoScrollListview;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CityItem2;
import unnamed.CommonUtils;
import unnamed.ReplyInfo;

public class CityActivity extends Activity implements View.OnClickListener {
	private final int modeZero = 0;
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;
	private final int modeFive = 5;
	private LinearLayout backLayout;
	private TextView backText;
	private TextView titleView;
	NoScrollListview cityList;
	ArrayList<CityItem2> cityItems;
	HashMap<String, ArrayList<ReplyInfo>> cityMap;
	String locationName = null;
	String locationCity = null;
	TextView locationView;
	private TextView beijingView;
	private TextView shanghaiView;
	private TextView shenzhenView;
	private TextView wuhanView;
	private TextView changshaView;
	private TextView allView;
	public LocationClient locationClient = null;
	/**
	 * Created with the activity and registered with each new LocationClient that startLocation
	 * builds.
	 */
	public CityLocationListener locationReceiver = new CityLocationListener(this);
	Handler uiHandler = new CityActivityHandler(this);
	private Dialog loadingDialog;
	/**
	 * Counts how often the location dialog has been shown; only the first call to
	 * showLocationDialog shows one.
	 */
	private int dialogShown = 0;

	private void initViews() {
		this.backLayout = ((LinearLayout) findViewById(R.id.titlebar_goback));
		this.backText = ((TextView) findViewById(R.id.title_back_tv));
		this.titleView = ((TextView) findViewById(R.id.id_title_name));
		this.cityList = ((NoScrollListview) findViewById(R.id.city_lv));
		this.locationView = ((TextView) findViewById(R.id.city_location_tv));
		this.beijingView = ((TextView) findViewById(R.id.city_bj_tv));
		this.shanghaiView = ((TextView) findViewById(R.id.city_sh_tv));
		this.shenzhenView = ((TextView) findViewById(R.id.city_sz_tv));
		this.wuhanView = ((TextView) findViewById(R.id.city_wh_tv));
		this.changshaView = ((TextView) findViewById(R.id.city_cs_tv));
		this.allView = ((TextView) findViewById(R.id.all));
		this.backText.setText("返回");
		this.titleView.setText("选择城市");
		this.cityList.setOnItemClickListener(new CityItemClickListener(this));
	}

	final void selectCity(String name) {
		// While the city data is null or empty, a tap is ignored and nothing is posted or started.
		if ((this.cityItems == null) || (this.cityItems.size() == 0)) {
			return;
		}
		Message message = new Message();
		message.what = modeThree;
		this.uiHandler.sendMessage(message);
		new CityCodeLookupThread(this, name).start();
	}

	private void bindClicks() {
		this.backLayout.setOnClickListener(this);
		this.locationView.setOnClickListener(this);
		this.beijingView.setOnClickListener(this);
		this.shanghaiView.setOnClickListener(this);
		this.shenzhenView.setOnClickListener(this);
		this.wuhanView.setOnClickListener(this);
		this.changshaView.setOnClickListener(this);
		this.allView.setOnClickListener(this);
	}

	final void showLocationDialog(String city) {
		LayoutInflater inflater = 
				LayoutInflater.from(this);
		View view = 
				inflater.inflate(R.layout.location, null);
		AlertDialog dialog = 
				new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		// Later calls still build the dialog but never show it. setContentView comes after show so
		// that the custom layout replaces the layout the AlertDialog installs when it is shown.
		if (this.dialogShown == 0) {
			dialog.show();
			this.dialogShown += 1;
		}
		dialog.getWindow().setContentView(view);
		TextView nameView = 
				(TextView) view.findViewById(R.id.notice_name);
		TextView pwdView = 
				(TextView) view.findViewById(R.id.notice_pwd);
		nameView.setText("您目前所在城市：" + city);
		View okButton = 
				view.findViewById(R.id.dialog_ok);
		okButton.setOnClickListener(new CitySelectDialogListener(this, dialog, city));
	}

	private void startLocation() {
		Message message = new Message();
		message.what = modeThree;
		this.uiHandler.sendMessage(message);
		// Each tap builds a new client. The listener and options are set before start, so the
		// first fix reaches CityLocationListener.
		this.locationClient = new LocationClient(getApplicationContext());
		this.locationClient.registerLocationListener(this.locationReceiver);
		configureLocation();
		this.locationClient.start();
	}

	private void configureLocation() {
		LocationClientOption locationOption = new LocationClientOption();
		// GPS is enabled, and the address type "all" asks for address data along with the
		// position.
		locationOption.setOpenGps(true);
		locationOption.setAddrType("all");
		this.locationClient.setLocOption(locationOption);
	}

	private void requestCities() {
		Message message = new Message();
		message.what = modeThree;
		this.uiHandler.sendMessage(message);
		new AreaLoadThread(this).start();
	}

	final void showLoading() {
		// No dialog is created once the activity is finishing.
		if (this == null)
			return;
		if (isFinishing())
			return;
		this.loadingDialog = CommonUtils.createLoadingDialog(this);
		this.loadingDialog.show();
	}

	final void hideLoading() {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			// Setting the field to null makes repeated calls, or a call with no dialog, do
			// nothing.
			this.loadingDialog = null;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.city_location_tv:
			startLocation();
			break;
		case R.id.all:
			// Code 20 with the placeholder name and an empty id tells the caller that no
			// particular city was chosen.
			Intent intent0 = 
					new Intent();
			intent0.putExtra("p_name", "设置城市");
			intent0.putExtra("p_id", "");
			setResult(20, intent0);
			finish();
			break;
		case R.id.city_bj_tv:
			// The trimmed button label is the city name passed on to the lookup thread.
			selectCity(this.beijingView.getText().toString().trim());
			break;
		case R.id.city_sh_tv:
			selectCity(this.shanghaiView.getText().toString().trim());
			break;
		case R.id.city_sz_tv:
			selectCity(this.shenzhenView.getText().toString().trim());
			break;
		case R.id.city_wh_tv:
			selectCity(this.wuhanView.getText().toString().trim());
			break;
		case R.id.city_cs_tv:
			selectCity(this.changshaView.getText().toString().trim());
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.city);
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
		bindClicks();
		requestCities();
	}

	public void onDestroy() {
		// locationClient stays null until the locate button is used, so the null check keeps this
		// safe for screens that never located. The client is stopped before super.onDestroy.
		if (this.locationClient != null)
			this.locationClient.stop();
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
