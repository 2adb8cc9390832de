/*
 * Shows a pageable list of recommended users, with a filter dialog and a rate-limited publish
 * action. onCreate reads uuid, initViews wires the XListView and category buttons, and loadList
 * requests the current page with both filters through ProfileService. The callbacks and listeners
 * built here all receive this activity. Publishing runs loadAccount and then publish, which locks
 * canPublish and starts a repeating one-minute timer task. The timer and loading dialog are
 * released in both onStop and onDestroy.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CommonUtils;
import unnamed.GreetAdapter;
import unnamed.GreetUser;
import unnamed.ItemService;
import unnamed.NetworkUtils;
import unnamed.ProfileService;

public class SquareActivity1 extends Activity {
	private RelativeLayout goBackLayout,rightLayout;
	private TextView titleView,filterTab1,filterTab2,filterTab3,filterTab4,filterTab5;
	private String uuid;
	String latitude,longitude,location;
	XListView listView ;
	GreetAdapter adapter;
	private Dialog loadingDialog;
	/**
	 * Filter codes sent with every list request. The defaults "0" and "1" make updateFilterTabs
	 * highlight tabs 1 and 4.
	 */
	String firstFilter = "0",  secondFilter = "1";
	private final int typeOne = 1 ,typeTwo = 2 ,typeThree = 3 ,typeFour = 4 ,typeFive = 5 ,typeSix = 6,typeSeven = 7,typeEight = 8;
	/**
	 * Page number passed to getRecommendUsers; it starts at 1.
	 */
	int page = 1;
	ArrayList<GreetUser> items;
	String userSex;
	/**
	 * publish clears this to block repeat publishes, and nothing in this class sets it back to
	 * true.
	 */
	boolean canPublish = true;
	ArrayList<GreetUser> pendingItems = new ArrayList<GreetUser>();
	private Timer timer;
	private TimerTask timerTask;
	ArrayList<HashMap<String, Object>> accountItems = new ArrayList<HashMap<String, Object>>();
	int selectedTab = 0;
	private void initViews() {
		listView = (XListView) findViewById(R.id.love_list);
		goBackLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
		rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
		titleView = (TextView) findViewById(R.id.id_title_name);
		titleView.setText("广场");
		// The title bar's right button is hidden.
		rightLayout.setVisibility(View.GONE); 
		SharedPreferences shared = getSharedPreferences("select", Context.MODE_PRIVATE);
		String str = "1";
		String tmp = shared.getString("usersex", str);
		// A missing or empty usersex falls back to "1", so the Integer conversion below never
		// receives an empty string, which it cannot parse.
		if (tmp == null || "".equals(tmp)){
			tmp = "1";
		}
		// uuid must already be set; onCreate reads it before calling initViews.
		adapter = new GreetAdapter(this, new Integer(tmp), uuid);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		// Pull-to-refresh and load-more events go to SquareListViewListener, which receives this
		// activity.
		listView.setXListViewListener(new SquareListViewListener(this));		
		findViewById(R.id.mlb).setOnClickListener(new SquareBeautifulClickListener(this));
		findViewById(R.id.near).setOnClickListener(new SquareNearClickListener(this));
		findViewById(R.id.dmx).setOnClickListener(new SquareSearchClickListener(this));
		findViewById(R.id.lax).setOnClickListener(new SquareYFClickListener(this));
		findViewById(R.id.zpq).setOnClickListener(new SquarePhotoWallClickListener(this));
	}
	/**
	 * Without a network, a toast is shown and no request is made, so no callback runs and the list
	 * stays as it is. The type string is passed only to SquareLoadCallback, which ties it to this
	 * request's result.
	 */
	final void loadList(String type) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			return;
		}
		ProfileService.getInstance().getRecommendUsers(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, firstFilter, secondFilter, page,new SquareLoadCallback(this, type));
	}

	Handler handler = new SquareOneHandler(this);

	/**
	 * Resets all five tabs to a white background and dark text, then highlights at most one tab
	 * per group. firstFilter "0", "1" or "2" selects tabs 1 to 3, and secondFilter "1" or "2"
	 * selects tabs 4 or 5. Any other value leaves its group unhighlighted. The tab fields are
	 * assigned only in showFilterDialog, so that method must run first.
	 */
	final void updateFilterTabs(String filter1, String filter2) {
		filterTab1.setBackgroundColor(Color.parseColor("#ffffff"));
		filterTab2.setBackgroundColor(Color.parseColor("#ffffff"));
		filterTab3.setBackgroundColor(Color.parseColor("#ffffff"));
		filterTab4.setBackgroundColor(Color.parseColor("#ffffff"));
		filterTab5.setBackgroundColor(Color.parseColor("#ffffff"));

		filterTab1.setTextColor(Color.parseColor("#2f2f2f"));
		filterTab2.setTextColor(Color.parseColor("#2f2f2f"));
		filterTab3.setTextColor(Color.parseColor("#2f2f2f"));
		filterTab4.setTextColor(Color.parseColor("#2f2f2f"));
		filterTab5.setTextColor(Color.parseColor("#2f2f2f"));

		if ("0".equals(filter1)) {
			filterTab1.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab1.setTextColor(Color.parseColor("#ffffff"));
		} else if ("1".equals(filter1)) {
			filterTab2.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab2.setTextColor(Color.parseColor("#ffffff"));
		} else if ("2".equals(filter1)) {
			filterTab3.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab3.setTextColor(Color.parseColor("#ffffff"));
		}

		if ("1".equals(filter2)) {
			filterTab4.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab4.setTextColor(Color.parseColor("#ffffff"));
		} else if ("2".equals(filter2)) {
			filterTab5.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab5.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	final void showLoadingDialog() {
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	/**
	 * Nulling the field after dismissing lets later calls, including those from onStop and
	 * onDestroy, skip the dismiss.
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	String username,password;
	/**
	 * Reads the last location from the "mylove" preferences, using empty strings when absent. It
	 * does nothing more unless the file at MyLoveApplication.logFilePath is non-empty. It then
	 * takes the first account whose status is "1" and publishes only if both its username and
	 * password are non-empty. If no account matches, username and password keep any values from an
	 * earlier call.
	 */
	private void loadAccount() {
		SharedPreferences loginPref = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		latitude = loginPref.getString("la", "");
		longitude = loginPref.getString("lo", "");
		location = loginPref.getString("loc", "");		
		File f = new File(MyLoveApplication.logFilePath);
		if (f != null && f.length() != 0) {
			ArrayList<HashMap<String, Object>> accounts = CommonUtils.readAccountList(this);
			if (accounts != null && accounts.size() != 0) {
				for (int i = 0; i < accounts.size(); i++) {
					HashMap<String, Object> userTmp = accounts.get(i);
					// Every account map must contain status; only "1" is accepted, and the loop
					// stops at the first match.
					if (!userTmp.get("status").equals("1")) {
						continue;
					}
					String logUserNameTmp = (String) userTmp.get("username");
					String pwdTmp = (String) userTmp.get("password");
					username = logUserNameTmp;
					password = pwdTmp;
					break;
				}
				if (!TextUtils.isEmpty(username)
						&& !TextUtils.isEmpty(password)) {
					publish();
				} else {
					Toast.makeText(SquareActivity1.this, "发布失败", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(SquareActivity1.this, "发布失败", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}


	/**
	 * The first call sets canPublish to false and starts the timer, so later calls only show a
	 * toast. Both happen before the network check, so without a network nothing is sent but the
	 * lock still holds.
	 */
	private void publish() {
		if (!canPublish) {
			Toast.makeText(SquareActivity1.this, "请不要频繁发布", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		canPublish = false;
		startRefreshTimer();
		final Context context = getApplicationContext();
		if (NetworkUtils.isNetworkAvailable(context))
			ItemService.getInstance().login(
					CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context),
					username, password, longitude, latitude, location, new SquarePublishCallback(this));
	}
		
	/**
	 * Inflates the filter layout, binds the five tabs and their listeners, then shows a dialog
	 * whose confirm button goes to SquareReloadDialogListener. setCancelable(false) stops the back
	 * key from closing it, but the cancel button still does. Highlighting runs last, so the tabs
	 * show the current filters as soon as the dialog opens.
	 */
	private void showFilterDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View myView = inflater.inflate(R.layout.oy_dialog, null);
		filterTab1 = (TextView) myView.findViewById(R.id.tv1);
		filterTab2 = (TextView) myView.findViewById(R.id.tv2);
		filterTab3 = (TextView) myView.findViewById(R.id.tv3);
		filterTab4 = (TextView) myView.findViewById(R.id.tv4);
		filterTab5 = (TextView) myView.findViewById(R.id.tv5);
		filterTab1.setOnClickListener(new ZeroFilterClickListener(this));
		filterTab2.setOnClickListener(new OneFilterClickListener(this));
		filterTab3.setOnClickListener(new TwoFilterClickListener(this));
		filterTab4.setOnClickListener(new RFilterClickListener(this));
		filterTab5.setOnClickListener(new SquareTypeClickListener(this));
		new AlertDialog.Builder(this).setTitle("设置筛选条件").setView(myView)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new SquareReloadDialogListener(this)).show();
		updateFilterTabs(firstFilter, secondFilter);
	}

	/**
	 * The dialog is shown before its window content is replaced with vip_dialog. Both buttons'
	 * listeners receive the dialog along with this activity.
	 */
	final void showVipDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.vip_dialog, null);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.getWindow().setContentView(dialogView);
		dialogView.findViewById(R.id.dialog_cancle).setOnClickListener(new SquareAccountDialogListener(this,dialog));
		dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new SquareDismissDialogListener(this,dialog));
	}
	
	/**
	 * A new timer is created only when either reference is null, so repeated publishes do not
	 * stack tasks. The first run comes 60,000 ms after scheduling. Because onStop cancels and
	 * nulls both references, the next publish after a restart builds a fresh timer.
	 */
	private void startRefreshTimer() {
		if (timer == null || timerTask == null) {
		timer = new Timer();
		timerTask = new SquareFlagTimerTask(this);
		try {
			timer.schedule(timerTask, 1 * 60 * 1000, 1 * 60 * 1000); // 每1分钟执行一次
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square_new);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences pref = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = pref.getString("uuid", "0");
		initViews();
		// The first load uses type "1" with page at its initial value of 1.
		loadList("1");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Does the same release as onStop. The null checks mean that whichever of the two runs
		// second does nothing.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	    // Pairs with the onResume call below so the analytics agent sees each visible session.
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
    
	}
}
