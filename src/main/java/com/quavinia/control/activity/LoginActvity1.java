/*
 * Login screen with a title bar that pre-fills an active saved account, validates the input and
 * sends a login request with the stored location. onCreate loads saved accounts into accountList,
 * copies the credentials of entries whose "status" is "1", and reads location strings from the
 * "mylove" preferences. It then calls initViews and buildAccountPopup, which depend on that data.
 * The commit tap trims and checks both fields before doLogin gives the request to ItemService with
 * a Login1Callback. loadingDialog is shared by showLoading, hideLoading and onDestroy. Back raises
 * an exit dialog that uses DismissListener1 and ExitListener1.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ItemService;
import unnamed.NetworkUtils;

public class LoginActvity1 extends Activity implements View.OnClickListener {
	private LinearLayout titleBackLayout;
	private TextView titleBackText;
	private TextView titleText;
	private TextView commitText, registText, findText;
	private LinearLayout arrowLayout, loginLayout;
	EditText nameEdit, pwdEdit;
	
	//经纬度和位置的描述
	String latitude, longitude, location;

	/**
	 * Filled first from the saved account, then replaced on every login tap with the trimmed text
	 * of the two fields; doLogin sends these values.
	 */
	String username, password;// 登录的用户和密码

	// 加载中的提示框
	private Dialog loadingDialog;

	// 标注需要的信息的状态
	private final int statusIdle = 0; // 空置
	private final int statusLoading = 1; // 正在请求
	private final int statusDone = 2; // 请求成功
	private final int statusFailed = 3; // 请求失败

	String extraText;

	private void initViews() {
		titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		arrowLayout = (LinearLayout) findViewById(R.id.arrow_login);
		loginLayout = (LinearLayout) findViewById(R.id.login_ll);
		nameEdit = (EditText) findViewById(R.id.login_name);
		pwdEdit = (EditText) findViewById(R.id.login_pwd);
		commitText = (TextView) findViewById(R.id.login_commit_tv);
		registText = (TextView) findViewById(R.id.login_regist_tv);
		findText = (TextView) findViewById(R.id.login_find_tv);

		// initViews relies on onCreate having already set username and password, so it must run
		// after the account list is read.
		if (!TextUtils.isEmpty(username)) {
			nameEdit.setText(username);
		}
		if (!TextUtils.isEmpty(password)) {
			pwdEdit.setText(password);
		}
		titleBackText.setText("返回");
		titleText.setText("登录");
		// The back bar is hidden, so its titlebar_goback case in onClick fires only if the bar is
		// made visible again; the hardware Back key leads to the exit dialog instead.
		titleBackLayout.setVisibility(View.GONE);
		bindListeners();
	}

	private void bindListeners() {
		titleBackLayout.setOnClickListener(this);
		commitText.setOnClickListener(this);
		registText.setOnClickListener(this);
		findText.setOnClickListener(this);
		arrowLayout.setOnClickListener(this);
	}

	private void doLogin() {
		// 网络异常时只提示，不发起登录
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			// The application context is used, so the toast does not depend on this activity
			// staying visible.
			NewToast.makeText(this.getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Longitude is passed before latitude, right after the credentials and before
			// location. The result goes to a Login1Callback wrapping this activity.
			ItemService.getInstance()
					.login(CommonUtils.getAppId(this.getApplicationContext()),
							CommonUtils.getAppVersionName(this.getApplicationContext()),
							username, password, longitude,latitude,location,
							new Login1Callback(this));
		}
	}

	/**
	 * 显示加载中提示框
	 */
	final void showLoading() {
		// Showing a dialog on a finishing activity is skipped because its window is about to go
		// away.
		if (this == null || this.isFinishing()) {
			return;
		}
		// The previous reference is overwritten on each call, so showLoading and hideLoading are
		// meant to alternate.
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	/**
	 * 隐藏加载中提示框
	 */
	final void hideLoading() {
		// Setting the field to null makes a second call, and the check in onDestroy, do nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * The arrow only opens the account drop-down when saved accounts produced a popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.arrow_login:
			if (accountPopup != null) {
				accountPopup.showAsDropDown(nameEdit);
			}
			break;
		case R.id.login_commit_tv:
			// Trimming first means that input made of spaces fails the emptiness checks.
			username = nameEdit.getText().toString().trim();
			password = pwdEdit.getText().toString().trim();
			if (TextUtils.isEmpty(username)) {
				NewToast.makeText(LoginActvity1.this, R.drawable.fail, "账号不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				NewToast.makeText(LoginActvity1.this, R.drawable.fail, "密码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The length rule lives in CommonUtils.isPasswordLength; failing it stops the tap
			// before any network check or request.
			if (!CommonUtils.isPasswordLength(password)) {
				NewToast.makeText(LoginActvity1.this, R.drawable.fail, "密码格式不正确",
						Toast.LENGTH_SHORT).show();
				return;
			}
			doLogin();
			break;
		case R.id.login_regist_tv:
			SharedPreferences spf = this.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			// With no stored "regWay" the value is "1". Every branch, unknown values included,
			// starts RegistEasyActiviy.
			String regType = spf.getString("regWay", "1");
			if(regType.equals("1")){
				Intent intent = new Intent(this,RegistEasyActiviy.class);
				this.startActivity(intent);
			}else if(regType.equals("2")){
				Intent intent = new Intent(this,RegistEasyActiviy.class);
				this.startActivity(intent);
			}else{
				Intent intent = new Intent(this,RegistEasyActiviy.class);
				this.startActivity(intent);
			}
			break;
		case R.id.login_find_tv:
			startActivity(new Intent(this, FindPwdActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView installs the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		MyLoveApplication.getInstance().addActivity(this);

		ArrayList<HashMap<String, Object>> arrayList = CommonUtils
				.readAccountList(LoginActvity1.this);
		// If nothing was saved, accountList stays empty, and buildAccountPopup then leaves
		// accountPopup null.
		if (arrayList != null && arrayList.size() != 0) {
			accountList.addAll(arrayList);
		}
		if (accountList != null) {
			// When more than one entry is marked "1", the last such entry decides the pre-filled
			// credentials.
			for (int i = 0; i < accountList.size(); i++) {
				HashMap<String, Object> map = accountList.get(i);
				if (map.get("status").equals("1")) {
					this.username = (String) map.get("username");
					this.password = (String) map.get("password");
				}
			}
		}
		SharedPreferences spf=this.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Keys "la", "lo" and "loc" fall back to empty strings and are sent with each login
		// request.
		this.latitude=spf.getString("la", "");
		this.longitude=spf.getString("lo", "");
		this.location=spf.getString("loc", "");

		initViews();
		this.buildAccountPopup();
	}

	/**
	 * Created with the activity object itself, as a field initializer.
	 */
	Handler handler = new LoginHandler(this);

/**
 * 退出提示
 */
	private void showExitDialog() {
		View commonView = LayoutInflater.from(LoginActvity1.this).inflate(
				R.layout.back, null);
		// show() runs before the window content is swapped, because AlertDialog builds its own
		// layout when it is first shown and would replace an earlier one.
		AlertDialog myDialog = new AlertDialog.Builder(LoginActvity1.this)
				.create();
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();
		myDialog.getWindow().setContentView(commonView);
		commonView.findViewById(R.id.dialog_cancle).setOnClickListener(
				new DismissListener1(LoginActvity1.this, myDialog));
		commonView.findViewById(R.id.dialog_ok).setOnClickListener(
				new ExitListener1(LoginActvity1.this, myDialog));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the press of Back is taken over; its release and all other keys reach the default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		super.onDestroy();
		// A loading dialog left open at teardown is dismissed so it does not outlive the window.
		if (this.loadingDialog != null) {
			loadingDialog.dismiss();
			this.loadingDialog = null;
		}

	}

	/**
	 * Null while there are no saved accounts; callers test for null before showing it.
	 */
	PopupWindow accountPopup;
	/**
	 * Each saved account is a map with "username", "password" and "status", plus an optional
	 * "name".
	 */
	ArrayList<HashMap<String, Object>> accountList = new ArrayList<HashMap<String, Object>>();

	private PopupWindow buildAccountPopup() {
		if (this == null || this.isFinishing()) {
			return null;
		}
		View inflatedView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listview = (ListView) inflatedView.findViewById(R.id.list);
		// No accounts means no popup, and accountPopup is left null.
		if (accountList == null || accountList.size() == 0) {
			return null;
		}
		AccountAdapter1 adapter = new AccountAdapter1(this);
		listview.setAdapter(adapter);
		this.accountPopup = new PopupWindow(inflatedView,
				CommonUtils.dpToPx(LoginActvity1.this, 230), LayoutParams.WRAP_CONTENT, false);
		// On older Android releases, PopupWindow closes on outside touches only when it has a
		// background, hence the empty BitmapDrawable.
		this.accountPopup.setBackgroundDrawable(new BitmapDrawable());
		accountPopup.setOutsideTouchable(true);
		accountPopup.setFocusable(true);

		listview.setOnItemClickListener(new AccountItemListener1(this));
		return this.accountPopup;
	}

	/**
	 * Uses the bare username when "name" is null or empty; otherwise it appends the name in
	 * brackets, so "u01" and "A" give "u01(A)".
	 */
	private String[] accountLabels() {
		String[] labels = new String[accountList.size()];
		for (int i = 0; i < accountList.size(); i++) {
			if (accountList.get(i).get("name") == null
					|| TextUtils
							.isEmpty((String) accountList.get(i).get("name"))) {
				labels[i] = (String) accountList.get(i).get("username");
			} else {
				labels[i] = (String) accountList.get(i).get("username") + "("
						+ accountList.get(i).get("name") + ")";
			}
		}
		return labels;
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Counter that limits the automatic drop-down to the first time the window gains focus.
	 */
	int popupShown = 0;
	// 窗口首次获得焦点时弹出账号列表
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Waiting for focus ensures the window is attached and the name field is laid out, which
		// showAsDropDown needs in order to anchor the popup.
		if (hasFocus && accountPopup != null && popupShown == 0) {
			popupShown++;
			accountPopup.showAsDropDown(nameEdit);
		}
	}

}
