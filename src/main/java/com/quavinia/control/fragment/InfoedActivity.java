/*
 * Shows a swipe-menu user list backed by ChatListAdapter and offers the same chat, follow, action
 * and dialog helpers as InfoActivity. There is no footer, and onCreate sends no request; it only
 * reads the uuid, opens the databases and wires the list. While the activity is started, a
 * java.util.Timer runs InfoedRefreshTask every five seconds, and onStop or onDestroy cancels it.
 * Each listener, callback, task and thread is given this activity and shares its package-visible
 * fields and final methods, and dialogs are built on getParent(), which requires an embedding
 * parent activity.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class InfoedActivity extends Activity {
	ChatListAdapter adapter;
	Dialog loadingDialog;
	UserInfo currentUser;// 当前用户页对应的用户对象，打开私信时使用

	/**
	 * uuid is read from the "mylove" preferences in onCreate (default "0") and sent with every
	 * request.
	 */
	String uuid, savedName;

	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int code200 = 200;
	private final int code300 = 300;
	private final int code201 = 201;
	private final int code301 = 301;
	private final int code401 = 401;
	private final int code901 = 901;
	private final int code902 = 902;
	private final int code903 = 903;
	private final int code904 = 904;

	/**
	 * Created together in startTimer and cancelled and nulled together in onStop and onDestroy.
	 */
	private Timer timer;
	private TimerTask timerTask;

	private ListView infoList;
	ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
	ChatDatabase helperC;// 数据库
	ListDatabase chatTracker;
	int pageIndex;// 页索引

	/**
	 * Runs InfoedRefreshTask at once and then every 5000 ms on the Timer thread. A fresh Timer is
	 * needed after each onStop because a cancelled one cannot schedule again.
	 */
	private void startTimer() {
		if (timer == null || timerTask == null) {
			timer = new Timer();
			timerTask = new InfoedRefreshTask(this);
			timer.schedule(timerTask, 0, 5 * 1000);
		}
	}

	Handler handler = new InfoedMessageHandler(this);

	/**
	 * Each call starts a new InfoedListLoadThread.
	 */
	final void startWorker() {
		new InfoedListLoadThread(this).start();
	}

	private void initViews() {
		infoList = (ListView) findViewById(R.id.info_list);
		// The SwipeMenuListView casts below need info_list in R.layout.info to be that class.
		adapter = new ChatListAdapter(this, this);
		infoList.setAdapter(adapter);
		((SwipeMenuListView) infoList).setMenuCreator(new InfoedSwipeMenuCreator(this));
		((SwipeMenuListView) infoList).setOnMenuItemClickListener(new InfoedMenuItemClickListener(this));
		infoList.setOnItemLongClickListener(new InfoedItemLongClickListener(
				this));
		infoList.setOnItemClickListener(new InfoedItemClickListener(this));
	}

	final void requestFollow(String action) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// action comes before uuid in this call; InfoedDeleteCallback also keeps the action.
			MapRequestQueue.getInstance().launchStringMap4(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), action, uuid,
					new InfoedDeleteCallback(this, action));
		}
	}

	final void requestAction(String action) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Offline, only a toast is shown; online, InfoedOpenCallback handles the reply.
			WebApiClient.getInstance().postStringMapFourArgs(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					action, new InfoedOpenCallback(this));
		}
	}

	/**
	 * Routing matches InfoActivity.openChat: "5" opens ChatNoticeActivity, "6" opens ChatActivity
	 * with "from" "99", and anything else, including an empty nickname, opens ChatActivity with
	 * getCity() as "name". Each path first resets the unread count through chatTracker, and
	 * currentUser must already be set.
	 */
	final void openChat() {
		if (!TextUtils.isEmpty(currentUser.getNickname())) {
			if (currentUser.getNickname().equals("5")) {
				Intent chatIntent = new Intent(InfoedActivity.this,
						ChatNoticeActivity.class);
				chatTracker.updateUnreadAndTime("0",
						currentUser.getHometown(), currentUser.getProvince(),
						uuid);
				chatIntent.putExtra("tuid", currentUser.getProvince());
				chatIntent.putExtra("from", "");
				startActivityForResult(chatIntent, 0);
			} else if (currentUser.getNickname().equals("6")) {
				Intent chatIntent = new Intent(InfoedActivity.this,
						ChatActivity.class);
				chatTracker.updateUnreadAndTime("0",
						currentUser.getHometown(), currentUser.getProvince(),
						uuid);
				chatIntent.putExtra("tuid", currentUser.getProvince());
				chatIntent.putExtra("from", "99");
				startActivityForResult(chatIntent, 0);
			} else {
				Intent chatIntent = new Intent(InfoedActivity.this,
						ChatActivity.class);
				chatTracker.updateUnreadAndTime("0",
						currentUser.getHometown(), currentUser.getProvince(),
						uuid);
				chatIntent.putExtra("tuid", currentUser.getProvince());
				chatIntent.putExtra("from", "");
				chatIntent.putExtra("name", currentUser.getCity());
				startActivityForResult(chatIntent, 0);
			}
		} else {
			Intent chatIntent = new Intent(InfoedActivity.this,
					ChatActivity.class);
			chatTracker.updateUnreadAndTime("0", currentUser.getHometown(),
					currentUser.getProvince(), uuid);
			chatIntent.putExtra("tuid", currentUser.getProvince());
			chatIntent.putExtra("from", "");
			chatIntent.putExtra("name", currentUser.getCity());
			startActivityForResult(chatIntent, 0);
		}
	}

	final void youAskedHe(String action) {
		if (InfoedActivity.this == null || isFinishing()) {
			return;
		}
		View view = LayoutInflater.from(getParent()).inflate(
				R.layout.del, null);
		AlertDialog dialog = new AlertDialog.Builder(getParent())
				.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The content view is set after show() so that AlertDialog's own layout, installed on
		// first show, does not replace it.
		dialog.getWindow().setContentView(view);
		// dialog_ok gets only the dialog; dialog_cancle's listener also receives the action.
		view.findViewById(R.id.dialog_ok).setOnClickListener(
				new DialogDismissClickListener(InfoedActivity.this, dialog));
		view.findViewById(R.id.dialog_cancle).setOnClickListener(
				new InfoedDialogActionClickListener(InfoedActivity.this,
						action, dialog));
	}

	final void showCompleteInfoDialog(String pageName) {
		View view = getLayoutInflater().inflate(R.layout.state_dialog, null);
		TextView tv_content = (TextView) view.findViewById(R.id.dec);
		// Only "info" and "pic" set the text; other values leave the layout's default text in
		// place.
		if (pageName.equals("info")) {
			tv_content.setText("基于公平原则，您需先完善自己的资料才能发私信");
		}
		if (pageName.equals("pic")) {
			tv_content.setText("基于公平原则，您需先上传头像才能发私信");
		}
		new AlertDialog.Builder(getParent()).setTitle("完善资料")
				.setView(view).setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new InfoedPromptClickListener(InfoedActivity.this, pageName))
				.show();
	}

	final void showLoadingDialog() {
		if (InfoedActivity.this == null || isFinishing()) {
			return;
		}
		// Replaces any earlier reference, so dismissDialog should run before this is called again.
		loadingDialog = CommonUtils.createLoadingDialog(getParent());
		loadingDialog.show();
	}

	final void dismissDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Resetting to null makes a repeated call a no-op.
			loadingDialog = null;
		}
	}

	// 获取信息
	private void loadInfo() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Sends only the app identity and uuid; InfoedRequestCallback handles the reply.
			WebApiClient.getInstance().fetchRequestThreeObjectArgs(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),uuid,
					new InfoedRequestCallback(InfoedActivity.this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Uses R.layout.info rather than InfoActivity's info_.
		setContentView(R.layout.info);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");
		
		chatTracker = new ListDatabase(InfoedActivity.this);
		helperC = new ChatDatabase(this);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Repeats the cleanup from onStop; the null checks make the second pass harmless.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so that each analytics session is closed.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		// Restarts the timer each time the activity becomes visible, because onStop cancelled it.
		startTimer();
		super.onStart();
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
	}
}
