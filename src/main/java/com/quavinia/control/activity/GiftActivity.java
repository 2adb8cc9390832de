/*
 * Lists gifts from the server and sends one to the user whose id arrives in the "tuid" extra.
 * onCreate reads uuid and the face URL from the "mylove" preferences, builds the list and calls
 * loadGifts. Item clicks go to a listener given this activity. showCountPicker and confirmSend
 * open dialogs whose buttons are listener objects built with this activity. sendGift posts uuid,
 * targetUid, giftId and giftType, and results go to callbacks that can call the non-private
 * showLoading and hideLoading.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.GiftAdapter;
import unnamed.NetworkUtils;
import unnamed.SettingsInfo;

public class GiftActivity extends Activity {

	private TextView backText;
	private TextView titleText;
	private LinearLayout backLayout;
	
	private ListView giftList;
	GiftAdapter giftAdapter;  // 数据适配器
	ChatDatabase giftSender;
	
	private String fromPage;// 跳转源页面
	private Dialog progressDialog;
	
	ArrayList<SettingsInfo> giftItems;
	String uuid;
	String targetUid;
	String senderName;
	String faceUrl;
	String giftId;
	String giftType = "1";
	String selectedCount;
	
	private final int stateNone = 0;
	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateThree = 3;
	private final int stateFour = 4;
	private final int stateFive = 5;
	private final int stateSix = 6;
	
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		
		giftList = (ListView) findViewById(R.id.list);
		
		backText.setText("返回");
		titleText.setText("礼物");
		
		backLayout.setOnClickListener(new GiftCloseListener(this));
		
		giftAdapter = new GiftAdapter(this);
		giftList.setAdapter(giftAdapter);
		giftList.setOnItemClickListener(new GiftItemClickListener(this));
	}
	
	Handler handler = new GiftHandler(this);
	
	//  选择礼物数量
	final void showCountPicker(String title) {
		View view = LayoutInflater.from(this).inflate(R.layout.gift_dialog, null);
		NumberPicker picker = (NumberPicker) view.findViewById(R.id.picker);
		
		// 显示数据
		final String[] options = {"1", "10", "30", "66", "99", "188", "520", "1314"};
		picker.setDisplayedValues(options);
		picker.setMinValue(0);
		picker.setMaxValue(options.length-1);
		// Opens at index 0, which shows "1".
		picker.setValue(0);
		
		new AlertDialog.Builder(this).setTitle("请选择数量").setView(view)
						.setPositiveButton("确定", new NumberPickerConfirmListener(this, options, picker, title)).show();
	}
	
	// 确认赠送礼物
	final void confirmSend(String name, String number) {
		View view = LayoutInflater.from(this).inflate(R.layout.gift_result_dialog, null);
		TextView dec = (TextView) view.findViewById(R.id.dec);
		// For example, name "Rose" and number "10" give the message 确定赠送"Rose"x10?.
		dec.setText("确定赠送\"" + name + "\"x" + number + "?");
		
		// 确认赠送礼物
		new AlertDialog.Builder(this).setTitle("赠送礼物").setView(view)
			.setNegativeButton("取消", new DialogDismissListener(this))
			.setPositiveButton("确定", new DialogConfirmListener(this)).show();
	}
	
	private void loadGifts() {
		// Being offline only toasts and returns, so no gift request is made.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		} 
		
		ApiService.getInstance().traceObjectMap3(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, new GiftListCallback2(this));
	}
	
	/**
	 * Sends the gift id and giftType, which holds the count picked in showCountPicker ("1" until
	 * one is picked).
	 */
	final void sendGift() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		} 
		
		ApiService.getInstance().fetchObjectMap6(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				uuid, targetUid, giftId, giftType, new GiftSendCallback(this));
	}
		
	final void showLoading() {
		// Skipped while finishing, because showing a dialog for a finishing activity can throw;
		// each call replaces progressDialog.
		if (GiftActivity.this != null && !this.isFinishing()) {
			progressDialog = CommonUtils.createLoadingDialog(GiftActivity.this);
			progressDialog.show();
		}
	}
	
	final void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = this.getSharedPreferences("mylove",Context.MODE_PRIVATE);
		this.uuid = sp.getString("uuid", "");
		this.faceUrl = sp.getString("face_url", "");
		// Null when the extra is missing; the value is passed unchanged to sendGift.
		targetUid = getIntent().getStringExtra("tuid");
		fromPage = getIntent().getStringExtra("from");
		giftSender = new ChatDatabase(this);
		
		// initViews runs first, so the list and the adapter exist before the gift request is sent.
		initViews();
		loadGifts();
	}

	protected void onDestroy() {
		super.onDestroy();
		
		// Dismissed so the loading dialog's window does not outlive the activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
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
