/*
 * Another full-screen photo pager, this one backed by GalleryAdapter, which receives the vip
 * value, the pager and the picture count from the intent. On every start except the first,
 * loadAllPictures empties SharedLists.listItems and requests each picture by number.
 * BigPicsListCallback handles each response.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.GalleryAdapter;
import unnamed.NetworkUtils;
import unnamed.SharedLists;

public class BigPicsDetailActivity1 extends Activity {
    private RelativeLayout titleLayout;
    private LinearLayout backLayout,bottomLayout;
    private TextView backText, titleText;
    
    private int selectedIndex,picCount;
    String vipStatus;
    
   
    private ViewPager viewPager;    
    GalleryAdapter picAdapter;
    int startCount = 0;
    
    Dialog loadingDialog;
    Handler handler = new BigPicsListHandler(this);
    
    private void loadPicture(int index){
    	if(NetworkUtils.isNetworkAvailable(MyLoveApplication.getInstance())){
		    // The server index is one-based: pager position 0 is requested as 1, so a count of 3
		    // asks for 1, 2 and 3.
		    ApiService.getInstance().fetchObjectMapWithIndex(MyLoveApplication.getInstance().appId, MyLoveApplication.getInstance().versionName, MyLoveApplication.uuid, index+1, 
		    		new BigPicsListCallback(this));
    	}
    }
    
    private void showLoading(){
    	loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
    }
    
    private void dismissLoading(){
    	if(loadingDialog != null){
    		loadingDialog.dismiss();
    		loadingDialog = null;
    	}
    }
    
    private void initViews(){
        titleLayout = (RelativeLayout)findViewById(R.id.id_layout_title);     
        titleLayout.setVisibility(View.GONE);
        
        backLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
        
        bottomLayout = (LinearLayout)findViewById(R.id.ll);
        bottomLayout.setVisibility(View.GONE);
        
    	backText = (TextView)findViewById(R.id.title_back_tv);
    	titleText = (TextView)findViewById(R.id.id_title_name);
    	viewPager = (ViewPager)findViewById(R.id.gallery);    
        
        backText.setText("返回");
        titleText.setText("生活照");
        
        picAdapter = new GalleryAdapter(this, vipStatus, viewPager, picCount);
		viewPager.setAdapter(picAdapter);
		
		viewPager.setCurrentItem(selectedIndex);

    }
    
    private void setListeners(){
        backLayout.setOnClickListener(new BigPicsDetail1CloseListener(this));
    }
    
	public void loadAllPictures(){
		showLoading(); 

		// The shared list is cleared before any request, so entries from an earlier load are not
		// mixed with the new ones.
		SharedLists.listItems.clear();
			// When picCount is 0, no request is made.
			for(int i=0 ; i<picCount; i++){
					loadPicture(i);
			}
			// The dialog is dismissed as soon as the loop has issued the calls.
			dismissLoading();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.picsdetail1);
        MyLoveApplication.getInstance().addActivity(this);     
        Intent intent = getIntent();
    	selectedIndex = intent.getIntExtra("select",0);
        picCount = intent.getIntExtra("count", 0);
        vipStatus = intent.getStringExtra("vip");
    	
        initViews();
        setListeners();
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
    
    @Override
    protected void onStart() {
        // The first start follows onCreate and is skipped, while later starts after the screen was
        // stopped reload every picture. This check runs before super.onStart().
        if(startCount == 0){
        	startCount++;
        }else{
        	loadAllPictures();
        }
    	super.onStart();
    }
}
