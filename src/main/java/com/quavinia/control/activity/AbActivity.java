/*
 * Shows a coin top-up screen. onCreate reads uuid and coin from the private "mylove" preferences
 * and the "from" intent extra. initViews then builds the title bar, the balance text and a list
 * backed by MoneyListAdapter, and loadCoinData asks ApiService for data whose answer arrives
 * through CoinInfoCallback. The close, pay and list-item listeners and AbActivityHandler each
 * receive this activity. showProgress and dismissProgress share the single loadingDialog field,
 * which onDestroy also clears.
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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.MoneyListAdapter;
import unnamed.NetworkUtils;
import unnamed.VipOrderInfo;

public class AbActivity extends Activity {

	private LinearLayout titleBar;
	private TextView backText;
	private TextView titleName;

	private String uuid;
	private String coin;
	private Dialog loadingDialog;
	HashMap<String, Object> params;

	ArrayList<VipOrderInfo> items;
	String extra;
	String label;
	private final int typeFirst = 0;
	private final int typeSecond = 1;
	private final int typeThird = 2;
	private final int typeFourth = 3;
	private final int typeFifth = 4;
	private final int typeSixth = 5;
	String from = "";

	private TextView smText;
	private TextView totalText;
	private TextView confirmText;
	private ListView gridView;

	/**
	 * Must run after onCreate sets from and coin, because the adapter is built with from and the
	 * balance is read from coin only once, here.
	 */
	private void initViews() {

		titleBar = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleName = (TextView) findViewById(R.id.id_title_name);

		titleBar.setOnClickListener(new AbCloseListener(this));

		backText.setText("返回");
		titleName.setText("爱币充值");

		smText = (TextView) findViewById(R.id.sm);
		totalText = (TextView) findViewById(R.id.tv_total);
		confirmText = (TextView) findViewById(R.id.tv_confirm);
		confirmText.setOnClickListener(new AbPayClickListener(this));

		gridView = (ListView) findViewById(R.id.grid);
		gridView.setOnItemClickListener(new AbItemClickListener(this));
		adapter = new MoneyListAdapter(AbActivity.this, from);
		gridView.setAdapter(adapter);

		// A null or empty coin shows "0". The preference default already gives "0" when nothing is
		// stored, so this only catches a stored empty value.
		if (!TextUtils.isEmpty(coin)) {
			totalText.setText(coin);
		} else {
			totalText.setText("0");
		}

	}

	MoneyListAdapter adapter = null;

	private void loadCoinData() {

		// Without a network the method shows a toast and returns. No callback ever runs, so the
		// list stays as the adapter built it.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {

			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();

			return;
		}

		ApiService.getInstance().fetchObjectMap4(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, from,
				new CoinInfoCallback(this));

	}

	/**
	 * Each call creates a new dialog and overwrites the field, so calls should be paired with
	 * dismissProgress. Nothing is shown once the activity is finishing.
	 */
	final void showProgress() {
		if (AbActivity.this != null && !AbActivity.this.isFinishing()) {
			loadingDialog = CommonUtils.createLoadingDialog(AbActivity.this);
			loadingDialog.show();
		}
	}

	/**
	 * Clearing the field turns a second call, or the one in onDestroy, into a no-op.
	 */
	final void dismissProgress() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	int selected = 0;

	Handler handler = new AbActivityHandler(this);

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.account_ab_new);

		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences sharedPreferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);

		uuid = sharedPreferences.getString("uuid", "");

		coin = sharedPreferences.getString("coin", "0");

		Intent intent = getIntent();
		// Overwrites the "" default. getStringExtra gives null when the extra is absent, and that
		// null then reaches the adapter.
		from = intent.getStringExtra("from");

		initViews();

		loadCoinData();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

	}

	public void onPause() {
		super.onPause();
		// onPause and onResume report to Umeng analytics in pairs, so it can time the page
		// session.
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
