/*
 * Lets the user claim phone credit once a task is done. onCreate reads the account and uuid from
 * the "mylove" preferences, and every onStart reloads the task list through a callback given this
 * activity. Commit works only when taskState is "1". It then checks the entered number and opens a
 * confirm dialog whose OK and cancel listeners receive the dialog, and the OK listener also
 * receives the number. Commit stays unclickable until the dialog's cancel listener, or other code,
 * makes it clickable again. claimTask, showLoading and hideLoading are non-private, so classes in
 * this package can call them.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.NoScrollListview;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.TaskInfo2;

public class GetMoneyActivity extends Activity implements View.OnClickListener{

	private TextView backText;
	private TextView titleText;
	private LinearLayout backLayout;
	
	private TextView accountText;  // 当前账号
	private EditText phoneEdit;   // 充值的电话号码
	TextView commitText;   // 提交按钮
	
	NoScrollListview workList; // 任务列表
	private String uuid;
	TextView moneyText;
	
	private String account;
	/**
	 * Starts empty and is never set in this class, so commit is refused until other code stores
	 * "1" here.
	 */
	String taskState = "";
	String workId;
	private Dialog progressDialog;
	ArrayList<TaskInfo2> workItems=null;
	
	private final int stateNone = 0;
	private final int stateOne = 1;
	private final int stateTwo = 2;
	private final int stateThree = 3;
	private final int stateFour = 4;
	private final int stateFive = 5;
	private final int stateSix = 6;
	
	String lastPhone = "";
	String lastCode = "";
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		
		accountText = (TextView) findViewById(R.id.account_tv);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		commitText = (TextView) findViewById(R.id.commit_tv);
		workList = (NoScrollListview) findViewById(R.id.work_list);
		moneyText = (TextView) findViewById(R.id.money_tv);
		
		backText.setText("返回");
		titleText.setText("话费领取");
		
		// account is read in onCreate before initViews runs; with the order reversed this would
		// show null.
		accountText.setText(this.account);
	}
	
	Handler handler = new GetMoneyHandler(this);
	
	private void  bindListeners() {
		backLayout.setOnClickListener(this);
		commitText.setOnClickListener(this);
	}
	
	
	// 从远程加载任务列表
	private void loadTasks() {
		if (GetMoneyActivity.this != null) {
			if (!NetworkUtils.isNetworkAvailable(GetMoneyActivity.this)) {
				NewToast.makeText(GetMoneyActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			} else {
				// uuid is "0" when the preference is missing, because of the default used in
				// onCreate.
				ApiService.getInstance().probeObjectMap3(
						CommonUtils.getAppId(GetMoneyActivity.this),
						CommonUtils.getAppVersionName(GetMoneyActivity.this), this.uuid, new GetMoneyInfoCallback(this));
			}
		}
	}
	
	
	// 领取奖励任务
	final void claimTask(String id) {
		if (GetMoneyActivity.this != null) {
			if (!NetworkUtils.isNetworkAvailable(GetMoneyActivity.this)) {
				NewToast.makeText(GetMoneyActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			} else {
				// 直接领取
				ApiService.getInstance().downloadMap4(
						CommonUtils.getAppId(GetMoneyActivity.this),
						CommonUtils.getAppVersionName(GetMoneyActivity.this), 
						this.uuid, id, new GetMoneyTakeCallback(this));
			}
		}
	}
	
	
	final void showLoading() {
		if (GetMoneyActivity.this != null && !this.isFinishing()) {
			progressDialog = CommonUtils.createLoadingDialog(GetMoneyActivity.this);
			progressDialog.show();
		}
	}
	
	final void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	//  提交
	private void showConfirmDialog(final String code) {
		View view = LayoutInflater.from(this).inflate(R.layout.huafei, null);
		TextView   codeText = (TextView) view.findViewById(R.id.tel_tv);
		codeText.setText("您确认用" + code + "领取话费吗？");

		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The cancel listener makes commit clickable again, because onClick disables it when this
		// dialog opens; back and outside touches both count as cancel.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				commitText.setClickable(true);
			}
		});
		dialog.show();
		// The custom view is set after show(), because AlertDialog builds its own content on first
		// show and would replace a view set earlier.
		dialog.getWindow().setContentView(view);
		
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new GetMoneyDismissListener(this, dialog));
		
		// 确认发送
		view.findViewById(R.id.dialog_ok).setOnClickListener(new GetMoneyConfirmListener(this, code, dialog));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.titlebar_goback:
			finish();
			break;
			
		case R.id.commit_tv:
			// A null taskState, the initial "" and any value other than "1" all block the claim.
			if (this.taskState == null || !(this.taskState.equals("1"))) {
				Toast.makeText(this, "请您先完成任务再进行领取", Toast.LENGTH_SHORT ).show();
				break;
			}
			
			
			String phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "请输入充值的电话号码", Toast.LENGTH_SHORT ).show();
				break;
			} else if (!CommonUtils.isMobileNumber(phone)) {
				Toast.makeText(this, "输入充值的电话号码格式有误", Toast.LENGTH_SHORT ).show();
				break;
			} else {
				showConfirmDialog(phone);
				// Disabled after the dialog opens so that repeated taps cannot stack several
				// confirm dialogs.
				commitText.setClickable(false);
			} 
			
			break;
			
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.get_money);
		MyLoveApplication.getInstance().addActivity(this);
		
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		this.account = sp.getString("account", "");
		// The defaults are "" for account and "0" for uuid when nothing is stored.
		this.uuid = sp.getString("uuid", "0");
		
		initViews();
		bindListeners();
	}
	
	//友盟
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
		super.onStart();
		
		loadTasks();
	}
}
