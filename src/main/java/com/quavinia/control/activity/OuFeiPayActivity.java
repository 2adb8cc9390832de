/*
 * Takes a prepaid card number and password and submits them as payment for the product described
 * by the intent extras. onCreate reads those extras and the stored user id, loads card types from
 * CommonUtils.getCardTypes, then builds the views and click handling; the card-type spinner and
 * text watchers are separate listener classes given this activity. A tap on the submit label
 * checks the fields and calls submitPayment, whose result goes to PayCallback. showLoading and
 * hideLoading manage the progress dialog and are reachable from the callback and handler classes
 * in this package.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.ProductItem;
import unnamed.TypeItem;

/**
 * 卡密支付
 */
public class OuFeiPayActivity extends Activity implements OnClickListener {

	private TextView productText;//购买 
	private TextView productNameText;//购买名称 
	
	private TextView moneyText;//应付现金 

	private TextView payTypeText;//支付方式 
	private LinearLayout lineLayout;//支付方式布局 
	
	private ArrayAdapter<String> typeAdapter;
	private ArrayAdapter<String> moneyAdapter;
	private String[] typeNames;
	private String[] moneyNames;
	
	private Dialog loadingDialog;


	private LinearLayout backLayout;//返回按钮
    private TextView backText;//返回text
    private TextView titleText;//标题

	EditText cardNumberInput;//卡号输入框
    EditText passwordInput;//密码输入框
    private Spinner typeSpinner;//卡类型下拉菜单
    private TextView moneySpinnerText;//钱数
    
    
    /**
     * Filled in onCreate from the map returned by CommonUtils.getCardTypes, under the keys "map"
     * and "array"; typeArray supplies the spinner names.
     */
    HashMap<String, Object> resultMap = null;
	HashMap<String, ArrayList<ProductItem>> map = null;
	ArrayList<TypeItem> typeArray = null;
	ArrayList<ProductItem> productItems = null;
	HashMap<String, String> typeMap = null;

	String typeId = "";// 卡type
	String type = "";// 卡类型
	String moenyId = "";// 卡面值	
	String uuid = "";
	String kahao = "";// 卡号
	/**
	 * Both are taken from the inputs in onClick with every space removed, so "1234 5678" is sent
	 * as "12345678".
	 */
	String password = "";// 密码
	String time;//分钟数
	String type1;
	String money;//money
	String name;//名称 
	String pic;//图片 
	/**
	 * Discount amount from the "jqmoney" extra; submitPayment sends it only when isjq is true and
	 * the value is non-empty and not "0".
	 */
	String jq="0";
	boolean isjq=false;
	String offsetId = "0";//优惠券id
    

	private final int MSG_CARD_FORMAT_ERROR = 4;

	private final int MSG_SUBMIT_NETWORK_ERROR = 5;

	private final int MSG_SUBMIT_SERVER_ERROR = 6;

	private final int MSG_SUBMIT_PASSWORD_ERROR = 7;

	/**
	 * 界面元素初始化
	 */
	private void initViews() {
        
        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        backText = (TextView) findViewById(R.id.title_back_tv);
        titleText=(TextView)findViewById(R.id.id_title_name);
        
        cardNumberInput = (EditText) findViewById(R.id.login_name);
        passwordInput = (EditText) findViewById(R.id.login_pwd);
        
        productText = (TextView) findViewById(R.id.ou_login_tv);
        
        typeSpinner= (Spinner) findViewById(R.id.spinner_type);
        moneySpinnerText= (TextView) findViewById(R.id.spinner_money);
        
        productNameText = (TextView) findViewById(R.id.mypay_product);
        moneyText= (TextView) findViewById(R.id.mypay_money);
        
        payTypeText = (TextView) findViewById(R.id.pay_stype);
        
        lineLayout= (LinearLayout) findViewById(R.id.ll_line);

		backText.setText("返回");
		titleText.setText("支付");
		// Uses name and money, so initViews must run after onCreate has read the intent extras.
		productNameText.setText(name);
		moneyText.setText(money + "元");	
	    payTypeText.setVisibility(View.GONE);
		lineLayout.setVisibility(View.GONE);
		moneySpinnerText.setText(money + "元");
		
		setupTypeSpinner();
		
		cardNumberInput.addTextChangedListener(new CardNumberWatcherA(this));
		passwordInput.addTextChangedListener(new CardNumberWatcherB(this));
		
	}

