/*
 * Runs a home screen: a pull-to-refresh paged list, a banner pager, an ad panel, a city picker in
 * the title bar and a link to the points mall. onCreate reads saved preferences, works out the
 * city id, binds the views (which also requests the first page), then fires the notice, category
 * and banner requests. Each request is handed a callback built with this activity, and results
 * arrive there. Timers rotate the pager and repeat work on a schedule; they are started from
 * onStart/onRestart and from startLoopTimer, and cancelled and nulled in onStop and onDestroy. A
 * city chosen in CityActivity comes back through onActivityResult, which resets paging and reloads
 * page one.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.CityActivity;
import com.quavinia.control.activity.ScoreMallActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.ItemSummary;
import unnamed.NetworkUtils;
import unnamed.ProductListAdapter;
import unnamed.Slogan;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class HomeActivity3 extends Activity implements View.OnClickListener {
	ViewPager galleryPager;
	ImageView closeButton;
	AlertDialog giftDialog;
	String userSex;
	HashMap<String,Object> params;
	ArrayList<UserInfo> homeList;
	ArrayList<ItemSummary> bannerList;
	/**
	 * Title-bar city label, read from "set_name" and replaced by "设置城市" when missing or empty.
	 */
	String cityName;
	String extraText;
	/**
	 * City id sent with every home-list request; taken from "set_id", then "p_id", else the fixed
	 * "28", and replaced when a city is picked.
	 */
	private String cityId = "";
	private Dialog loadingDialog;
	private Dialog progressDialog;
	private RelativeLayout backButtonContainer;
	private LinearLayout rightContainer;
	private TextView cityText;
	private TextView titleText;
	private TextView mallText;
	private ImageView starIcon;
	ImageView flIcon;
	XListView homeListView;
	/**
	 * Editor on the "mylove" preferences; it stores the one-time location flag and the chosen city
	 * so the next onCreate starts from them.
	 */
	SharedPreferences.Editor prefsEditor;
	/**
	 * The roll and poll timers start only when this equals "1" and autoRoll is true.
	 */
	String rollEnabled;
	/**
	 * Period of the roll timer in seconds, as text; empty or "0" turns that timer off. The default
	 * "300000" gives a period of 300000 * 1000 = 300000000 ms.
	 */
	String rollInterval;
	TimerTask rollTask;
	Timer rollTimer;
	TimerTask pollTask;
	Timer pollTimer;
	Timer loopTimer;
	int bannerIndex;
    /**
     * One-based page number sent as text with the home request; a city change sets it back to 1.
     */
    int pageNumber = 1;    
	RelativeLayout adContainer;
    private String keyword = "";
	TextView adText;
	private LinearLayout adImageContainer;
	ProductListAdapter helper;
	int pageIndex;
    private String uuid;
    private String pageNo2;
    private String sourceType;
    private String comeFrom;
    private String rollTime;
    int pageStart = 0;
    int itemCount = 0;
    private final int indexZero = 0;
    private final int indexOne = 1;
    private final int indexTwo = 2;
    private final int indexThree = 3;
    private final int indexFour = 4;
    private final int indexFive = 5;
    private final int indexSix = 6;
    private final int indexSeven = 7;
    private final int indexEight = 8;
    private final int indexNine = 9;
    private final int indexTen = 10;
    private final int indexEleven = 11;
    private final int indexTwelve = 12;
    private final int indexThirteen = 13;
    private final int indexFourteen = 14;
    private final int indexFifteen = 15;
    private final int indexSixteen = 16;
    private final int indexSeventeen = 17;
    private final int indexEighteen = 18;
	/**
	 * Emptied together with homeList and the paging counters whenever the city changes.
	 */
	ArrayList<UserInfo> pendingList = new ArrayList<UserInfo>();
	ArrayList<Slogan> categoryList = new ArrayList<Slogan>();
	boolean refreshing =false;
	boolean autoRoll = true;
	boolean pendingRefresh = false;
	Handler uiHandler = new MainMessageHandler(this);
 
	/**
	 * Shown at most once, on a launch with no stored city while the "location" flag is still true;
	 * the OK button closes it through CloseDialogClickListener.
	 */
	private void showLocationDialog() {
		View v = LayoutInflater.from(this)
				.inflate(R.layout.address, null);
		Dialog alertDialog = new Dialog(this, R.style.DialogStyle);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show(); // 必须在setContentView之前调用
		Window win = alertDialog.getWindow(); // 必须在show之后初始化
		// Size is given in dp and converted to pixels, so the dialog measures 230 x 160 dp on any
		// screen density.
		win.setLayout(CommonUtils.dpToPx(this, 230f),
				CommonUtils.dpToPx(this, 160f));
		WindowManager.LayoutParams p = win.getAttributes();
		// 0~1.0
		p.dimAmount = 0.0f;
		win.setAttributes(p);
		win.setContentView(v);
		View confirm = v
				.findViewById(R.id.dialog_ok);
		confirm.setOnClickListener(new CloseDialogClickListener(
				this, alertDialog));
		 
	}
 
	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888; the "moren" drawable stands in
	 * while loading, for an empty URL and on failure, and images are cached in memory and on disk.
	 */
	final void loadImage(ImageView iv, String url) {
		ImageUtils.getImageLoader().displayImage(url, iv, new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build());
	}

	/**
	 * The message is parsed as HTML, so tags in it are rendered rather than shown as text.
	 */
	final void showGiftDialog(final String message) {
		View alertDialog = LayoutInflater.from(this).inflate(
				R.layout.login_gift_dialog, null);
		giftDialog = new AlertDialog.Builder(this).create();
		giftDialog.setView(getLayoutInflater().inflate(R.layout.login_gift_dialog,
				null));
		giftDialog.setCanceledOnTouchOutside(true);
		giftDialog.show();
		// The window content is swapped for the first inflated view, so that instance is the one
		// whose text and OK button are set below.
		giftDialog.getWindow().setContentView(alertDialog);
		TextView alertMsg = (TextView) alertDialog.findViewById(R.id.tv_alertmsg);
		alertMsg.setText(Html.fromHtml(message));
		alertDialog.findViewById(R.id.dialog_ok).setOnClickListener(
				new ConfirmClickListener(this));
	}
 
	/**
	 * Reads cityName and userSex, so onCreate must set both first; it ends by requesting the first
	 * page of the list.
	 */
	private void bindViews() {
		backButtonContainer = (RelativeLayout) this
				.findViewById(R.id.titlebar_goback);
		rightContainer = (LinearLayout) this
				.findViewById(R.id.titlebar_right);
		cityText = (TextView) this
				.findViewById(R.id.title_back_tv);
		titleText = (TextView) this
				.findViewById(R.id.id_title_name);
		starIcon = (ImageView) this.findViewById(R.id.home_iv);
		flIcon = (ImageView) this.findViewById(R.id.fl);
		mallText = (TextView) this.findViewById(R.id.home_tv);
		homeListView = (XListView) this.findViewById(R.id.home_gv);
		adContainer = (RelativeLayout) this.findViewById(R.id.gg_ll);
		adText = (TextView) this.findViewById(R.id.gg_tv);
		adImageContainer = (LinearLayout) this.findViewById(R.id.gg_iv);
		galleryPager = (ViewPager) this.findViewById(R.id.gallery);
		closeButton = (ImageView) this.findViewById(R.id.iv_close);
		closeButton.setOnClickListener(new HideLayersClickListener(this));
		cityText.setText(cityName);
		cityText.setOnClickListener(new CitySelectClickListener(this));
		titleText.setText("首页");
		mallText.setText("积分商城");
		mallText.setVisibility(View.VISIBLE);
		starIcon.setImageResource(R.drawable.star);
		rightContainer.setOnClickListener(this);
		// userSex defaults to "1", so the mall entry stays hidden unless the "select" preferences
		// hold another value.
		if (userSex.equals("1")) {
			rightContainer.setVisibility(View.GONE);
		} else {
			rightContainer.setVisibility(View.VISIBLE);
		}
		starIcon.setOnClickListener(this);
		homeListView.setPullLoadEnable(true);
		homeListView.setPullRefreshEnable(true);
		adImageContainer.setOnClickListener(new ClearPanelsClickListener(this));
		homeListView.setXListViewListener(new MainListRefreshListener(this));
		loadHomeData();
	}

	/**
	 * Each call resets both indexes, but the timer is created only while loopTimer is null.
	 * PagerRotateTask then runs at once and every 6000 ms until onStop or onDestroy cancels and
	 * nulls it.
	 */
	final void startLoopTimer() {
		pageIndex = 0;
		bannerIndex = 0;
		if (loopTimer == null) {
			loopTimer = new Timer();
			PagerRotateTask pagerRotateTask = new PagerRotateTask(this);
			loopTimer.scheduleAtFixedRate(pagerRotateTask, 0, 6000);
		}
	}
 
	/**
	 * Offline, only a toast is shown and no request is made. Otherwise the current page, city,
	 * keyword and sourceType go out, and Home3DataCallback receives the reply.
	 */
	final void loadHomeData() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapSevenArgs(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this),
					this.uuid, "" + pageNumber, cityId, keyword,sourceType,
					new Home3DataCallback(this));
		}
	}
 
	/**
	 * Always asks with the fixed argument "1"; the reply goes to Home3ListCallback.
	 */
	private void loadNoticeData() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapFourArgsG(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this),
					this.uuid,"1",
					new Home3ListCallback(this));
		}
	}


	/**
	 * Same offline check as the other loaders; the reply goes to HdBeanCallback.
	 */
	private void loadCategories() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchRequestThreeArgs(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,new HdBeanCallback(this));
		}
	}


	/**
	 * The reply goes to AlertCallback.
	 */
	private void loadBannerData() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapThreeArgsF(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,new AlertCallback(this));
		}
	}
 
	/**
	 * The reply goes to ItemListCallback.
	 */
	final void loadRecommend() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapThreeArgs(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,new ItemListCallback(this));
		}
	}
 
	/**
	 * The loading and progress dialogs come from the same factory but are tracked in separate
	 * fields, so each can be hidden on its own.
	 */
	final void showLoading() {
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
 
	/**
	 * Nulling the field after dismissing makes a second call do nothing.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void showProgress() {
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * A new timer is made only when the timer or task is missing and the interval is usable. The
	 * first run comes after 10000 ms, then every rollInterval seconds; text that is not a number
	 * throws NumberFormatException, which is caught and printed.
	 */
	private void startRollTimer() {
		if ((rollTimer == null || rollTask == null)
				&& !TextUtils.isEmpty(rollInterval)
				&& !rollInterval.equals("0")) {
			rollTimer = new Timer();
			rollTask = new DelayedLoadTask(this);
			try {
				rollTimer.schedule(rollTask, (long) 10000,
						Integer.valueOf(rollInterval) * 1000);
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * HandlerTickTask runs immediately and then every 5000 ms; the null check keeps repeated start
	 * calls from stacking timers.
	 */
	private void startPollTimer() {
		if (pollTimer == null || pollTask == null) {
			pollTimer = new Timer();
			pollTask = new HandlerTickTask(this);
			try {
				pollTimer.schedule(pollTask, (long) 0, (long) 5000);
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * The reply goes to ActionCallback.
	 */
	final void loadAdList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this,
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapThreeArgsG(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,new ActionCallback(this));
		}
	}
 
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Only result code 20 carries a city; the request code is not checked, and "p_name"
			// and "p_id" are read from the extras.
			if (resultCode == 20) {
				String locationName = data.getStringExtra("p_name");
				cityId = data.getStringExtra("p_id");
				cityText.setText(locationName);
				// Saved under "set_id" and "set_name" so onCreate picks this city first next time.
				prefsEditor.putString("set_id", cityId);
				prefsEditor.putString("set_name", locationName);
				prefsEditor.commit();
				// Paging state goes back to the start before reloading, so page 1 of the new city
				// is not mixed with rows from the old one.
				pageNumber = 1;
				itemCount = 0;
				pageStart = 0;
				if (homeList != null) {
					homeList.clear();
					homeList = null;
				}
				pendingList.clear();
				loadHomeData();
			}
		}
	}
 
	/**
	 * Ids not listed here, such as home_iv, fall through and do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			Intent intent = new Intent(HomeActivity3.this,
					CityActivity.class);
			// Request code 100; the chosen city comes back through onActivityResult with result
			// code 20.
			this.startActivityForResult(intent, 100);
			break;
		case R.id.titlebar_right:
			startActivity(new Intent(HomeActivity3.this,
					ScoreMallActivity.class));
			break;
		}
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home1);
		MyLoveApplication.getInstance().addActivity(this); // 添加Activity到Activity列表中统一管理
		SharedPreferences ares = getSharedPreferences("select", Context.MODE_PRIVATE);
		userSex = ares.getString("usersex", "1");
		SharedPreferences prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		boolean always = prefs.getBoolean("location", true);
		uuid = prefs.getString("uuid", "0");
		cityName = prefs.getString("set_name", "设置城市");
		rollEnabled = prefs.getString("isroll", "");
		rollInterval = prefs.getString("rolltime", "300000");
		comeFrom = prefs.getString("comefrom","login");
		// "login" is also the default, so sourceType is "2" unless "comefrom" holds another value.
		if (comeFrom.equals("login")) {
			sourceType = "2";
		} else {
			sourceType = "1";
		}
		if (TextUtils.isEmpty(cityName)) {
			cityName = "设置城市";
		}
		cityId = prefs.getString("set_id", "");
		if (TextUtils.isEmpty(cityId)) {
			cityId = prefs.getString("p_id", "");
			if (TextUtils.isEmpty(cityId)) {
				cityId = "28";
				// After the dialog is shown the flag is saved as false, so later launches without
				// a city skip it and just use "28".
				if (always) {
					showLocationDialog();
					prefsEditor.putBoolean("location", false);
					prefsEditor.commit();
				}
			}
		}
		// The network loads come after bindViews because the callbacks they create work with the
		// views bound there.
		bindViews();
		loadNoticeData();
		loadCategories();
		loadBannerData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps no dialog attached to the window of the finished activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
 
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		// Each task and timer is cancelled and nulled so nothing keeps running for a destroyed
		// activity.
		if (rollTask != null) {
			rollTask.cancel();
			rollTask = null;
		}

		if (rollTimer != null) {
			rollTimer.cancel();
			rollTimer = null;
		}

		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}

		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}

		if (loopTimer != null) {
			loopTimer.cancel();
			loopTimer = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Android calls onStart right after onRestart, so the null checks inside the start methods
		// make onStart's second call a no-op.
		if (!TextUtils.isEmpty(rollEnabled) && rollEnabled.equals("1") && autoRoll) {
			startRollTimer();
			startPollTimer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!TextUtils.isEmpty(rollEnabled) && rollEnabled.equals("1") && autoRoll) {
			startRollTimer();
			startPollTimer();
		}
	}

	/**
	 * Cancelling and nulling every timer lets the start methods build new ones on the next start.
	 * onStart does not restart loopTimer; only startLoopTimer creates it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (rollTask != null) {
			rollTask.cancel();
			rollTask = null;
		}
		if (rollTimer != null) {
			rollTimer.cancel();
			rollTimer = null;
		}

		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}

		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}

		if (loopTimer != null) {
			loopTimer.cancel();
			loopTimer = null;
		}
	}
}
