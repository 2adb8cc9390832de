/*
 * Shows a list with pull-to-refresh and pull-up loading, filled from PaymentService with sexFilter
 * starting at "2". onCreate reads the uuid and wires views and listeners; onStart then resets page
 * to 1, clears items and calls loadList, so every return to the foreground starts again from the
 * first page. Replies go to PaidListingDataCallback, while the list gestures, the title button,
 * the back bar and the click text each have their own listener class holding this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PaidGridAdapter;
import unnamed.PaymentService;
import unnamed.Session;

public class PaidListingActivity extends Activity {

	XListView listView;

	private LinearLayout backLayout;
	private LinearLayout saveLayout;

	private TextView backText;
	private TextView titleText;
	private TextView saveText;

	TextView paidDecText;
	TextView clickText;

	PaidGridAdapter adapter;

	private String uuid;

	String nameFilter = "";
	/**
	 * Sent as the filter in each list request made by loadList.
	 */
	String sexFilter = "2";

	private Dialog dialog;

	private final int msgTop = 0;
	private final int msgSecond = 1;
	private final int msgThird = 2;
	private final int msgFourth = 3;

	/**
	 * Cleared in onStart before the first page is requested, so entries from an earlier visit are
	 * not kept.
	 */
	ArrayList<Session> items = new ArrayList<Session>();

	String pageKey = "";
	String pageToken = "";
	/**
	 * Page number sent by loadList; onStart puts it back to 1.
	 */
	int page = 1;

	int mode = 0;
	String lastKey = "";

	Handler handler;

	/**
	 * Built in the constructor so the handler exists from the first request on.
	 */
	public PaidListingActivity() {
		handler = new PaidListingHandler(this);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new PaidListingCloseListener(this));
		clickText.setOnClickListener(new PaidListingDetailClickListener(this));
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.paid_list);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		saveLayout = (LinearLayout) findViewById(R.id.title_save_ll);
		// The title save layout is shown here and its click listener is set below, so the switch
		// to the other list is reachable.
		saveLayout.setVisibility(View.VISIBLE);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		saveText = (TextView) findViewById(R.id.title_save_tv);
		clickText = (TextView) findViewById(R.id.click_tv);

		saveText.setVisibility(View.VISIBLE);
		backText.setText("返回");
		titleText.setText("大明星");
		saveText.setText("同性榜");

		saveLayout.setOnClickListener(new PaidListingRestartListener(this));

		// Both pull-down refresh and pull-up loading are on, and both gestures report to
		// PaidListingRefreshListener.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PaidListingRefreshListener(this));

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; only its paid_dec view is kept, in paidDecText.
		View view = inflater.inflate(R.layout.paid_item, null);
		paidDecText = (TextView) view.findViewById(R.id.paid_dec);

		// The adapter is attached before any reply arrives, so the list starts out empty.
		adapter = new PaidGridAdapter(this);
		listView.setAdapter(adapter);
	}

	final void loadList() {
		if (this == null || isFinishing()) {
			return;
		}
		// Offline, only a toast appears; page and items are left as they are.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// The request carries sexFilter and the current page; the results arrive in
		// PaidListingDataCallback.
		PaymentService.getInstance().requestPaymentsWithFrom(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, sexFilter, page,
				new PaidListingDataCallback(this));
	}

	final void showProgress() {
		if (this == null || isFinishing()) {
			return;
		}
		dialog = CommonUtils.createLoadingDialog(this);
		dialog.show();
	}

	final void dismissProgress() {
		// Nulling after dismiss turns any later call into a no-op.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to precede setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paid);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences prefs = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		uuid = prefs.getString("uuid", "");
		// bindListeners uses backLayout and clickText, which initViews finds, so initViews must
		// run first.
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a showing loading dialog from outliving the window.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate and again after each return from another screen, so the list
		// reloads from page 1 every time.
		page = 1;
		items.clear();
		loadList();
	}

}
