/*
 * Builds the main tab screen and drives it through one Handler. Network callbacks, timer tasks and
 * click listeners write their results into this activity's fields and then send a message code, so
 * each field is set before its message goes out. onCreate reads the account values from prefs
 * "mylove", builds the views and tabs, starts the update check and then starts the timers. Three
 * Timers run the polls and the question push, and onDestroy cancels them. The question panel is
 * filled from userInfo and moved in and out by 250dp translate animations.
 */
package com.quavinia.control.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavinia.control.activity.SquareActivity4;
import com.quavinia.control.fragment.HomeActivity1;
import com.quavinia.control.fragment.InfosActivity;
import com.quavinia.control.fragment.MineActivity;
import com.quavinia.control.fragment.SquareActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.HdDetailBean;
import unnamed.ImageLoaderHelper;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.Profile;
import unnamed.RemoteDataService;
import unnamed.UserInfo;
import unnamed.WebApiClient;

/**
 * The tab host shown after login: Home, Square, Letters and Me as tabs, a bottom bar whose middle
 * button opens the square menu, the unread badge, the contact poll, question pushes with their
 * "hi" panel, and the update prompt.
 */
public class MainLoveActivity extends TabActivity implements View.OnClickListener {

	/**
	 * Picked at random by showRandomWaitTip and showRandomHopeTip. The index is bounded by the
	 * array length, so adding a string needs no other change.
	 */
	private static final String[] WAIT_TIPS = { "缘分需要耐心，下一位TA更好", "别着急，合适的TA就在不远处" };
	private static final String[] HOPE_TIPS = { "招呼已发出，静候TA的回复", "TA很快就会回复你，期待吧" };

	/**
	 * Callbacks and timer tasks in this package send their codes here, for example 8, 9 or 10 from
	 * VersionCheckCallback and 4 from QuestionTask.
	 */
	Handler handler = new MainLoveMessageHandler(this);

	TabHost tabHost;
	/**
	 * Five bottom-bar views in the order home, square, open, info, mine. highlightTab indexes this
	 * array, not the TabHost tabs.
	 */
	private TextView[] tabViews;
	LinearLayout mainLayout;
	View fragmentLayout;
	TextView countText;
	private ImageView panelFaceView;
	private TextView panelQuestionText;
	private TextView panelOption1Text;
	private TextView panelOption2Text;
	private TextView panelOption3Text;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Defaults to "0" when prefs has none; it is sent with every request below.
	 */
	String uuid;
	String faceUrl;

	ListDatabase statusHelper;
	ChatDatabase sessionHelper;

	ArrayList<UserInfo> items = new ArrayList<UserInfo>();
	HashMap<String, Object> extraMap;
	/**
	 * Holds the question pushed to the panel. showPanel and fetchDetails both read it, so it must
	 * be set before either runs.
	 */
	HdDetailBean userInfo;
	/**
	 * Set by VersionCheckCallback on rstcode "1" before it sends 8. ApkDownloadThread reads the
	 * download URL from it.
	 */
	Profile configHelper;

	boolean paused = false;
	String lastId = "";
	String lastOrder = "";
	/**
	 * Holds the unread count that UnreadCountCallback parses before sending 99. tempValue holds
	 * the refusal text sent with 1.
	 */
	int selectedIndex;
	String tempValue;

	/**
	 * The qSwitch value, read once in onCreate; only "1" starts the question timer. questionTotal
	 * holds qTotal, which defaults to "0".
	 */
	String menuState;
	String questionTotal;
	int currentPage = 0;

	/**
	 * Each timer is null until startPolling creates it. A timer is only created when its setting
	 * allows, which is why onDestroy checks each for null.
	 */
	Timer pollTimer;
	private Timer statusTimer;
	private Timer refreshTimer;

