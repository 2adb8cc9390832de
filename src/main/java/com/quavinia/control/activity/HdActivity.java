/*
 * Shows one event's detail page. onCreate reads the stored uuid, binds the views and calls
 * loadDetail, which sends the uuid to the web API with an HdInfoCallback; submitJoin sends a
 * second request with an HdClaimCallback. loadImage fills an image view through the shared image
 * loader. showProgress and dismissProgress manage a single loading dialog, which onDestroy also
 * closes.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.WebApiClient;

/**
 * 活动详情页
 */
public class HdActivity extends Activity {
	
	Handler handler = new HdHandler(this);
	final private int msgLoad = 0;
	final private int msgDetail = 1;
	final private int msgJoin = 2;
	final private int msgShow = 3;
	final private int msgHide = 4;
	/**
	 * Read from the mylove preferences in onCreate, "0" when never saved, and sent with both
	 * requests.
	 */
	private String uuid;
    String picUrl;
    String linkUrl;
    String bannerUrl;
    ImageView imageView;
    String title;
    String content;
    TextView contentText;
    String description;
    private TextView titleBackText;
    private TextView titleNameText;
    private Dialog progressDialog;
	
    private void initViews() {
    	// 设置通用标题栏
    	
    	imageView = (ImageView) findViewById(R.id.iv);
		contentText = (TextView) findViewById(R.id.tv);
		titleBackText= (TextView) findViewById(R.id.title_back_tv);
		titleNameText= (TextView) findViewById(R.id.id_title_name);
		
		titleBackText.setText("返回");
		titleNameText.setText("活动详情");
		findViewById(R.id.titlebar_goback).setOnClickListener(new HdCloseClickListener(this));
	}
    
    /**
     * RGB_565 uses two bytes per pixel instead of four, halving bitmap memory. The moren drawable
     * is shown while loading, for an empty url and on failure, and images are cached both in
     * memory and on disk.
     */
    final void loadImage(ImageView imageView, String url) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showStubImage(R.drawable.moren)
			.showImageForEmptyUri(R.drawable.moren)
			.showImageOnFail(R.drawable.moren)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
		
		ImageUtils.getImageLoader().displayImage(url, imageView, options);
	}
    
    /**
     * When offline it only shows a toast and sends nothing, so the page keeps its initial layout.
     */
    private void loadDetail() {
    	boolean networkAvailable = NetworkUtils.isNetworkAvailable(HdActivity.this);
		if (!networkAvailable) {
			NewToast.makeText(HdActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		WebApiClient.getInstance().postStringMapThreeArgs(
				CommonUtils.getAppId(HdActivity.this), 
				CommonUtils.getAppVersionName(HdActivity.this), uuid, 
				new HdInfoCallback(this));
    }
    
    /**
     * Uses the same network check as loadDetail; the reply goes to HdClaimCallback.
     */
    final void submitJoin() {
    	boolean available = NetworkUtils.isNetworkAvailable(HdActivity.this);
		if (!available) {
			NewToast.makeText(HdActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		WebApiClient.getInstance().fetchStringMapThreeArgs(
				CommonUtils.getAppId(HdActivity.this), 
				CommonUtils.getAppVersionName(HdActivity.this), 
				uuid, new HdClaimCallback(this));
    }
    
    /**
     * Keeps the dialog in progressDialog so that dismissProgress and onDestroy can close it.
     */
    final void showProgress() {
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}
	
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置通用界面
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hd);
		MyLoveApplication.getInstance().addActivity(this);
		// 获取uuid
		SharedPreferences userInfoSp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = userInfoSp.getString("uuid", "0");
		// 初始化控件
		initViews();
		loadDetail();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing the dialog here keeps it from outliving the activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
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
