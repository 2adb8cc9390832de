/*
 * Shows a prompt to upload a profile photo, then moves on to the question screen once the photo
 * screen reports success. initViews sets the title and description from the stored "usersex"
 * preference, and bindListeners routes the back bar and the photo link to onClick. The photo link
 * opens PostPicActivity for a result. onActivityResult checks the returned "result" extra before
 * it opens HongniangQuestionActivity and closes this screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 免费领取服务界面，上传头像成功后进入红娘问答界面
 */
public class HongniangSuccActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout goBackLayout;
	private TextView backText,titleText,faceText;
	private String uuid;
	
	private Dialog progressDialog;
	
	//标注需要的信息的状态
    private final int statusIdle=0; //空置
    private final int statusLoading=1; //正在请求
    private final int statusDone=2; //请求成功
    private final int statusFailed=3; //请求失败
    
    //描述
    private TextView descText;
    
    private String extraText="";
    
    private LinearLayout bottomLayout;
	
	private void initViews(){
		goBackLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
		backText = (TextView)findViewById(R.id.title_back_tv);
		titleText = (TextView)findViewById(R.id.id_title_name);
		descText = (TextView)findViewById(R.id.tv_desc);
		faceText = (TextView)findViewById(R.id.tv_face);
		
		// A missing "usersex" key falls back to "1", so a user with no stored value gets the 收信宝
		// wording rather than the 红娘 wording.
		String sex = getSharedPreferences("select", Context.MODE_PRIVATE).getString("usersex", "1");
		if("1".equals(sex)){
			titleText.setText("免费领取收信宝服务");
			descText.setText("亲，上传头像收信宝服务才能生效哦！");
		}else{
			titleText.setText("免费领取红娘服务");
			descText.setText("亲，上传头像红娘服务才能生效哦！");
		}
			
		backText.setText("返回");
		bindListeners();
	}
	private void bindListeners(){
		goBackLayout.setOnClickListener(this);
		faceText.setOnClickListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 200 must match the request code that onClick passes to startActivityForResult;
		// results under any other code are ignored.
		switch (requestCode) {
		case 200:
            // A cancelled or failed upload returns no data or a result other than "1", so the user
            // stays here and can tap the photo link again.
            if(data!=null && "1".equals(data.getStringExtra("result"))){
            	//头像上传成功，进入引导服务界面
            	startActivity(new Intent(this,HongniangQuestionActivity.class));
            	// Finishing removes this prompt from the back stack, so pressing Back on the
            	// question screen does not return to it.
            	finish();
            }
            break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.tv_face:
			//上传头像
			Intent getpic1=new Intent(this, PostPicActivity.class);
			getpic1.putExtra("from", "");
            startActivityForResult(getpic1, 200);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hongniang_succ);
		
		MyLoveApplication.getInstance().addActivity(this);
		// uuid is read before initViews runs; an absent key leaves it as an empty string.
		SharedPreferences settings=getSharedPreferences("mylove",Context.MODE_PRIVATE);
		this.uuid=settings.getString("uuid", "");
		initViews();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed and cleared so that it does not outlive the activity's window.
		if(this.progressDialog!=null){
			progressDialog.dismiss();
			this.progressDialog=null;
		}
	}
	
	public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
