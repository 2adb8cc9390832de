/*
 * Hosts a three-tab screen of contact lists inside a TabActivity, with a custom header of labels
 * and panels drawn over the TabHost. onCreate adds the tabs, looks up the header views and shows
 * tab 0. Tabs change through header clicks, horizontal flings caught in dispatchTouchEvent, or
 * onResume. Each path calls both tabHost.setCurrentTab and selectTab, because the TabHost swaps
 * the content while selectTab only restyles the header. onStart requests data through ApiService
 * and starts a 6000 ms Timer, and onStop cancels it.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.BlackInfoActivity;
import com.quavinia.control.activity.ExtendedListView;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.ListDatabase;
import unnamed.NetworkUtils;
import unnamed.RecordInfo;

public class InfosActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Assigned in onCreate. FlingListener and onConfigurationChanged act through this field rather
	 * than through the outer this.
	 */
	public static InfosActivity instance = null;

	TextView tipText;
	/**
	 * A fling changes tab only if its horizontal travel is strictly between 120 and 250 px and the
	 * absolute velocityX exceeds 200 px/s. For example, 140 px leftwards at 800 px/s moves on one
	 * tab, while 300 px does nothing.
	 */
	private static final int MIN_SWIPE_DISTANCE = 120;
	private static final int MAX_SWIPE_DISTANCE = 250;
	private static final int SWIPE_VELOCITY = 200;
	GestureDetector gestureDetector;

	private Intent newContactIntent;
	private Intent repliedIntent;
	private Intent followedIntent;

	private LinearLayout contentPanel1;
	private LinearLayout contentPanel2;
	private LinearLayout contentPanel3;

	private TextView tabLabel1;
	private TextView tabLabel2;
	private TextView tabLabel3;

	private RelativeLayout titleBarBack;
	private RelativeLayout titleBarRight;
	private RelativeLayout tabContainer1;
	private RelativeLayout tabContainer2;
	private RelativeLayout tabContainer3;

	TextView badgeCount1;
	TextView badgeCount2;

	LinearLayout topLayout;
	private LinearLayout contentPanel4;
	private LinearLayout contentPanel5;
	private LinearLayout contentPanel6;

	private TextView titleText;
	private ImageView homeIcon;
	private TextView homeText;
	TabHost tabHost;

	private String userSex;

	String uuid = "";

	private String cachedState = "";

	ListDatabase activityHelper;

	private final int tabState0 = 0;
	private final int tabState1 = 1;
	private final int tabState2 = 2;
	private final int tabState3 = 3;
	private final int tabState4 = 4;
	private final int tabState5 = 5;
	private final int tabState6 = 6;
	private final int tabState7 = 7;
	private final int tabState8 = 8;

	static int tabCount = 2;

	private RecordInfo loader;

	int currentTab = 0;

	Handler handler = new InfosHandler(this);

	Timer timer;
	TimerTask timerTask;

	View.OnTouchListener touchListener;

	/**
	 * Each call creates a new dialog, stores it in loadingDialog and shows it. Nothing is shown
	 * once the activity is finishing.
	 */
	final void showLoading() {
		if (this != null && !isFinishing()) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	/**
	 * Clearing the field makes repeated calls harmless, because the next call finds null and
	 * returns.
	 */
	private void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private Dialog loadingDialog;

	/**
	 * Must run after tabHost is assigned and userSex is read, because it sets a listener on the
	 * TabHost and branches on userSex. When userSex is "2", the blacklist button is hidden and the
	 * prohibit icon and text are shown. Otherwise the icon and text are hidden.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.id_title_name);
		homeIcon = (ImageView) findViewById(R.id.home_iv);
		homeText = (TextView) findViewById(R.id.home_tv);
		badgeCount1 = (TextView) findViewById(R.id.num1);
		badgeCount2 = (TextView) findViewById(R.id.num2);
		titleBarBack = (RelativeLayout) findViewById(R.id.titlebar_goback);
		titleBarRight = (RelativeLayout) findViewById(R.id.titlebar_right);
		titleText.setText("我的情书");
		tabContainer1 = (RelativeLayout) findViewById(R.id.rel1);
		tabContainer2 = (RelativeLayout) findViewById(R.id.rel2);
		tabContainer3 = (RelativeLayout) findViewById(R.id.rel3);
		contentPanel1 = (LinearLayout) findViewById(R.id.ll1);
		contentPanel2 = (LinearLayout) findViewById(R.id.ll2);
		contentPanel3 = (LinearLayout) findViewById(R.id.ll3);
		contentPanel4 = (LinearLayout) findViewById(R.id.ll4);
		contentPanel5 = (LinearLayout) findViewById(R.id.ll5);
		contentPanel6 = (LinearLayout) findViewById(R.id.ll6);
		topLayout = (LinearLayout) findViewById(R.id.top);

		tabLabel1 = (TextView) findViewById(R.id.tv1);
		tabLabel2 = (TextView) findViewById(R.id.tv2);
		tabLabel3 = (TextView) findViewById(R.id.tv3);
		tipText = (TextView) findViewById(R.id.stip);

		// The listener only logs the tab id. Header styling is kept in step by the callers of
		// selectTab.
		this.tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				android.util.Log.i("aa", "--"+tabId);
			}
		});

		if (userSex.equals("2")) {
			titleBarRight.setVisibility(View.GONE);
			homeIcon.setImageResource(R.drawable.prohibit);
			homeText.setVisibility(View.VISIBLE);
			homeText.setText("防骚扰");
		} else {
			homeText.setVisibility(View.GONE);
			homeIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Must follow initViews, because the fields it uses are still null before that.
	 */
	private void bindClickListeners() {
		tabContainer1.setOnClickListener(this);
		tabContainer2.setOnClickListener(this);
		tabContainer3.setOnClickListener(this);
		titleBarRight.setOnClickListener(this);

	}

	/**
	 * The order of the tabs (0, 1, 2) must match the rel1–rel3 click cases and the selectTab
	 * positions.
	 */
	private void initTabs() {
		// 浏览列表
		newContactIntent = new Intent(this, InfoActivity.class);// 新联系人
		// The tab index comes from the order in which tabs are added, not from these tag strings.
		tabHost.addTab(tabHost.newTabSpec("iinfoactivity")
				.setIndicator("新联系人").setContent(newContactIntent));
		repliedIntent = new Intent(this, InfoedActivity.class);
		tabHost.addTab(tabHost.newTabSpec("infoedactivity")
				.setIndicator("我回复过的").setContent(repliedIntent));
		followedIntent = new Intent(this, ExtendedListView.class);
		tabHost.addTab(tabHost.newTabSpec("extendedlistview")
				.setIndicator("我关注的人").setContent(followedIntent));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 监听触摸事件
		if (gestureDetector.onTouchEvent(ev)) {
			// When the detector reports a fling, the event is turned into ACTION_CANCEL before it
			// reaches child views. The list inside the tab then drops its current gesture instead
			// of treating the swipe's release as a click.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 按钮事件监听
	 */
	@Override
	public void onClick(View v) {

		// Each header container maps to the index of the tab it shows. onClick does not update
		// currentTab.
		switch (v.getId()) {
		case R.id.rel1:
			selectTab(0);
			tabHost.setCurrentTab(0);
			break;
		case R.id.rel2:
			selectTab(1);
			tabHost.setCurrentTab(1);
			break;
		case R.id.rel3:
			selectTab(2);
			tabHost.setCurrentTab(2);
			break;
		// Only reachable when userSex is not "2", since initViews hides this view otherwise.
		case R.id.titlebar_right:// 黑名单
			startActivity(new Intent(this, BlackInfoActivity.class));
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-reads the TabHost into instance, then launches this activity's own intent again.
		instance.tabHost = this.getTabHost();
		startActivity(getIntent());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_tabhost);
		MyLoveApplication.getInstance().addActivity(this);
		// uuid falls back to "1" and userSex to "1" when nothing is stored. fetchUserInfo sends
		// uuid with its request.
		SharedPreferences userIds = getSharedPreferences("mylove",
				Activity.MODE_PRIVATE);
		uuid = userIds.getString("uuid", "1");
		SharedPreferences swPsf = getSharedPreferences("select",
				Context.MODE_PRIVATE);
		userSex = swPsf.getString("usersex", "1");

		activityHelper = new ListDatabase(this);

		// Set before the tabs are built, so the fling listener can reach this activity as soon as
		// touches arrive.
		instance = this;
		this.tabHost = this.getTabHost();
		initTabs();
		initViews();
		bindClickListeners();
		this.tabHost.setCurrentTab(0);
		selectTab(0);
		gestureDetector = new GestureDetector(new FlingListener());
		// Records the touch-down position in startX and startY and consumes every event by
		// returning true.
		touchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					startY = (int) event.getY();
					break;
				}
				return true;
			}
		};
	}

	@Override
	protected void onDestroy() {
		// Repeats the onStop cleanup. The null checks make it a no-op when onStop has already
		// cleared both fields.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		SharedPreferences userIds = getSharedPreferences("mylove",
				Activity.MODE_PRIVATE);
		String initstatus = userIds.getString("initstatus", "1");
		// A stored "initstatus" of "0" sends the screen back to tab 0 on every resume. The default
		// "1" keeps the current tab.
		if(initstatus.equals("0")){
		tabHost.setCurrentTab(0);
		currentTab = 0;
		selectTab(0);
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Runs on every return to visibility. Because onStop cancels the timer, at most one
		// polling timer exists at a time.
		fetchUserInfo();
		startPolling();
		super.onStart();
	}

	private void fetchUserInfo() {
		// Without a network, only a toast is shown and no request is retried. Polling still starts
		// in onStart.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService.getInstance().deleteObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					uuid, new InfosBeanCallback(this));
		}
	}

	private void startPolling() {
		// refresh every 6 seconds while the screen is visible
		if (timer == null || timerTask == null) {
			timer = new Timer();
			timerTask = new InfosUpdateTask(this);
			timer.schedule(timerTask, 0, 6000);
		}
	}

	@Override
	protected void onStop() {
		// A cancelled Timer cannot schedule again, so both fields are nulled. That lets
		// startPolling build fresh ones on the next onStart.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onStop();
	}

	final void startBackgroundTask() {
		// Each call starts a separate new thread, handing it this activity.
		new InfosCountThread(this).start();
	}

	int startX, startY;

	/**
	 * Hides panels 1–3, shows panels 4–6 and greys all labels, then shows one panel and colours
	 * its label red. A position outside 0–2 leaves every panel hidden and every label grey. The
	 * TabHost is not changed here.
	 */
	final void selectTab(int position) {

		contentPanel1.setVisibility(View.GONE);
		contentPanel2.setVisibility(View.GONE);
		contentPanel3.setVisibility(View.GONE);
		contentPanel4.setVisibility(View.VISIBLE);
		contentPanel5.setVisibility(View.VISIBLE);
		contentPanel6.setVisibility(View.VISIBLE);

		tabLabel1.setTextColor(Color.parseColor("#2f2f2f"));
		tabLabel2.setTextColor(Color.parseColor("#2f2f2f"));
		tabLabel3.setTextColor(Color.parseColor("#2f2f2f"));

		switch (position) {
		case 0:
			contentPanel1.setVisibility(View.VISIBLE);
			tabLabel1.setTextColor(Color.parseColor("#fe5858"));
			break;
		case 1:
			contentPanel2.setVisibility(View.VISIBLE);
			tabLabel2.setTextColor(Color.parseColor("#fe5858"));
			break;
		case 2:
			contentPanel3.setVisibility(View.VISIBLE);
			tabLabel3.setTextColor(Color.parseColor("#fe5858"));
			break;
		}

	}

	/**
	 * A leftward fling (e1.x greater than e2.x) moves to the next tab and a rightward one to the
	 * previous, clamped to 0–2. Vertical travel is not checked. For example, a fling from x=400 to
	 * x=260 at velocityX -800 moves from tab 0 to tab 1.
	 */
	class FlingListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1.getX() - e2.getX() > MIN_SWIPE_DISTANCE
					&& e1.getX() - e2.getX() < MAX_SWIPE_DISTANCE
					&& Math.abs(velocityX) > SWIPE_VELOCITY) {
				if (instance.tabHost.getCurrentTab() < 2) {
					instance.tabHost.setCurrentTab(instance.tabHost
							.getCurrentTab() + 1);
					instance.currentTab = instance.tabHost.getCurrentTab();
					instance.selectTab(instance.currentTab);
				}

			} else if (e2.getX() - e1.getX() > MIN_SWIPE_DISTANCE
					&& e2.getX() - e1.getX() < MAX_SWIPE_DISTANCE
					&& Math.abs(velocityX) > SWIPE_VELOCITY) {
				if (instance.tabHost.getCurrentTab() > 0) {
					instance.tabHost.setCurrentTab(instance.tabHost
							.getCurrentTab() - 1);
					instance.currentTab = instance.tabHost.getCurrentTab();
					instance.selectTab(instance.currentTab);
				}
			}
			// Returns true even when the distance or velocity is out of range. dispatchTouchEvent
			// therefore cancels every fling, whether or not the tab changed.
			return true;
		}
	}

}
