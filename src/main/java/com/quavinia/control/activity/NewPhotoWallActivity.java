/*
 * Shows a grid of photos fetched page by page from the server and lets the user ask to view
 * private ones. onCreate empties the shared item list, wires the grid to a PhotoWallAdapter and
 * its listeners, and requests the first page; results arrive in callback objects that receive this
 * activity, while the adapter is fed from SharedLists.listItems. Package-private helpers such as
 * showLoading, hideLoading, submitPhoto and showPrivatePhotoDialog can be reached from those
 * listener and callback classes in the same package. Each resume after the first reloads the full
 * list through loadAllPhotos.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.MyGridView;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PhotoWallAdapter;
import unnamed.SharedLists;
import unnamed.WebApiClient;

public class NewPhotoWallActivity extends Activity {
	LinearLayout backLayout;//返回按钮
	TextView backText;//返回按钮
	TextView titleText;//标题

	private MyGridView gridView;

	int pageIndex = 0;//当前翻页数
	String lastKey = "0";//最后的key

	PhotoWallAdapter photoAdapter;
	Handler handler = new PhotoWallHandler(this);

	int requestLock = 0;

	Dialog loadingDialog;// 加载进度框
	/**
	 * Goes from 0 to 1 on the first resume and then stays there, so onResume can tell the launch
	 * from a return.
	 */
	int resumeCount = 0;//resume次数
	ScrollView scrollView;//滚动布局
    LinearLayout gridContainer;//grid布局
    LinearLayout footerLayout;//grid尾部布局

    String selectedType;

	/**
	 * 加载图片
	 */
	void loadPhotos() {
		// With no network it returns silently, unlike submitPhoto, which shows a toast.
		if (!NetworkUtils.isNetworkAvailable(MyLoveApplication.getInstance()))
			return;

		// Requests page pageIndex + 1, so with pageIndex at 0 this asks for page 1.
		ApiService.getInstance().fetchObjectMapWithIndex(
				MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName,
				MyLoveApplication.uuid, (pageIndex + 1),
				new PhotoWallDataCallback(this));
	}
	
	/**
	 * 提交照片请求
	 * @param type  类型
	 * @param id  照片id
	 */
	final void submitPhoto(String type, final String id) {
		
		if (!NetworkUtils
				.isNetworkAvailable(this)) {
			NewToast
					.makeText(this, R.drawable.cone,
							"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		// The user id is read here from the "mylove" preferences with an empty default, while the
		// load methods use MyLoveApplication.uuid.
		SharedPreferences sp = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);

		WebApiClient.getInstance().fetchStringMapFiveArgs(
				CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this),
				sp.getString("uuid", ""), type, id,
				new PhotoWallLoadCallback(this));
	}
	
	/**
	 * 显示查看私密照片对话框
	 * @param tyep 查看权限
	 * @param id  照片id
	 * @param text 消息框文字
	 * @param dec 传给确定按钮的文字
	 */
	final void showPrivatePhotoDialog(final String tyep,final String id,String text,String dec){
		View v=  getLayoutInflater().inflate(R.layout.state_dialog, null);
		
		TextView textView=(TextView)v.findViewById(R.id.dec);
		textView.setText(text);
		
	    // Not cancelable, so it closes only through a button; the null cancel listener just
	    // dismisses it, and confirm passes the permission, button text and photo id to
	    // PhotoWallDialogListener.
	    new AlertDialog.Builder(NewPhotoWallActivity.this).setTitle("查看私密照片")
	    .setView(v)
	    .setCancelable(false)
	    .setNegativeButton("取消", null)
	    .setPositiveButton("确定", new PhotoWallDialogListener(this, tyep, dec, id))
	    .show();
	    
	}
	


	/**
	 * 显示加载框
	 */
	final void showLoading(){
		loadingDialog = CommonUtils
				.createLoadingDialog(NewPhotoWallActivity.this);
		loadingDialog.show();
	}
	
	/**
	 * 取消加载框
	 */
	final void hideLoading(){
		// Clearing the field makes a second call, or the later check in onDestroy, do nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog=null;
		}
	}
	
	/**
	 * 加载全部照片
	 */
	private void loadAllPhotos(){
		if (!NetworkUtils
				.isNetworkAvailable(MyLoveApplication.getInstance()))
			return;
		ApiService.getInstance().fetchMap3(
				MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName,
				MyLoveApplication.uuid, new PhotoWallVipCallback(this)
		);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 200 switches the adapter to type "2" and rebinds it to the shared list;
		// other codes leave the grid as is.
		if (resultCode==200) {
			selectedType="2";
			photoAdapter.setItems(SharedLists.listItems, selectedType);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newphoto);
		// The list is static and shared, so it is emptied before the adapter is bound, keeping
		// items from an earlier visit out of this grid.
		SharedLists.listItems.clear();
		MyLoveApplication.getInstance().addActivity(this);

		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backLayout.setOnClickListener(new PhotoWallCloseListener(this));
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText=(TextView)findViewById(R.id.id_title_name);
		
		titleText.setText("照片墙");
		backText.setText("返回");
		scrollView = (ScrollView) findViewById(R.id.MainGridViewScroll);  
		gridContainer = (LinearLayout) findViewById(R.id.MainGridViewScrollLinear);  
		gridView = (MyGridView) findViewById(R.id.MainGridViewGrid);
		photoAdapter = new PhotoWallAdapter(this);
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
		footerLayout = (LinearLayout) findViewById(R.id.MainGridViewFooterLinear);
	    scrollView.setOnTouchListener(new PhotoWallScrollListener(this));
		loadPhotos();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here stops a dialog from outliving its window when the activity is destroyed
		// while loading.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog=null;
			
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
		 // The first resume follows onCreate, which already called loadPhotos, so only later
		 // resumes reload.
		 if (resumeCount==0) {
			 ++resumeCount;
		}else {
			loadAllPhotos();
		}

	}
}
