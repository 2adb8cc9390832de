/*
 * Shows purchase plans fetched from the server, one row per plan with its days, price and buy
 * button. onCreate reads uuid, powerleft and account from the "mylove" preferences, builds the
 * title bar, then requests the plan data through ApiService with a WritepowerCallback bound to
 * this activity. The package-visible fields powerMonthList, resultText, extraText, descText and
 * handler, along with showPowerItems, showLoading and hideLoading, can be used by other classes of
 * the package to feed results back into the screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.Address;
import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;

/**
 * 写信包月功能.
 */
public class WritepowerActivity extends Activity {

	/**
	 * handler is built here, before onCreate, so it exists before any request can report back.
	 */
	public WritepowerActivity() {
		typeZero = 0;
		typeOne = 1;
		typeTwo = 2;
		typeThree = 3;
		handler = new WritepowerHandler(this);
	}

	private LinearLayout containLayout;

	private String uuid;
	private String powerLeft;
	String resultText;
	String extraText;
	private String from;
	private TextView backTitleText;
	private TextView titleText;
	private Dialog loadingDialog;
	private final int typeZero;
	private final int typeOne;
	private final int typeTwo;
	private final int typeThree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.power);
		MyLoveApplication.getInstance().addActivity(this);
		// from is null when the intent has no such extra, and it is sent on unchanged.
		from = getIntent().getStringExtra("from");
		final SharedPreferences sp = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", "");
		powerLeft = sp.getString("powerleft", "0");
		account = sp.getString("account", "0");
		initViews();
		// Views are set up first, since showPowerItems adds rows into containLayout.
		loadPowerInfo();
	}

	ArrayList<Address> powerMonthList;
	private String account;

	private LinearLayout goBackLayout;

	private void loadPowerInfo() {
		// Without a network the request is skipped after a toast, and nothing in this class
		// retries it.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// 请求写信包月信息
			ApiService.getInstance().optionsObjectMap4(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					from, new WritepowerCallback(this));
		}
	}

	Handler handler;

	TextView descText;

	final void showPowerItems() {
		// A null list shows a plain toast, and an empty list adds no rows. Rows are appended
		// without clearing containLayout, so a second call adds a second set.
		if (powerMonthList == null) {
			Toast.makeText(this, "暂无写信包月信息", Toast.LENGTH_SHORT).show();
			return;
		}
		final LayoutInflater factory = LayoutInflater.from(this);
		for (int i = 0; i < powerMonthList.size(); i++) {
			final Address address = powerMonthList.get(i);
			final LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View mView = factory.inflate(R.layout.poweritem, null);
			final TextView dayText = (TextView) mView.findViewById(R.id.day);
			final TextView moneysText = (TextView) mView
					.findViewById(R.id.moneys);
			final TextView jbjText = (TextView) mView.findViewById(R.id.jbj);
			final TextView moneyText = (TextView) mView.findViewById(R.id.money_);
			final TextView clickDecText = (TextView) mView.findViewById(R.id.click_dec);

			dayText.setText(address.getDays() + "天");
			moneysText.setText(address.getPrice() + "元");
			// Only the row at index 0 shows the jbj marker, so list order decides which plan
			// carries it.
			if (i == 0) {
				jbjText.setVisibility(View.VISIBLE);
			} else {
				jbjText.setVisibility(View.GONE);
			}
			
			// An empty priceText leaves the layout's own text in place.
			if (!TextUtils.isEmpty(address.getPriceText())) {
				moneyText.setText(address.getPriceText());
			}
			
			clickDecText.setText("立刻购买" + address.getDays() + "天");
			// Each button gets a listener holding that row's own Address.
			clickDecText
					.setOnClickListener(new LetterPayClickListener(this, address));
			containLayout.addView(mView);
		}
	}

	final void showLoading() {
		// Skips the dialog once the activity is finishing.
		if (this == null || this.isFinishing()) {
			return;
		}
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	final void hideLoading() {
		// The field is cleared after dismissing, so later calls do nothing until showLoading runs
		// again.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity's window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void loadImage(ImageView img, final String url) {
		final ImageLoader imageLoader = ImageUtils.getImageLoader();
		// RGB_565 halves bitmap memory against ARGB_8888; one placeholder covers loading, an empty
		// URL and failure, and images are cached in memory and on disk.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		imageLoader.displayImage(url, img, options);
	}

	private void initViews() {
		backTitleText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		descText = (TextView) findViewById(R.id.dec);
		containLayout = (LinearLayout) findViewById(R.id.contain);
		goBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backTitleText.setText("返回");
		titleText.setText("写信包月");
		final WritepowerFinishListener listener = new WritepowerFinishListener(this);
		goBackLayout.setOnClickListener(listener);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause paired with onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private double roundTo2Decimals(Float value) {
		// BigDecimal built from a float takes its exact binary value, then rounds half up to two
		// places: 12.345678f becomes 12.35.
		BigDecimal bigDecimal = new BigDecimal(value);
		return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
