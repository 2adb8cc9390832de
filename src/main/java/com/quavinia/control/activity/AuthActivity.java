/*
 * Shows the user's verification screen for phone, email and real name. onCreate binds the views
 * and sends all four clickable rows to onClick, and onStart fetches the status through ApiService,
 * with AuthCallback handling the reply. onClick reads the MessageInfo in userInfo: each row checks
 * its status string, shows a toast when it is missing or "3", and otherwise opens the matching
 * edit screen. maskString hides the middle of a string with asterisks.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.MessageInfo;
import unnamed.NetworkUtils;

public class AuthActivity extends Activity implements View.OnClickListener{
	private RelativeLayout nameLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout emailLayout;
	private LinearLayout backLayout;
	TextView phoneText;
	TextView emailText;
	private TextView nameText;
	private TextView backText;
	private TextView titleText;
	TextView phoneTextAlt;
	TextView emailTextAlt;
	TextView nameTextAlt;
	String statusText;
	HashMap<String, Object> params ;
	/**
	 * Starts as null, and each row in onClick shows the incomplete-info toast until it is set.
	 */
	MessageInfo userInfo;
	private final int statusNone =0;
	private final int statusOk = 1;
	private final int statusPending = 2;
	private final int statusRejected =3;
	private String userUuid;
	private Dialog loadingDialog;
	Handler uiHandler= new AuthHandler(this);
	
	/**
	 * Keeps the first three and last three characters and replaces every one in between. For
	 * example, "12345678901" (11 chars) has indices 3 to 7 masked, giving "123*****901". Strings
	 * of six or fewer characters come back unchanged, and null gives "".
	 */
	final String maskString(String in){
		String result ="";
		if(in != null){
			char[] chs = in.toCharArray();		
		    for(int i=3;i<chs.length-3;i++){
		    	chs[i] = '*';
		    }
		    result = String.valueOf(chs);
		}
		return result;	   
	}
	
	/**
	 * Must run before setListeners, which calls methods on the layouts bound here.
	 */
	private void initViews(){
		backLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
		backText = (TextView)findViewById(R.id.title_back_tv);
		titleText = (TextView)findViewById(R.id.id_title_name);
		phoneLayout = (RelativeLayout)findViewById(R.id.update_phone);
		emailLayout = (RelativeLayout)findViewById(R.id.update_email);
		nameLayout = (RelativeLayout)findViewById(R.id.update_name);
		phoneText = (TextView) findViewById(R.id.auth_phone_tv);
		phoneTextAlt = (TextView) findViewById(R.id.auth_phone_tv_);
		emailText = (TextView) findViewById(R.id.auth_email_tv);
		emailTextAlt = (TextView) findViewById(R.id.auth_email_tv_);
		nameText = (TextView) findViewById(R.id.auth_name_tv);
		nameTextAlt = (TextView) findViewById(R.id.auth_name_tv_);
		backText.setText("返回");
		titleText.setText("我的认证");
	}
	
	/**
	 * All four rows share this activity's onClick, which tells them apart by view id.
	 */
	private void setListeners(){
		backLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		
	}

	 final void showLoading() {
			if (this != null && !this.isFinishing()) {
				this.loadingDialog = CommonUtils.createLoadingDialog(this);
				this.loadingDialog.show();			
			}
		}
		final void hideLoading() {
			if (this.loadingDialog != null) {
	            this.loadingDialog.dismiss();
	            loadingDialog = null;
	       }
			
			
		}
	
	/**
	 * Called from every onStart, so returning from an edit screen refreshes the status. Without a
	 * network it shows a toast and leaves userInfo unchanged.
	 */
	private void fetchAuthInfo(){
			if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
				NewToast toast = NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}		
			ApiService.getInstance().notifyObjectMap3(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid,
					new AuthCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.update_phone:
			// getSender() holds the phone status here. Only status "2" (bound) passes the existing
			// number on, and any other status sends an empty string.
			if( userInfo !=null && !TextUtils.isEmpty(userInfo.getSender())){
				// Status "3" stops the user from resubmitting, as the toast says the number is
				// under review. Any other non-empty status opens ChangePhone and passes the status
				// on.
				if(userInfo.getSender().equals("3")){
					NewToast toast = NewToast.makeText(this,R.drawable.fail,"亲，您的手机号码目前正在审核状态，请不要重复提交哦", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					Intent intent = new Intent(AuthActivity.this,ChangePhone.class);
					intent.putExtra("status", userInfo.getSender());
				    if(userInfo.getSender().equals("2")){
				    	intent.putExtra("phone", userInfo.getContent());
				    }else{
				    	intent.putExtra("phone", "");
				    }
				    startActivity(intent);
				}
			}else{
				NewToast toast = NewToast.makeText(this,R.drawable.fail,"用户信息不完整，此功能暂不能操作", Toast.LENGTH_SHORT);
			    toast.show();
			}
			break;
		case R.id.update_email:
			// getSendTime() holds the email status, and getReceiver() holds the email value when
			// the status is "2".
			if( userInfo !=null && !TextUtils.isEmpty(userInfo.getSendTime())){
				// Same rule as the phone row: "3" blocks, and any other non-empty status opens
				// ChangeEmailActivity with the status.
				if(userInfo.getSendTime().equals("3")){
					NewToast toast = NewToast.makeText(this,R.drawable.fail,"亲，您的邮箱目前正在审核状态，请不要重复提交哦", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					Intent intent = new Intent(AuthActivity.this,ChangeEmailActivity.class);
					intent.putExtra("status", userInfo.getSendTime());
					if(userInfo.getSendTime().equals("2")){
						intent.putExtra("email", userInfo.getReceiver());
					}else{
						intent.putExtra("email", "");
					}
					startActivity(intent);
					
				}
			}else{
				NewToast toast = NewToast.makeText(this,R.drawable.fail,"用户信息不完整，此功能暂不能操作", Toast.LENGTH_SHORT);
			    toast.show();
			}
			break;
		case R.id.update_name:
			// The name row reads its status from getMessageType and opens AuthNameActivity without
			// passing any extras.
			if( userInfo !=null && !TextUtils.isEmpty(userInfo.getMessageType())){
				if(userInfo.getMessageType().equals("3")){
					NewToast toast = NewToast.makeText(this,R.drawable.fail,"亲，实名认证目前正在审核状态，请不要重复提交哦", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					startActivity(new Intent(AuthActivity.this, AuthNameActivity.class));
				}
			}else{
				NewToast toast = NewToast.makeText(this,R.drawable.fail,"用户信息不完整，此功能暂不能操作", Toast.LENGTH_SHORT);
			    toast.show();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.auth);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences test=getSharedPreferences("mylove",Context.MODE_PRIVATE);  
		// A missing uuid falls back to "0", which is then sent with the fetch in onStart.
		userUuid=  test.getString("uuid", "0");
		initViews();
		setListeners();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog left open when the activity is destroyed.
		if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
       }
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The fetch runs after super.onStart and again every time the screen returns to the
		// foreground.
		fetchAuthInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
