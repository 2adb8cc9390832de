/*
 * Shows one picture full screen from the "url" intent extra. onCreate first tries a cached copy
 * under /sdcard/.cachepic/, named by FileNameUtil.getFileName(url) plus the URL's extension, and
 * falls back to the image loader when no bitmap can be decoded. A tap on the root layout goes to
 * BigPicCloseClickListener and a long press to BigPicLongClickListener. saveImageToLocal asks for
 * confirmation and hands the URL to SaveImageDialogClickListener.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.quavinia.control.base.MyLoveApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.ImageUtils;

// 浏览图片的类
public class ChatBigPicActivity extends Activity {

	ImageView pictureView;
	String imageUrl;
	Dialog progressDialog;
	private final  int  msgLoaded=1001;
	private final  int  msgSaved=1002;
	private final  int  msgSaveFailed=1003;
	
	Handler uiHandler = new BigPicHandler(this);

	 
	/** 显示Progress框 */
	final void showProgress() {

		// Returns without a dialog once the activity is finishing.
		if ((this == null) || isFinishing()) {
			return;
		}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	// 加载图片
	private void loadImage(ImageView imageView, String imageUrl) {
		// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory. The
		// moren drawable stands in while the image loads, for an empty URL and on failure, and
		// results are cached in memory and on disc.
		ImageUtils.getImageLoader().displayImage(imageUrl, imageView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}

	/** 隐藏Progress框 */
	final void hideProgress() {

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected void saveImageToLocal(final String imageUrl) {
		AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(this);
		// The message names sdcard/Mypics/ as the target folder; the copy itself happens in
		// SaveImageDialogClickListener.
		alertbBuilder.setMessage("确认将这张图片保存本地吗？\n保存路径：sdcard/Mypics/");
		alertbBuilder.setTitle("保存本地");
		alertbBuilder.setPositiveButton("确认",
				new SaveImageDialogClickListener(this,
						imageUrl));
		alertbBuilder.setNegativeButton("取消",
				new DismissDialogClickListener(this));
		AlertDialog alertDialog = alertbBuilder.create();
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chatbigpic);
		MyLoveApplication.getInstance().addActivity(this);
		
		Intent intent = getIntent();
		imageUrl = intent.getStringExtra("url");
		pictureView = (ImageView) findViewById(R.id.gallery_iv);
		// The extension is taken from the last "." in the URL. Example: "…/photo.jpg" gives
		// ".jpg", so the URL must be non-null and contain a dot.
		String filename = FileNameUtil.getFileName(imageUrl)
				+ imageUrl.substring(imageUrl.lastIndexOf("."));
		/* 根据文件名称找图片 */
		Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/.cachepic/"
				+ filename);
		 
		// decodeFile returns null when the cached file is missing or unreadable, which sends the
		// view to the network loader instead.
		if (bitmap == null) {
			loadImage(pictureView, imageUrl);
		} else {
			pictureView.setImageBitmap(bitmap);
		}
		
		findViewById(R.id.ll).setOnClickListener(
				new BigPicCloseClickListener(this));
		findViewById(R.id.ll).setOnLongClickListener(new BigPicLongClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it does not outlive the activity
		// window.
		if(progressDialog!=null){ 
			progressDialog.dismiss();
			progressDialog=null;
		}
		super.onDestroy();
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
