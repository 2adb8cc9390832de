/*
 * Runs a sign-up screen where the user chooses an age from a popup list and taps a sex option. The
 * taps are validated in onClick, and a valid choice opens a confirmation dialog. onCreate logs a
 * visit entry to the shared event buffer and starts an area lookup. It must build the views before
 * binding listeners to them. submitSexAndAge and registerUser send data through the service
 * singletons, and each one's result goes to its callback object. Those callbacks share the
 * progress dialog helpers, and two static helpers let other classes reach the private popup and
 * age-parsing methods.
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

public class RegistEasyActiviy1 extends Activity implements View.OnClickListener {

	private final int stateIdle = 0x00;// 空闲
	private final int stateLoading = 0x01;// 正在加载
	private final int stateOk = 0x02;// 成功
	private final int stateFailed = 0x03;// 失败
	private final int stateRetry = 0x04;// 重试
	unnamed.UserBean userInfo;
	private Dialog progressDialog;
	private String provinceId;
	private String cityId;
	/**
	 * 顶部返回
	 */
	private LinearLayout backLayout;
	/**
	 * 顶部返回
	 */
	private TextView backText;
	/**
	 * 标题名称
	 */
	private TextView titleText;
	LinearLayout registLayout;
	/**
	 * 性别
	 */
	String sex;
	/**
	 * 性别 男
	 */
	private TextView maleText;
	/**
	 * 性别 女
	 */
	private TextView femaleText;
	/**
	 * 用户协议选中图标
	 */
	private ImageView checkImage;
	/**
	 * 用户协议区域
	 */
	private LinearLayout agreementLayout;
	/**
	 * 用户协议选中状态
	 */
	private String agreementChecked = "0";
	/**
	 * Starts at "23", so the age check in onClick passes even if the user never opens the popup.
	 */
	String age ="23";
	/**
	 * 弹出
	 */
	PopupWindow agePopup;
	ArrayList<String> ageList;

	/**
	 * 年龄
	 */
	TextView ageText;

	/**
	 * Static entry point for other classes to call the private showAgePopup with this activity.
	 */
	static PopupWindow access$3000(RegistEasyActiviy1 activiy, ArrayList list) {
		return activiy.showAgePopup(list);
	}

	/**
	 * Builds a new popup each time but does not show it; the caller decides where to show it. The
	 * list click listener gets the same ages list, so it can map a tapped position back to its
	 * label.
	 */
	private PopupWindow showAgePopup(final ArrayList<String> ages) {
		View popupMenu = LayoutInflater.from(RegistEasyActiviy1.this).inflate(
				R.layout.popu_item, null);

		ListView mListView = (ListView) popupMenu.findViewById(R.id.list);
		mListView.setAdapter(new unnamed.RegistListAdapter(RegistEasyActiviy1.this,
				ages));
		mListView.setOnItemClickListener(new RegistEasyActivity1ItemClickListener(this,ages));

		// Width is 250 dp converted to pixels for this device; the height wraps the list.
		agePopup = new PopupWindow(popupMenu, unnamed.CommonUtils.dpToPx(
				RegistEasyActiviy1.this, 250), LayoutParams.WRAP_CONTENT, false);
		// PopupWindow needs a background drawable for outside-touch dismissal to work alongside
		// setOutsideTouchable.
		agePopup.setBackgroundDrawable(new BitmapDrawable());

		agePopup.setOutsideTouchable(true);
		agePopup.setFocusable(true);
		return agePopup;
	}

	/**
	 * Splits on the age unit and keeps the first piece: "35岁" gives "35". The placeholder has no
	 * unit, so it is returned whole, which is the value onClick rejects.
	 */
	private String extractAge(String param) {
		String[] param1 = param.split("岁");

		return param1[0];

	}

	private TextView loginText;

	Handler handler = new RegistEasyActivity1Handler(this);

	/**
	 * 按钮点击监听
	 */
	private void bindClicks() {
		// These fields are assigned in initViews, so initViews must run first or this throws.
		backLayout.setOnClickListener(this);
		maleText.setOnClickListener(this);
		femaleText.setOnClickListener(this);
		checkImage.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		registLayout = (LinearLayout) findViewById(R.id.regist_ll);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		maleText = (TextView) findViewById(R.id.regist_sex1);
		femaleText = (TextView) findViewById(R.id.regist_sex2);
		checkImage = (ImageView) findViewById(R.id.regist_check);
		agreementLayout = (LinearLayout) findViewById(R.id.regist_xy);
		ageText = (TextView) findViewById(R.id.regist_age);
		loginText = (TextView) findViewById(R.id.login_tv);
		backText.setText("取消");
		titleText.setText("注册");
		loginText.setText("登录");

		// The back bar is hidden and the login link is shown instead. The click listener that
		// bindClicks adds to backLayout therefore has nothing visible to click.
		backLayout.setVisibility(View.GONE);
		loginText.setVisibility(View.VISIBLE);
		loginText.setOnClickListener(new RegistEasyActivity1LoginClickListener(this));
	}

	/*
	 * 注册1
	 */
	final void submitSexAndAge() {
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Sends sex and age as the last two values; RegistEasyActivity1RegisterCallback gets
			// the result.
			unnamed.ItemService.getInstance().createAccount(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()), sex, age, new RegistEasyActivity1RegisterCallback(this));
		}
	}

	/**
	 * 注册2
	 */
	final void registerUser() {
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(RegistEasyActiviy1.this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// 提交修改信息
			unnamed.ApiService.getInstance().fetchMap37(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()),
					phoneNumber,
					provinceId,
					cityId,
					"", "", "", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "", "", "1",
					"", "", "", "", "", "", "",
					getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("locdetail", ""),
					new RegistEasyActivity1RequestCallback(this));
		}
	}

	/**
	 * Gives 44 labels: a placeholder first, then 18 to 60 inclusive.
	 */
	private ArrayList<String> buildAgeList() {
		ArrayList<String> ages = new ArrayList<String>();
		ages.add("请选择您的年龄");
		for (int i = 18; i <= 60; i++) {
			ages.add(i + "岁");
		}
		return ages;
	}

	final void showProgress() {
		// Not shown while finishing, so the dialog never attaches to a closing window.
		if (this != null && !isFinishing()) {

			progressDialog = unnamed.CommonUtils.createLoadingDialog(this);
			progressDialog.show();

		}


	}

	/**
	 * Static entry point for other classes to reach the private extractAge.
	 */
	static String access$5600(RegistEasyActiviy1 activiy, String s) {
		return activiy.extractAge(s);
	}

	final void hideProgress() {
		// Dismisses and clears the field, so a second call does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void showExitDialog() {

		LayoutInflater inflater = LayoutInflater.from(RegistEasyActiviy1.this);
		View dialogView = inflater.inflate(R.layout.back, null);

		AlertDialog dialog = new AlertDialog.Builder(RegistEasyActiviy1.this)
				.create();

		dialog.setCanceledOnTouchOutside(true);
		// The dialog is shown before its window content is replaced, so the custom layout takes
		// the place of the default alert body.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(dialogView);
		dialogView.findViewById(R.id.dialog_cancle).setOnClickListener(new RegistEasyActivity1DismissListener(this,dialog));


		dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new RegistEasyActivity1ExitListener(this,dialog));
	}

	/*
	 * 弹出确认性别窗示
	 */
	private void showSexDialog() {

		LayoutInflater inflater = LayoutInflater.from(RegistEasyActiviy1.this);
		View dialogView = inflater.inflate(R.layout.sex_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				RegistEasyActiviy1.this);
		// Cannot be cancelled by back or an outside touch; only the positive button runs a
		// listener.
		AlertDialog dialog = builder
				.setTitle("确认性别")
				.setView(dialogView)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new RegistEasyActivity1ConfirmListener(this))
				.show();
	}

	String unusedState="0";
	String smsCode;
	String phoneNumber,password,nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registeasy);
		MyLoveApplication.getInstance().addActivity(this);
		// Adds one entry in the form tag@time# to the shared application buffer each time this
		// screen is created.
		MyLoveApplication.eventBuffer.append("regn@"+unnamed.CommonUtils.getCurrentTime()
				+ "#");
		fetchUserInfo();
		// Must come before bindClicks and the registLayout listener below, which use the views it
		// finds.
		initViews();
		bindClicks();
		ageList = buildAgeList();
		// Tapping the age row goes through the dropdown listener, which can reach showAgePopup
		// through the static helper above.
		registLayout.setOnClickListener(new RegistEasyActivity1DropdownClickListener(this));

        SharedPreferences sharedPreferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		// Defaults are province "28" and city "2801" when nothing was saved.
		provinceId = sharedPreferences.getString("p_id","28");
		cityId = sharedPreferences.getString("c_id","2801");
	}

	/**
	 * 获取用户信息
	 */
	private void fetchUserInfo() {
		// When offline this returns silently, with no toast.
		if (unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			unnamed.RemoteDataService.getInstance().fetchObjectMap3Alt(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()), "",
					new RegistEasyActivity1AreaCallback(this));
		}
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
		// The back key shows the exit dialog and is consumed; other keys go to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:// 返回
			finish();
			break;
		case R.id.regist_check:
			// Toggles between "0" and "1" and swaps the checkbox icon to match.
			if (agreementChecked.equals("0")) {
				agreementChecked = "1";
				checkImage.setImageResource(R.drawable.login_xy_);
			} else {
				agreementChecked = "0";
				checkImage.setImageResource(R.drawable.login_xy);
			}
			break;
		case R.id.regist_xy:// 用户协议
			Intent intent = new Intent(this, NoticeActivity.class);
			startActivity(intent);
			break;
		case R.id.regist_sex1:// 男
			// sex is set before validation, so it keeps the tapped value even when a toast stops
			// the flow.
			sex = "1";
			// Catches an empty age and the placeholder that extractAge returns unchanged.
			if (TextUtils.isEmpty(age) || age.equals("请选择您的年龄")) {
				NewToast.makeText(this, R.drawable.fail, "请选择年龄", Toast.LENGTH_SHORT).show();
			} else {
				// The confirmation dialog opens only when the age is valid and agreementChecked is
				// "0".
				if (agreementChecked.equals("1")) {
					NewToast.makeText(this, R.drawable.fail, "阅读并同意《使用协议》才能完成注册", Toast.LENGTH_SHORT).show();
				} else {
					showSexDialog();
				}

			}
			break;
		case R.id.regist_sex2:// 女
			// Same checks as the male case, with sex set to "2".
			sex = "2";
			if (TextUtils.isEmpty(age) || age.equals("请选择您的年龄")) {
				NewToast.makeText(this, R.drawable.fail, "请选择年龄", Toast.LENGTH_SHORT).show();
			} else {
				if (agreementChecked.equals("1")) {
					NewToast.makeText(this, R.drawable.fail, "阅读并同意《使用协议》才能完成注册", Toast.LENGTH_SHORT).show();
				} else {
					showSexDialog();
				}

			}
			break;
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

}