	/**
	 * Shown by refreshData, then filled with progress and dismissed by ApkDownloadThread.
	 */
	ProgressDialog progressDialog;
	AlertDialog mainDialog;
	/**
	 * Non-null only while the update check runs. hideLoading nulls it, so a second call does
	 * nothing.
	 */
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab);
		// Registered so that MyLoveApplication.exitApp can finish this screen along with the
		// others.
		MyLoveApplication.getInstance().addActivity(this);

		prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		uuid = prefs.getString("uuid", "0");
		menuState = prefs.getString("qSwitch", "0");
		questionTotal = prefs.getString("qTotal", "0");

		statusHelper = new ListDatabase(this);
		sessionHelper = new ChatDatabase(this);

		// Views come first, then tabs, because initTabs calls highlightTab, which needs tabViews
		// from initViews.
		initViews();
		initTabs();

		String from = getIntent().getStringExtra("from");
		// Only a "chat" or "info" origin posts message 966 to the handler.
		if ("chat".equals(from) || "info".equals(from)) {
			handler.sendEmptyMessage(966);
		}

		// The update check shows the loading dialog first. Polling then starts without waiting for
		// the check's answer.
		checkUpdate();
		startPolling();
	}

	private void initViews() {
		// The order here fixes the indexes that highlightTab uses: 0 home, 1 square, 2 open
		// button, 3 info, 4 mine.
		tabViews = new TextView[] { (TextView) findViewById(R.id.tab_home),
				(TextView) findViewById(R.id.tab_square), (TextView) findViewById(R.id.tab_open),
				(TextView) findViewById(R.id.tab_info), (TextView) findViewById(R.id.tab_mine) };
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(this);
		}
		fragmentLayout = findViewById(R.id.tab_num_rl);
		countText = (TextView) findViewById(R.id.tab_num_tv);

		mainLayout = (LinearLayout) findViewById(R.id.hi_ll);
		panelFaceView = (ImageView) findViewById(R.id.hi_face_iv);
		panelQuestionText = (TextView) findViewById(R.id.hi_question_tv);
		panelOption1Text = (TextView) findViewById(R.id.hi_option1_tv);
		panelOption2Text = (TextView) findViewById(R.id.hi_option2_tv);
		panelOption3Text = (TextView) findViewById(R.id.hi_option3_tv);
		// The face opens the user's details. Options 1 and 2 share one listener type, and option 3
		// has another.
		panelFaceView.setOnClickListener(new OpenUserDetailListener(this));
		panelOption1Text.setOnClickListener(new RefreshTrackClickListener(this));
		panelOption2Text.setOnClickListener(new RefreshTrackClickListener(this));
		panelOption3Text.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * Tabs 0 to 3 are Home, Square, Letters and Me; the bottom bar has the square menu button
	 * between Square and Letters, so tab 2 is highlighted as button 3.
	 */
	private void initTabs() {
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("首页")
				.setContent(new Intent(this, HomeActivity1.class)));
		tabHost.addTab(tabHost.newTabSpec("square").setIndicator("广场")
				.setContent(new Intent(this, SquareActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("info").setIndicator("情书")
				.setContent(new Intent(this, InfosActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的")
				.setContent(new Intent(this, MineActivity.class)));
		tabHost.setCurrentTab(0);
		highlightTab(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_home:
			tabHost.setCurrentTab(0);
			highlightTab(0);
			break;
		case R.id.tab_square:
			tabHost.setCurrentTab(1);
			highlightTab(1);
			break;
		case R.id.tab_open:
			startActivity(new Intent(this, SquareActivity4.class));
			break;
		case R.id.tab_info:
			tabHost.setCurrentTab(2);
			highlightTab(3);
			break;
		case R.id.tab_mine:
			tabHost.setCurrentTab(3);
			highlightTab(4);
			break;
		}
	}

	/**
	 * Selects exactly one view and colors it #fe5858, with the others #2f2f2f. An index outside 0
	 * to 4 clears every highlight.
	 */
	final void highlightTab(int index) {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(i == index);
			tabViews[i].setTextColor(Color.parseColor(i == index ? "#fe5858" : "#2f2f2f"));
		}
	}

	/**
	 * The loading dialog stays up until the handler has the answer (8, 9 or 10).
	 */
	private void checkUpdate() {
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
		RemoteDataService.getInstance().fetchObjectMap2(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, new VersionCheckCallback(this));
	}

	/**
	 * The contact poll and the unread count run every linkerTime seconds; question pushes start
	 * after qFirsttime seconds and repeat every qIntervalTime seconds while qSwitch is "1".
	 */
	private void startPolling() {
		// linkerTime is in seconds and defaults to "5", which gives both timers a 5000 ms period
		// starting at once. An empty or "0" value starts neither timer, since Timer rejects a zero
		// period. A value that is not a whole number throws NumberFormatException here.
		String linkerTime = prefs.getString("linkerTime", "5");
		if (!TextUtils.isEmpty(linkerTime) && !linkerTime.equals("0")) {
			statusTimer = new Timer();
			statusTimer.schedule(new StatusCheckTask(this), 0, Integer.valueOf(linkerTime) * 1000);
			refreshTimer = new Timer();
			refreshTimer.schedule(new RefreshTask(this), 0, Integer.valueOf(linkerTime) * 1000);
		}
		// With the defaults, the first push comes after 60 × 1000 = 60000 ms and then repeats
		// every 300000 ms.
		if (menuState.equals("1")) {
			pollTimer = new Timer();
			pollTimer.schedule(new QuestionTask(this),
					Integer.valueOf(prefs.getString("qFirsttime", "60")) * 1000,
					Integer.valueOf(prefs.getString("qIntervalTime", "300")) * 1000);
		}
	}

	/**
	 * Sends lastId with the request; ListRefreshCallback handles the reply.
	 */
	final void refreshStatus() {
		MapRequestQueue.getInstance().dispatchObjectMap4(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, uuid, lastId, new ListRefreshCallback(this));
	}

	final void startBackgroundTask() {
		MapRequestQueue.getInstance().scheduleStringMap3(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, uuid, new UnreadCountCallback(this));
	}

	final void fetchSettings() {
		MapRequestQueue.getInstance().enqueueObjectMap3(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, uuid, new ConfigCallback(this));
	}

	/**
	 * Says hello to the user whose question is on the panel.
	 */
	final void fetchDetails() {
		// userInfo must be set, or getId throws NullPointerException. The fixed "1" is sent as the
		// fifth argument.
		WebApiClient.getInstance().fetchObjectMapFiveArgsF(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, uuid, userInfo.getId(), "1",
				new BeanMessageCallback(this));
	}

	final void submitData(String content) {
		MapRequestQueue.getInstance().enqueueStringMap4(MyLoveApplication.getInstance().appId,
				MyLoveApplication.getInstance().versionName, uuid, content, new StringMapCallback(this));
	}

	final void downloadFile(String url) {
		RemoteDataService.getInstance().fetchString(url, null);
	}

	/**
	 * Starts the download of the new version, shown in progressDialog.
	 */
	final void refreshData() {
		// Shown before the thread starts, so the download has a dialog to report progress to.
		progressDialog.show();
		new ApkDownloadThread(this).start();
	}

	final void playNotifySound() {
		// Uses the device's default notification sound. getRingtone can return null, and then
		// nothing plays.
		Ringtone ringtone = RingtoneManager.getRingtone(this,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		if (ringtone != null) {
			ringtone.play();
		}
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Fills the panel from the question in userInfo, shows it (the layout starts it invisible) and
	 * slides it up from below the screen.
	 */
	final void showPanel(LinearLayout layout) {
		// Made visible before the animation starts, so the moving panel can be seen.
		layout.setVisibility(View.VISIBLE);
		faceUrl = userInfo.getFaceUrl();
		ImageLoader.getInstance().displayImage(faceUrl, panelFaceView,
				ImageLoaderHelper.DEFAULT_DISPLAY_OPTIONS);
		panelQuestionText.setText(userInfo.getQuestion());
		panelOption1Text.setText(userInfo.getOption1());
		panelOption2Text.setText(userInfo.getOption2());
		panelOption3Text.setText(userInfo.getOption3());
		// Moves the panel 250dp up over 500 ms; ShowAnimationListener receives the animation's
		// end.
		Animation animation = new TranslateAnimation(0, 0, 0, CommonUtils.dpToPx(this, -250.0F));
		animation.setDuration(500);
		animation.setAnimationListener(new ShowAnimationListener(this, layout));
		layout.startAnimation(animation);
	}

	final void hidePanel(LinearLayout layout) {
		// The reverse move, 250dp down over 500 ms; HideAnimationListener receives the animation's
		// end.
		Animation animation = new TranslateAnimation(0, 0, 0, CommonUtils.dpToPx(this, 250.0F));
		animation.setDuration(500);
		animation.setAnimationListener(new HideAnimationListener(this, layout));
		layout.startAnimation(animation);
	}

	final void showRandomWaitTip() {
		// new Random().nextInt(2) yields 0 or 1, so each tip is equally likely.
		NewToast.makeText(this, R.drawable.cone, WAIT_TIPS[new Random().nextInt(WAIT_TIPS.length)],
				Toast.LENGTH_SHORT).show();
	}

	final void showRandomHopeTip() {
		NewToast.makeText(this, R.drawable.cone, HOPE_TIPS[new Random().nextInt(HOPE_TIPS.length)],
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Back, in any tab, asks before leaving the app.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Both the down and up events of back are consumed, so the tabs never see back. Only the
		// down event opens the dialog, which gives one dialog per press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				showExitDialog();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void showExitDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.back, null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		// The content is set only after show(), because AlertDialog builds its own layout when
		// first shown and would replace a view set earlier.
		dialog.show();
		dialog.getWindow().setContentView(view);
		// Cancel only closes the dialog; OK goes through ExitAppListener.
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new DismissDialogListener(this, dialog));
		view.findViewById(R.id.dialog_ok).setOnClickListener(new ExitAppListener(this, dialog));
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timers stops their tasks from sending messages to a destroyed screen.
		if (statusTimer != null) {
			statusTimer.cancel();
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		super.onDestroy();
	}
}
