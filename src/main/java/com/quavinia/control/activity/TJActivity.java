/*
 * Shows the 推荐 list. onCreate reads the uuid, wires the list's item clicks and the back button,
 * and checks the launch Intent. If "from" is "notify", it first sends a request through
 * MapRequestQueue, using the "type" extra as the user id. Then it always requests the
 * recommendation list through ApiService, and the results go to TJListCallback. showProgress and
 * hideProgress keep at most one loading dialog referenced in progressDialog.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.ContactRecord;

/**
 * 推荐
 */
public class TJActivity extends Activity {
	private Dialog progressDialog;
	private String uuid;
	ListView recommendListView;
	ArrayList<ContactRecord> recommendList;
	TextView titleBackText, titleNameText;
	String unusedText;
	
	private final int codeZero = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	
	Handler handler = new TJHandler(this);

	//从通知栏进入时请求服务器
	private void loadNotifyTarget(String userId){
		// The notification request is sent only when online and is skipped silently otherwise. Its
		// result goes to TJEmptyCallback.
		if(NetworkUtils.isNetworkAvailable(TJActivity.this) == true){
			MapRequestQueue.getInstance().submitStringMap4(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, userId, new TJEmptyCallback(this));
		}
	}

	//获取推荐列表
	private void loadRecommend(){
		// When offline, only a toast is shown and no list request is made.
		if(NetworkUtils.isNetworkAvailable(getApplicationContext()) != true){
			NewToast.makeText(TJActivity.this,
					R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		}else{
			ApiService.getInstance().headObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					uuid,
					new TJListCallback(this));
		}
	}
	
	//显示提示框
	final void showProgress(){
		// A finishing activity can no longer show a window, so the dialog is not created then.
		if(this==null || isFinishing()){ return;}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}
	
	//隐藏提示框
	final void hideProgress(){
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tj);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences saved = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Falls back to "" here, whereas the other screens in this package use "0".
		uuid = saved.getString("uuid", "");

		String userId = null;
		recommendListView = (ListView) findViewById(R.id.list);
		recommendListView.setOnItemClickListener(new TJItemClickListener(this));
		titleBackText = (TextView) findViewById(R.id.title_back_tv);
		titleNameText = (TextView) findViewById(R.id.id_title_name);
		titleBackText.setText("返回");
		titleNameText.setText("推荐");
		findViewById(R.id.titlebar_goback).setOnClickListener(new TJFinishClickListener(this));
		
		Intent intent = getIntent();
		// userId stays null when there is no "type" extra, and null is then what loadNotifyTarget
		// sends.
		if(intent.hasExtra("type")){
			userId = intent.getStringExtra("type");
		}
		if(intent.hasExtra("from")){
			String from = intent.getStringExtra("from");
			if(from.equals("notify")){
				loadNotifyTarget(userId);
			}
		}
		// Runs in every case, after any notification request, so both requests can be in flight at
		// once.
		loadRecommend();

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
