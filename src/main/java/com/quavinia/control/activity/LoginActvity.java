/*
 * Full-screen login form that pre-fills a saved account, checks the input and sends a login
 * request along with the stored location. onCreate reads saved accounts into accountList and takes
 * the credentials of entries marked active. It then loads location strings from preferences and
 * only then runs initViews and buildAccountPopup, so the fields and the drop-down see that data.
 * The commit button validates both fields before doLogin passes the request to ItemService with a
 * LoginCallback2. showLoading and hideLoading manage loadingDialog, and handler wraps this
 * activity in a LoginResultHandler. Back opens an exit dialog instead of closing the screen.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class LoginActvity extends Activity implements View.OnClickListener {
	private ImageView commitImage;
	private TextView registText, findText;
	private LinearLayout arrowLayout, loginLayout;
	EditText nameEdit, pwdEdit;
	
	//经纬度和位置的描述
	String latitude, longitude, location;

	/**
	 * First set from the saved account in onCreate. Each login tap replaces them with the trimmed
	 * field text, and doLogin sends these fields without reading the inputs again.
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
		arrowLayout = (LinearLayout) findViewById(R.id.arrow_login);
		loginLayout = (LinearLayout) findViewById(R.id.login_ll);
		nameEdit = (EditText) findViewById(R.id.login_name);
		pwdEdit = (EditText) findViewById(R.id.login_pwd);
		commitImage = (ImageView) findViewById(R.id.login_commit_tv);
		registText = (TextView) findViewById(R.id.login_regist_tv);
		findText = (TextView) findViewById(R.id.login_find_tv);

		// onCreate must set username and password before this runs, which is why initViews is
		// called after the account list is read.
		if (!TextUtils.isEmpty(username)) {
			nameEdit.setText(username);
		}
		if (!TextUtils.isEmpty(password)) {
			pwdEdit.setText(password);
		}
		bindListeners();
	}

	private void bindListeners() {
		commitImage.setOnClickListener(this);
		registText.setOnClickListener(this);
		findText.setOnClickListener(this);
		arrowLayout.setOnClickListener(this);
	}

	private void doLogin() {
		// 网络异常时只提示，不发起登录
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			// The toast uses the application context, so it does not depend on this activity
			// staying on screen.
			NewToast.makeText(this.getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Arguments go in this order: app id, version name, user, password, then longitude
			// before latitude, then location. The outcome is handed to a LoginCallback2 built
			// around this activity.
			ItemService.getInstance()
					.login(CommonUtils.getAppId(this.getApplicationContext()),
							CommonUtils.getAppVersionName(this.getApplicationContext()),
							username, password, longitude,latitude,location,
							new LoginCallback2(this));
		}
	}

	/**
	 * 显示加载中提示框
	 */
	final void showLoading() {
		// Skips the dialog once the activity is finishing, because its window is going away.
		if (this == null || this.isFinishing()) {
			return;
		}
		// Each call replaces loadingDialog with a new dialog, so calls to showLoading and
		// hideLoading should come in pairs.
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	/**
	 * 隐藏加载中提示框
	 */
	final void hideLoading() {
		// Clearing the field makes repeated calls, and the later check in onDestroy, do nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Views are routed by id. The popup arrow does nothing when no saved accounts were found,
	 * because accountPopup is then null.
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
			// Both values are trimmed before the checks, so input made only of spaces counts as
			// empty.
			username = nameEdit.getText().toString().trim();
			password = pwdEdit.getText().toString().trim();
			if (TextUtils.isEmpty(username)) {
				NewToast.makeText(LoginActvity.this, R.drawable.fail, "账号不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(password)) {
				NewToast.makeText(LoginActvity.this, R.drawable.fail, "密码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// After the emptiness checks the password must also pass CommonUtils.isPasswordLength;
			// only then is any network call made.
			if (!CommonUtils.isPasswordLength(password)) {
				NewToast.makeText(LoginActvity.this, R.drawable.fail, "密码格式不正确",
						Toast.LENGTH_SHORT).show();
				return;
			}
			doLogin();
			break;
		case R.id.login_regist_tv:
			SharedPreferences spf = this.getSharedPreferences("mylove", Context.MODE_PRIVATE);
			// "regWay" defaults to "1". Every value, including unknown ones, opens
			// RegistEasyActiviy.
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView, which is why the no-title and
		// full-screen flags come first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.login1);

		MyLoveApplication.getInstance().addActivity(this);

		ArrayList<HashMap<String, Object>> arrayList = CommonUtils
				.readAccountList(LoginActvity.this);
		// A null or empty result leaves accountList empty, and buildAccountPopup then returns
		// null.
		if (arrayList != null && arrayList.size() != 0) {
			accountList.addAll(arrayList);
		}
		if (accountList != null) {
			// If several entries have "status" "1", the last one wins, because the loop keeps
			// overwriting username and password.
			for (int i = 0; i < accountList.size(); i++) {
				HashMap<String, Object> map = accountList.get(i);
				if (map.get("status").equals("1")) {
					this.username = (String) map.get("username");
					this.password = (String) map.get("password");
				}
			}
		}
		SharedPreferences spf=this.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Keys "la", "lo" and "loc" each default to an empty string; the values go out with every
		// login request.
		this.latitude=spf.getString("la", "");
		this.longitude=spf.getString("lo", "");
		this.location=spf.getString("loc", "");

		initViews();
		this.buildAccountPopup();
	}

	/**
	 * Built as a field initializer while the activity is constructed, wrapping this activity.
	 */
	Handler handler = new LoginResultHandler(this);

/**
 * 退出提示
 */
	private void showExitDialog() {
		View commonView = LayoutInflater.from(LoginActvity.this).inflate(
				R.layout.back, null);
		// The dialog is shown before its window content is replaced. Setting the content earlier
		// would be overwritten when AlertDialog installs its own layout on show.
		AlertDialog myDialog = new AlertDialog.Builder(LoginActvity.this)
				.create();
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();
		myDialog.getWindow().setContentView(commonView);
		commonView.findViewById(R.id.dialog_cancle).setOnClickListener(
				new DismissListener(LoginActvity.this, myDialog));
		commonView.findViewById(R.id.dialog_ok).setOnClickListener(
				new ExitListener(LoginActvity.this, myDialog));

	}

	/**
	 * Any other key, and the release of Back, fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Shows the exit prompt and consumes the key, so the default handling does not run.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		super.onDestroy();
		// A loading dialog still open at teardown is dismissed so it does not outlive the window.
		if (this.loadingDialog != null) {
			loadingDialog.dismiss();
			this.loadingDialog = null;
		}

	}

	/**
	 * Stays null when the activity is finishing or there are no saved accounts, so every caller
	 * checks for null first.
	 */
	PopupWindow accountPopup;
	/**
	 * Each map carries the keys "username", "password", "status" and optionally "name", as read in
	 * this class.
	 */
	ArrayList<HashMap<String, Object>> accountList = new ArrayList<HashMap<String, Object>>();

	private PopupWindow buildAccountPopup() {
		if (this == null || this.isFinishing()) {
			return null;
		}
		View inflatedView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listview = (ListView) inflatedView.findViewById(R.id.list);
		// With no saved accounts no popup is created, and accountPopup stays null.
		if (accountList == null || accountList.size() == 0) {
			return null;
		}
		AccountAdapter adapter = new AccountAdapter(this);
		listview.setAdapter(adapter);
		this.accountPopup = new PopupWindow(inflatedView,
				CommonUtils.dpToPx(LoginActvity.this, 230), LayoutParams.WRAP_CONTENT, false);
		// A background drawable is set because older Android releases only dismiss a PopupWindow
		// on outside touch when it has one.
		this.accountPopup.setBackgroundDrawable(new BitmapDrawable());
		accountPopup.setOutsideTouchable(true);
		accountPopup.setFocusable(true);

		listview.setOnItemClickListener(new AccountItemListener(this));
		return this.accountPopup;
	}

	/**
	 * Gives one label per account: the username alone when "name" is null or empty, otherwise
	 * username and name in brackets, so "u01" with "A" becomes "u01(A)".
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
	 * Counts automatic showings of the popup so that only the first gain of focus triggers one.
	 */
	int popupShown = 0;
	// 窗口首次获得焦点时弹出账号列表
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The drop-down needs an attached window and a laid-out anchor, which is why it waits for
		// focus rather than opening in onCreate.
		if (hasFocus && accountPopup != null && popupShown == 0) {
			popupShown++;
			accountPopup.showAsDropDown(nameEdit);
		}
	}

}
