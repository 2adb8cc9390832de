/*
 * Shows the same kind of list as PaidListingActivity, but with sexFilter starting at "1". onStart
 * resets page and items and calls loadList, which asks PaymentService for that page and passes the
 * reply to PaidListingCallback. It differs in its title button text, in setting the switch
 * listener on saveText itself instead of an enclosing layout, and in using its own handler, back,
 * refresh and click listener classes.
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

public class PaidListingActivity_ extends Activity {

	XListView listView;

	private LinearLayout backLayout;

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
	String sexFilter = "1";

	private Dialog dialog;

	private final int msgTop = 0;
	private final int msgSecond = 1;
	private final int msgThird = 2;
	private final int msgFourth = 3;

	/**
	 * Cleared in onStart so a reload does not stack onto entries from an earlier visit.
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

	public PaidListingActivity_() {
		// Built in the constructor so the handler exists before any request is made.
		handler = new PaidListingHandler2(this);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new PaidListingBackListener(this));
		clickText.setOnClickListener(new PaidListingDetailClickListener2(this));
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.paid_list);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		saveText = (TextView) findViewById(R.id.title_save_tv);
		clickText = (TextView) findViewById(R.id.click_tv);

		saveText.setVisibility(View.VISIBLE);
		backText.setText("返回");
		titleText.setText("大明星");
		saveText.setText("异性榜");

		// The switch listener sits on the text view itself, which was made visible above.
		saveText.setOnClickListener(new PaidListingRestartListener2(this));

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		// Pull-down refresh and pull-up loading both report to PaidListingLoadMoreListener.
		listView.setXListViewListener(new PaidListingLoadMoreListener(this));

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; only its paid_dec view is kept, in paidDecText.
		View view = inflater.inflate(R.layout.paid_item, null);
		paidDecText = (TextView) view.findViewById(R.id.paid_dec);

		adapter = new PaidGridAdapter(this);
		listView.setAdapter(adapter);
	}

	final void loadList() {
		if (this == null || isFinishing()) {
			return;
		}
		// Offline, only a toast appears; page and items stay as they were.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Sends sexFilter and the current page; PaidListingCallback receives the reply.
		PaymentService.getInstance().requestPaymentsWithFrom(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, sexFilter, page,
				new PaidListingCallback(this));
	}

	final void showProgress() {
		if (this == null || isFinishing()) {
			return;
		}
		dialog = CommonUtils.createLoadingDialog(this);
		dialog.show();
	}

	final void dismissProgress() {
		// Nulling after dismiss turns a repeat call, such as the one in onDestroy, into a no-op.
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
		// bindListeners needs the backLayout and clickText that initViews finds, so the order is
		// fixed.
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// Each start, including a return from another screen, reloads from page 1 with an empty
		// items list.
		page = 1;
		items.clear();
		loadList();
	}

}
