/*
 * Runs a quick sign-up screen. The user picks an age on a wheel and a sex through click listeners,
 * then confirms in a dialog. onCreate builds the age labels before the wheel is set up, reads the
 * stored province and city ids, and starts an area lookup. registerUser and submitRegistration
 * send account data through the service singletons, and each one's result goes to its callback
 * object. Those callbacks and the shared showProgress and hideProgress pair drive the rest of the
 * flow. The back key opens a custom exit dialog instead of closing the screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RegistEasyActiviy extends Activity implements OnWheelChangedListener {

	private final int stateIdle = 0x00;// 空闲
	private final int stateLoading = 0x01;// 正在加载
	private final int stateOk = 0x02;// 成功
	private final int stateFailed = 0x03;// 失败
	private final int stateRetry = 0x04;// 重试
	unnamed.UserBean userInfo;
	String cityName;
	private String provinceId;
	private String cityId;
	private String agreementChecked = "0";
	String registState = "0";
	/**
	 * Starts at "23" to match wheel position 6, which initAgeWheel selects; see there.
	 */
	String age="23";
	/**
	 * Array copy of ageList that the wheel adapter and onChanged index by position; it must be
	 * filled before initAgeWheel runs.
	 */
	String[] ages;
	private Dialog progressDialog;
	AbstractWheel ageWheel;
	ArrayList<String> ageList;
	String nickname,password,phoneNumber,sex;

	/**
	 * Removes the age unit suffix by splitting on it and keeping the first piece. For example
	 * "23岁" becomes "23". The placeholder entry has no suffix, so it comes back unchanged. An
	 * empty string gives a one-element array, so index 0 never throws.
	 */
	private String extractAge(String param) {
		String[] param1 = param.split("岁");

		return param1[0];

	}

	Handler handler = new RegistEasyHandler(this);

	/**
	 * 按钮点击监听
	 */
	private void bindClicks() {
		findViewById(R.id.login_tv).setOnClickListener(new RegistEasyLoginClickListener(this));
		findViewById(R.id.xy_tv).setOnClickListener(new RegistEasyNoticeClickListener(this));
		findViewById(R.id.nan_ll).setOnClickListener(new RegistEasyMaleClickListener(this));
		findViewById(R.id.nv_ll).setOnClickListener(new RegistEasyFemaleClickListener(this));
	}

	/**
	 * 初始化年龄选择器
	 */
	private void initAgeWheel(){
		// Reads ages, so onCreate fills the array before calling this.
		ageWheel=(AbstractWheel) findViewById(R.id.ampm);

		ArrayWheelAdapter<String> adapter =
				new ArrayWheelAdapter<String>(this, ages);
		adapter.setItemResource(R.layout.wheel_text_centered2);
		adapter.setItemTextResource(R.id.text);
		ageWheel.setViewAdapter(adapter);
		// Index 0 is the placeholder and index 1 is 18, so index 6 is 18 + 5 = 23. That is why age
		// is reset to "23" on the next line.
		ageWheel.setCurrentItem(6);
		age="23";

		// From here on every wheel move updates age through onChanged.
		ageWheel.addChangingListener(this);
	}

	/**
	 * Returns 44 labels: one placeholder, then 18 through 60 inclusive, which is 43 ages.
	 */
	private ArrayList<String> buildAgeList() {
		ArrayList<String> ages = new ArrayList<String>();
		ages.add("请选择您的年龄");
		for (int i = 18; i <= 60; i++) {
			ages.add(i + "岁");
		}
		return ages;
	}

	/**
	 * 获取用户信息
	 */
	private void fetchUserInfo() {
		// When offline nothing is sent and no toast is shown, unlike the other requests here.
		if (unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// Asks for area data with an empty third argument; RegistEasyAreaCallback receives the
			// result.
			unnamed.RemoteDataService.getInstance().fetchObjectMap3Alt(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()), "",
					new RegistEasyAreaCallback(this));
		}
	}






	/*
	 * 弹出确认性别窗示
	 */
	private void showSexDialog() {

		LayoutInflater inflater = LayoutInflater.from(RegistEasyActiviy.this);
		View dialogView = inflater.inflate(R.layout.sex_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				RegistEasyActiviy.this);
		// Has no cancel-on-outside or back dismissal, so the user must pick one of the two
		// buttons. Only the positive button runs a listener.
		AlertDialog dialog = builder
				.setTitle("确认性别")
				.setView(dialogView)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new RegistEasyConfirmListener(this))
				.show();
	}

	/**
	 * 提交注册信息
	 */
	final void registerUser() {
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Sends the app id, version name, phoneNumber and the extracted age;
			// RegistEasyRegisterCallback gets the result.
			unnamed.ItemService.getInstance().createAccount(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()), phoneNumber, age, new RegistEasyRegisterCallback(this));
		}
	}

	final void showProgress() {
		// Skipped once the activity is finishing, so no dialog attaches to a closing window.
		if (this != null && !isFinishing()) {

			progressDialog = unnamed.CommonUtils.createLoadingDialog(this);
			progressDialog.show();

		}

	}

	final void hideProgress() {
		// Nulling the field makes later calls, including the one in onDestroy, do nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void showExitDialog() {

		LayoutInflater inflater = LayoutInflater.from(RegistEasyActiviy.this);
		View dialogView = inflater.inflate(R.layout.back, null);

		// Built empty; its content is replaced after show.
		AlertDialog dialog = new AlertDialog.Builder(RegistEasyActiviy.this)
				.create();

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		// The custom layout is set on the dialog window after show, so it replaces the default
		// alert content.
		window.setContentView(dialogView);
		// Both listeners get the dialog so they can dismiss it themselves.
		dialogView.findViewById(R.id.dialog_cancle).setOnClickListener(new RegistEasyDismissListener(this,dialog));

		dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new RegistEasyExitDialogOkListener(this,dialog));


	}

	final void submitRegistration() {
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(RegistEasyActiviy.this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// 提交修改信息
			unnamed.ApiService.getInstance().fetchMap37(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()),
					sex,
					provinceId,
					cityId,
					"", "", "", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "", "", "1",
					"", "", "", "", "", "", "",
					getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("locdetail", ""),
					new RegistEasyRequestCallback(this));
		}
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Reads the wheel's current item rather than newValue, then maps that position back
		// through ages. For example, position 1 gives "18".
		int p=ageWheel.getCurrentItem();
		age=extractAge(ages[p]);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.newregist);
		fetchUserInfo();
		MyLoveApplication.getInstance().addActivity(this);
		ageList=buildAgeList();
		// Copies the list into an array because the wheel adapter takes an array.
		ages= new String[ageList.size()];
		for(int i=0;i<ageList.size();i++){
			ages[i]=ageList.get(i);
		}
		bindClicks();
		// Must follow the array copy above, or the adapter would receive null.
		initAgeWheel();
		SharedPreferences sharedPreferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		// Falls back to province "28" and city "2801" when no location was stored;
		// submitRegistration sends these ids.
		provinceId = sharedPreferences.getString("p_id","28");
		cityId = sharedPreferences.getString("c_id","2801");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The exit dialog is shown and the back key is consumed, so the default back handling
		// does not run.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
