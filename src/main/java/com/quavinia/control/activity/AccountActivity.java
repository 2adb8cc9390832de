/*
 * Shows a VIP membership screen. onCreate reads uuid (default "0") and the "from" extra, initViews
 * binds the views and a PowerListAdapter built with from, and bindListeners routes the title bar
 * to onClick. loadData then asks ApiService for data, answered through AccountRequestCallback.
 * fillProductViews shows the first entry of products and binds the buy area to
 * AccountPayClickListener, while showDiscountDialog opens a centred dialog whose buttons go to
 * VipPayClickListener or VipPayClickListener2. showProgress and dismissProgress share
 * progressDialog; onDestroy releases it and shuts down executor when it is set.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.OrderRecord;
import unnamed.PowerListAdapter;

public class AccountActivity extends Activity implements View.OnClickListener {

	private LinearLayout titleBar;
	private TextView backText;
	private TextView titleName;
	ViewPager bannerPager;
	TextView smText;
	private ListView listView;
	private String uuid;
	private Dialog progressDialog;
	private HashMap<String, Object> params;

	String[] titles;
	String pageTitle;
	String extra;
	PowerListAdapter adapter;
	
	String sourceTag = "";

	private TextView dateText;
	private TextView moneyText;
	private TextView desc1Text;
	private TextView desc2Text;
	private TextView desc3Text;
	private ImageView huoImage;

	private TextView moneysText;

	LinearLayout buyLayout;

	/**
	 * Loads value into image through the shared image loader. It decodes as RGB_565 (two bytes per
	 * pixel), caches in memory and on disc, and shows R.drawable.moren while loading, for an empty
	 * URI and on failure.
	 */
	final void loadImage(ImageView image, String value) {
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(value, image, displayOptions);
	}

	/**
	 * The adapter takes from, so this has to run after onCreate reads the extra.
	 */
	private void initViews() {

		titleBar = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleName = (TextView) findViewById(R.id.id_title_name);

		listView = (ListView) findViewById(R.id.grid);
		adapter = new PowerListAdapter(AccountActivity.this, from);
		listView.setAdapter(adapter);

		bannerPager = (ViewPager) findViewById(R.id.bn_iv);
		smText = (TextView) findViewById(R.id.sm);

		backText.setText("返回");
		titleName.setText("VIP会员服务");

		dateText = (TextView) findViewById(R.id.date_tv);
		moneyText = (TextView) findViewById(R.id.money_tv);
		desc1Text = (TextView) findViewById(R.id.decs1);
		desc2Text = (TextView) findViewById(R.id.decs2);
		desc3Text = (TextView) findViewById(R.id.decs3);
		huoImage = (ImageView) findViewById(R.id.huo_iv);
		moneysText = (TextView) findViewById(R.id.moneys_tv);
		buyLayout = (LinearLayout) findViewById(R.id.gm);

	}

	/**
	 * Only the title bar goes through onClick; the buy area gets its own listener in
	 * fillProductViews.
	 */
	private void bindListeners() {
		titleBar.setOnClickListener(this);
	}

	/**
	 * Shut down in onDestroy when it has been assigned; a null value is skipped.
	 */
	ScheduledExecutorService executor;
	private final int typeFirst = 0;
	private final int typeSecond = 1;
	private final int typeThird = 2;
	private final int typeFourth = 3;
	private final int typeFifth = 4;
	String from;

	/**
	 * Stays null until it is filled. fillProductViews reads index 0, so the list needs at least
	 * one entry by then.
	 */
	ArrayList<OrderRecord> products = null;

	private void loadData() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The answer comes back through AccountRequestCallback.
		ApiService.getInstance().requestObjectMap4(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, from,
				new AccountRequestCallback(this));

	}

	/**
	 * Each call makes a new dialog and replaces the field, so a second call without a dismiss
	 * leaves the first dialog without a reference. Nothing is shown while the activity is
	 * finishing.
	 */
	final void showProgress() {
		if (AccountActivity.this != null && !AccountActivity.this.isFinishing()) {
			progressDialog = CommonUtils.createLoadingDialog(AccountActivity.this);
			progressDialog.show();
		}
	}

	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	int selectedIndex = 0;

	Handler handler = new AccountHandler(this);

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.newaccount);

		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences sharedPreferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);

		// Unlike the coin screen, a missing uuid becomes "0" here rather than "".
		uuid = sharedPreferences.getString("uuid", "0");

		Intent intent = getIntent();
		from = intent.getStringExtra("from");

		initViews();

		bindListeners();

		loadData();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (executor != null) {
			executor.shutdown();
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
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

	@Override
	public void onClick(View v) {
		// Only the title bar id is handled; any other view id falls through and does nothing.
		switch (v.getId()) {
		case R.id.titlebar_goback: {
			AccountActivity.this.finish();
		}
			break;
		}
	}

	/**
	 * Maps the first record onto the card. getUserId plus "天" goes to the date text, so "30" shows
	 * as "30天", and getUnitPrice fills the money text. getTotalPrice is parsed as HTML into the
	 * first description, getOrderId is shown after a "￥" sign, and the second and third
	 * descriptions are hidden.
	 */
	protected void fillProductViews() {

		OrderRecord item = products.get(0);

		huoImage.setImageResource(R.drawable.huohuo);
		desc2Text.setVisibility(View.GONE);
		desc3Text.setVisibility(View.GONE);
		dateText.setText(item.getUserId() + "天");
		moneyText.setText(item.getUnitPrice());
		desc1Text.setText(Html.fromHtml(item.getTotalPrice()));
		moneysText.setText("￥" + item.getOrderId());

		// The listener receives this record, so a tap acts on the entry shown.
		buyLayout
				.setOnClickListener(new AccountPayClickListener(this, item));
	}

	/**
	 * Builds the dialog from R.layout.yhtc with label rendered as HTML. The other arguments are
	 * not displayed; they are handed on to the two button listeners.
	 */
	final void showDiscountDialog(String discountPrice, String price, String id,
			String unid, String label, String payMode, String viewType,
			String skyAn) {
		View view = LayoutInflater.from(AccountActivity.this).inflate(
				R.layout.yhtc, null);

		TextView zkTextView = (TextView) view.findViewById(R.id.dec_zk);
		zkTextView.setText(Html.fromHtml(label));

		final Dialog loadingDialog = new Dialog(AccountActivity.this,
				R.style.DialogStyle);
		loadingDialog.setCanceledOnTouchOutside(true);

		// Size and gravity are applied to the window after show. The content is then set on the
		// window itself, so the dialog opens at the 270 by 220 size passed through
		// CommonUtils.dpToPx, with the inflated view as its whole content.
		loadingDialog.show();

		Window window = loadingDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);

		lp.width = CommonUtils.dpToPx(this, 270);
		lp.height = CommonUtils.dpToPx(this, 220);

		window.setAttributes(lp);

		window.setContentView(view);
		// Both buttons receive the same dialog instance. ok carries the price, discount price, pay
		// mode, view type and skyAn; cancel carries unid and id.
		view.findViewById(R.id.ok).setOnClickListener(
				new VipPayClickListener(this, price, discountPrice, payMode,
						viewType, skyAn, loadingDialog));

		view.findViewById(R.id.cancel).setOnClickListener(
				new VipPayClickListener2(this, unid, id, loadingDialog));

	}

}
