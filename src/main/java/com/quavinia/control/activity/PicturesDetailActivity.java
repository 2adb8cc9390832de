/*
 * Shows a read-only image pager that opens at the "select" index. The title shows the position
 * against one of two shared lists in SharedLists, picked by the "from" extra. Back presses and
 * page changes are handled by listener objects given this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ImageUtils;
import unnamed.SharedLists;

public class PicturesDetailActivity extends Activity{
	private LinearLayout titleBackLayout;
	private TextView titleBackText;
	TextView titleNameText;
	private ViewPager galleryPager;
	RelativeLayout titleLayout;
	private int selectIndex;
	String fromSource;
	boolean isFirstLoad = true;

	private void initViews(){
		titleLayout=(RelativeLayout)findViewById(R.id.id_layout_title);
		titleBackLayout=(LinearLayout)findViewById(R.id.titlebar_goback);
		titleBackText=(TextView)findViewById(R.id.title_back_tv);
		titleNameText=(TextView)findViewById(R.id.id_title_name);
		galleryPager=(ViewPager)findViewById(R.id.gallery);
		PicturesDetailPagerAdapter adapter=new PicturesDetailPagerAdapter(this,PicturesDetailActivity.this);
		galleryPager.setAdapter(adapter);
		// The pager is positioned before the title text is set, so both start from the same
		// selectIndex.
		galleryPager.setCurrentItem(selectIndex);
		titleBackText.setText("返回");
		// "1" counts against pendingItems, and anything else against historyItems; for example
		// select 2 with 7 pending items shows "3/7".
		if(fromSource.equals("1"))
			titleNameText.setText(selectIndex+1+"/"+SharedLists.pendingItems.size());
		else
			titleNameText.setText(selectIndex+1+"/"+SharedLists.historyItems.size());
		
		titleBackLayout.setOnClickListener(new PicturesDetailBackListener(this));
		galleryPager.setOnPageChangeListener(new PicturesDetailPageChangeListener(this));
	}
	
	/**
	 * Package-private so other classes in this package can load images with the same
	 * default-drawable, RGB_565 and caching options.
	 */
	final void showImage(final ImageView image, final String faceUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(faceUrl, image, options);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.picsdetail9);
		MyLoveApplication.getInstance().addActivity(this);
		
		Intent intent=getIntent();
		// Missing "select" extra means the first page.
		selectIndex=intent.getIntExtra("select", 0);
		fromSource=intent.getStringExtra("from");
		
		// Runs after both extras are read, since it uses selectIndex and calls equals on
		// fromSource.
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
