/*
 * Shows a grid of goods that can be exchanged for points, together with the user's score total,
 * and submits exchange requests. onCreate reads the user's uuid from the "mylove" preferences
 * (default "0"), binds the views, attaches the adapter and requests the goods list for that uuid.
 * Taps on grid items go to ScoreMallItemClickListener. showExchangeDialog opens a dialog with a
 * quantity picker and a contact field, and its OK button hands the chosen item to
 * ScoreMallExchangeClickListener. submitExchange sends the goods id, quantity and contact with the
 * same uuid. The package-private fields (list, adapter, score, dialog widgets, handler) are the
 * state shared with those helper classes.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.GoodsItem;
import unnamed.NetworkUtils;
import unnamed.ScoreMallAdapter;

public class ScoreMallActivity extends Activity {
	
	private LinearLayout goBackLayout;
	private TextView backText;
	private TextView titleText;
	private GridView gridView;
	private TextView totalScoreText;
	
	private String uuid;
	private Dialog loadingDialog;
	
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	
	private boolean loaded;
	
	/**
	 * Package-private so the helper classes can read and fill it; nothing in this class adds to
	 * it.
	 */
	ArrayList<GoodsItem> goodsList = new ArrayList<GoodsItem>();
	ScoreMallAdapter goodsAdapter;
	
	AlertDialog exchangeDialog;
	
	/**
	 * Starts at 0; this class only reads it, in refreshTotalScore.
	 */
	int totalScore = 0;
	
	private TextView descText;
	EditText contactEdit;
	NumberPicker numberPicker;
	String contact;
	/**
	 * Prefilled into the contact field each time the exchange dialog opens; starts empty.
	 */
	String contactText = "";
	
    Handler handler = new ScoreMallHandler(this);
	
    /**
     * Requests the goods list for this uuid; ScoreMallLoadCallback handles the reply. Returns early
     * with a toast when there is no network.
     */
    private void loadGoodsList(){
		
		// Stops a request from being sent once the activity is closing.
		if(this == null || isFinishing()) return;
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// uuid comes from preferences and is "0" when none is stored.
		ApiService.getInstance().submitObjectMap3(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, new ScoreMallLoadCallback(this));
    }
    
    void showExchangeDialog(GoodsItem item){
    	
		LayoutInflater inflater = LayoutInflater.from(this); 
		View v = inflater.inflate(R.layout.score_mall_dialog, null);
		exchangeDialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced with v. The widgets below are
		// looked up in v, so they are the ones that appear on screen.
		exchangeDialog.setView(getLayoutInflater().inflate(R.layout.score_mall_dialog, null));
		exchangeDialog.setCanceledOnTouchOutside(true);
    	exchangeDialog.show();
    	exchangeDialog.getWindow().setContentView(v);
    	contactEdit = (EditText)v.findViewById(R.id.et_contact);
    	contactEdit.setText(contactText);
    	descText = (TextView)v.findViewById(R.id.tv_desc);
    	descText.setText(item.getDescription());
    	numberPicker = (NumberPicker)v.findViewById(R.id.np_num);
    	// Limits the quantity to 1 through 10 and starts it at 1.
    	numberPicker.setMaxValue(10);
    	numberPicker.setMinValue(1);
    	numberPicker.setValue(1);
    	v.findViewById(R.id.dialog_cancel).setOnClickListener(new ScoreMallDismissClickListener(this));
    	// The item travels with the OK listener so the exchange refers to the goods that were
    	// tapped.
    	v.findViewById(R.id.dialog_ok).setOnClickListener(new ScoreMallExchangeClickListener(this, item));
    }
    
    void submitExchange(String goodsID, String num, String contactText){
    	if(this == null || isFinishing()) return;
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Quantity and contact go as strings together with the app id, version name and uuid;
		// ScoreMallTotalCallback receives the reply.
		ApiService.getInstance().deleteObjectMap6(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, goodsID, num, contactText, new ScoreMallTotalCallback(this));
    }
    
	private void initViews(){
		
		goBackLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
		goBackLayout.setOnClickListener(new ScoreMallBackClickListener(this));
		backText = (TextView)findViewById(R.id.title_back_tv);
		backText.setText("返回");
		titleText = (TextView)findViewById(R.id.id_title_name);
		titleText.setText("积分商城");
		totalScoreText = (TextView)findViewById(R.id.tv_total);
		gridView = (GridView)findViewById(R.id.info_list);
		gridView.setOnItemClickListener(new ScoreMallItemClickListener(this));
		
	}

	void refreshTotalScore(){
		// Needs initViews to have run, because totalScoreText is bound there.
		totalScoreText.setText(String.valueOf(totalScore));
	}
	/**
	 * Loading Bar
	 */
	void showProgress(){
		if(this == null || isFinishing()) return;
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
	
	void hideProgress(){
		// Null-safe and clears the reference, so calling it again, or without a dialog shown, does
		// nothing.
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.score_mall);
		// Registers this activity with the application object.
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = settings.getString("uuid", "0");
		// initViews must run first because gridView is only found there; the list request goes out
		// last, once the adapter is attached.
		initViews();
		goodsAdapter = new ScoreMallAdapter(this);
		gridView.setAdapter(goodsAdapter);
		loadGoodsList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Paired with MobclickAgent.onResume in onResume for the analytics session.
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}

}