	/**
	 * 卡类型下拉
	 */
	private void setupTypeSpinner() {
		// One name per TypeItem in list order; an empty list yields a spinner with no items.
		typeNames = new String[typeArray.size()];
		for (int i = 0; i < typeArray.size(); i++) {
			typeNames[i] = typeArray.get(i).getName();
		}
		typeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, typeNames);
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

	}
	

	
	/**
	 * 点击事件
	 */
	private void bindClickListeners() {

		backLayout.setOnClickListener(
				this);
		productText.setOnClickListener(
				this);

	}
	
	
	private void submitPayment() {
		if (!NetworkUtils
				.isNetworkAvailable(getApplicationContext())) {
			NewToast
					.makeText(this,
							R.drawable.cone,
							"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The discount is dropped when absent, zero or not enabled: jq "5" with isjq false is sent
		// as "", and a missing extra leaves jq null, which TextUtils.isEmpty treats as empty.
		if (TextUtils.isEmpty(jq)||jq.equals("0")||!isjq) {
			jq="";
		}
		
		// The coupon id follows the same isjq flag, so it is never sent unless the discount is
		// enabled.
		if (TextUtils.isEmpty(offsetId)||offsetId.equals("0")||!isjq) {
			offsetId="";
		}
		
		// The order of the arguments must match fetchMapElevenArgs exactly. They are all strings, so
		// a swap still compiles but sends the wrong fields.
		ApiClient.getInstance().fetchMapElevenArgs(
				CommonUtils
						.getAppId(getApplicationContext()),
				CommonUtils
						.getAppVersionName(getApplicationContext()),
				uuid,
				type1,
				money,
				time,
				kahao,
				password,
				type,
				jq,
				offsetId,
				new PayCallback(this));
	}
	
	/**
	 * 显示loading
	 */
	final void showLoading(){
		// Skips the dialog while the activity is finishing, since showing a window for a closing
		// activity can fail.
		if (this != null && !this.isFinishing()) {
			loadingDialog = CommonUtils
					.createLoadingDialog(OuFeiPayActivity.this);
			loadingDialog.show();
		}
	}
	
	/**
	 * 隐藏loading
	 */
	final void hideLoading(){
		if (loadingDialog != null) {
			loadingDialog.dismiss();	
			loadingDialog=null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.ou_login_tv:// 提交卡密信息
			// trim followed by replace removes every space, not just the outer ones, so a number
			// typed in groups is still accepted.
			kahao = cardNumberInput.getText().toString().trim().replace(" ", "");
			password = passwordInput.getText().toString().trim().replace(" ", "");
			
			if (TextUtils.isEmpty(kahao)) {
				NewToast
				.makeText(this,
						R.drawable.fail,
						"卡号不能为空", Toast.LENGTH_SHORT).show();
				 return;
			}

			if (TextUtils.isEmpty(password)) {
				NewToast
				.makeText(this,
						R.drawable.fail,
						"密码不能为空", Toast.LENGTH_SHORT).show();
				 return;
			}			

			// type starts as an empty string, so this check fails until something assigns a card
			// type.
			if (TextUtils.isEmpty(type)) {
				NewToast
				.makeText(this,
						R.drawable.fail,
						"卡类型不能为空", Toast.LENGTH_SHORT).show();
				 return;
			}			
		
			submitPayment();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.oufei);
		MyLoveApplication.getInstance().addActivity(this);
	    // Same "mylove" preferences key as the photo wall; an absent id is sent as an empty
	    // string.
	    uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "");
		time=getIntent().getStringExtra("time");
		type1=getIntent().getStringExtra("type");
		money=getIntent().getStringExtra("money");
		name=getIntent().getStringExtra("name");
		pic=getIntent().getStringExtra("pic");
        jq= getIntent().getStringExtra("jqmoney");
        isjq=  getIntent().getBooleanExtra("isjq", false);
        offsetId=getIntent().getStringExtra("offsetid");
		// Must run before initViews, because setupTypeSpinner reads typeArray.size().
		resultMap = CommonUtils.getCardTypes();
		map = (HashMap<String, ArrayList<ProductItem>>) resultMap.get("map");
		typeArray = (ArrayList<TypeItem>) resultMap.get("array");

		initViews();
		
		bindClickListeners();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog=null;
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

	/**
	 * Created when the activity object is constructed, before onCreate, and given this activity.
	 */
	Handler handler = new PayHandler2(this);

}
