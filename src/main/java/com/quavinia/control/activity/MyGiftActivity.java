/*
 * Shows the gifts the user has received in a pull-to-refresh list, under a title bar with back and
 * points-mall actions. onCreate first reads the user's sex and uuid from two preference files,
 * then builds the views, fires the first request, and only then attaches the adapter. loadGifts
 * asks ApiService for the page held in page, and the result goes to a GiftListCallback3 built on
 * this activity. The list state (gifts, page, loadMode, lastGiftId, totalText, giftAdapter) is
 * package-visible, so the helper classes given this activity can reach it.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.GiftListAdapter;
import unnamed.NetworkUtils;
import unnamed.UserProfile2;

public class MyGiftActivity extends Activity {
    
    private LinearLayout goBackLayout;
	private TextView backText;
	private TextView titleText;
	private TextView saveText;
	
	private Dialog loadingDialog;
	
	private final int codeOne=1;
	private final int codeTwo=2;
	private final int codeThree=3;
	private final int codeFour=4;
	private final int codeFive=5;
	private String uuid;
	String sex;
	
	XListView giftList;
	GiftListAdapter giftAdapter;
	ArrayList<UserProfile2> gifts=new ArrayList<UserProfile2>();
	/**
	 * Page numbering starts at 1, and loadGifts sends whatever value this holds when it runs.
	 */
	int page=1;
	int loadMode=1;
	TextView totalText;
	/**
	 * Starts as the string "0", not null.
	 */
	String lastGiftId="0";
	String extra;
	
	// Requests the current page of received gifts
	final void loadGifts(){
    	
    	// Skips the request once the activity is finishing, so no toast or call is made for a
    	// screen that is closing.
    	if(this==null||isFinishing()){
    		return;
    	}
    	
    	// With no network, it shows a toast and returns before any request, leaving page and the
    	// list as they were.
    	if(!NetworkUtils.isNetworkAvailable(this)){
	    	NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
	    	return;
	    }
    	
    	// page is sent as text, so page 1 goes out as "1". uuid is "0" when the mylove file holds
    	// no uuid.
    	ApiService.getInstance().notifyObjectMap4(
    			CommonUtils.getAppId(this), 
    			CommonUtils.getAppVersionName(this),
    			uuid,
    			String.valueOf(page),
    			new GiftListCallback3(this));

    }
	
	/**
	 * Built at field initialisation, before onCreate runs, with this activity passed in.
	 */
	Handler handler = new GiftHandler2(this);

    private void initViews(){

    	goBackLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
    	goBackLayout.setOnClickListener(new GiftCloseClickListener(this));
    	
    	backText = (TextView)findViewById(R.id.title_back_tv);
    	backText.setText("返回");
    	titleText = (TextView)findViewById(R.id.id_title_name);
    	titleText.setText("我收到的礼物");
    	saveText = (TextView)findViewById(R.id.title_save_tv);
    	saveText.setText("积分商城");
    	
    	// sex must already be set, as onCreate does first, or this throws a NullPointerException.
    	// With the default "1" (no stored value), the points-mall label is hidden.
    	if(sex.equals("1")){
    		saveText.setVisibility(View.GONE);
    	}else{
    		saveText.setVisibility(View.VISIBLE);
    	}
    	saveText.setOnClickListener(new ScoreMallClickListener(this));
    	
    	giftList = (XListView)findViewById(R.id.lv_info_list);
		// Both pull-to-load-more and pull-to-refresh are enabled, and both gestures report to
		// GiftListRefreshListener.
		giftList.setPullLoadEnable(true);
		giftList.setPullRefreshEnable(true);
		giftList.setXListViewListener(new GiftListRefreshListener(this));
		
		totalText = (TextView)findViewById(R.id.tv_total);
		
    }
    
    /**
     * Each call creates and shows a new dialog and overwrites the field, so pair every call with
     * hideLoading; otherwise an earlier dialog is no longer reachable.
     */
    final void showLoading() {
    	if(this==null||isFinishing()){
    		return;
    	}
    	
		loadingDialog =CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
	
    /**
     * Clearing the field makes repeat calls do nothing after the first dismissal.
     */
    final void hideLoading(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mygift);
        MyLoveApplication.getInstance().addActivity(this);
        // Sex comes from the select file and uuid from the mylove file. Both are read before
        // initViews and loadGifts, which use them.
        sex=getSharedPreferences("select", Context.MODE_PRIVATE).getString("usersex", "1");
        SharedPreferences users=getSharedPreferences("mylove",Context.MODE_PRIVATE);
		uuid=users.getString("uuid", "0");
        initViews();
        loadGifts();
        // The adapter is created only after loadGifts has issued its request.
        giftAdapter=new GiftListAdapter(this);
        giftList.setAdapter(giftAdapter);
    }

	            
    @Override
    protected void onDestroy() {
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


    @Override
    protected void onRestart() {
        super.onRestart();
      }

}
