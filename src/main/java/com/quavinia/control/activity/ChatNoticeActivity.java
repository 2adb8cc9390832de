/*
 * Shows a list of notices under a header that holds the stored nickname, account, password and
 * links to other screens. onCreate reads the "tuid", "from" and optional "type" extras and the
 * profile values from the "mylove" preferences. When opened from a notification, it first sends a
 * request for notices of that type. After that it builds the header and the adapter and starts a
 * NoticeLoadThread. loadMessages and startPolling follow the same pattern as the chat screen: the
 * fetch uses noticeType and NoticeCallback or ChatNoticeLoadCallback, and polling is tied to
 * onRestart and onStop.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;

public class ChatNoticeActivity extends Activity {
	private final int typeZero = 0;
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String uuid;
	ChatDatabase helper;
	private String nickname;
	private String account;
	private String password;
	private LinearLayout backLayout;
	private TextView titleView;
	ListView noticeList;
	private TextView checkView;
	/**
	 * Starts empty and is passed to the fetch in the same position where the chat screen passes
	 * its target uuid.
	 */
	String noticeType = "";
	ChatNoticeAdapter noticeAdapter;
	ArrayList<ChatMessage> notices = new ArrayList<ChatMessage>();
	String unusedText;
	Handler uiHandler = new ChatNoticeHandler(this);
	ArrayList<ChatMessage> unusedMessages;
	private Timer timer;
	private TimerTask timerTask;
	String toUserId;
	Boolean enabled = Boolean.valueOf(true);
	/**
	 * Polling period in seconds from "msgTime", "3" by default; an empty value or "0" disables
	 * polling.
	 */
	String msgInterval = "";

	private void initViews() {
		this.backLayout = ((LinearLayout) findViewById(R.id.titlebar_goback));
		this.titleView = ((TextView) findViewById(R.id.id_title_name));
		this.checkView = ((TextView) findViewById(R.id.chat_ck));
		this.checkView.setVisibility(View.GONE);
		this.noticeList = ((ListView) findViewById(R.id.chat_list));
		this.titleView.setText("我的通知");
		this.backLayout.setOnClickListener(new NoticeCloseClickListener(this));
		// The header is inflated without a parent and attached through addHeaderView. This runs
		// before onCreate calls setAdapter, which older Android versions require for header views.
		LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
		View headerView = inflater.inflate(R.layout.chat_head_item, null);
		TextView nickNameView = (TextView) headerView.findViewById(R.id.nick_name);
		TextView accountView = (TextView) headerView.findViewById(R.id.account);
		TextView passwordView = (TextView) headerView.findViewById(R.id.pass);
		TextView faceView = (TextView) headerView.findViewById(R.id.face);
		TextView finishView = (TextView) headerView.findViewById(R.id.basic);
		TextView changeView = (TextView) headerView.findViewById(R.id.change);
		TextView bookView = (TextView) headerView.findViewById(R.id.book);
		ImageView soundView = (ImageView) headerView.findViewById(R.id.chat_item_send_iv);
		soundView.setImageResource(R.drawable.notice_sound);
		// The profile fields were read in onCreate before initViews. An empty nickname falls back
		// to a fixed label.
		if (TextUtils.isEmpty(this.nickname))
			nickNameView.setText("用户");
		else
			nickNameView.setText(this.nickname);
		faceView.setOnClickListener(new NoticeToMainClickListener(this));
		finishView.setOnClickListener(new ChatNoticeNewInfoListener(this));
		changeView.setOnClickListener(new ChatNoticeChangePwdListener(this));
		bookView.setOnClickListener(new ChatNoticeHelpListener(this));
		accountView.setText(this.account);
		passwordView.setText(this.password);
		this.noticeList.addHeaderView(headerView);
	}

	private void requestNotices(String type) {
		// When offline, nothing is sent and no handler message is posted. type is null when the
		// intent had no "type" extra.
		if (NetworkUtils.isNetworkAvailable(this)) {
			MapRequestQueue.getInstance().submitStringMap4(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this),
					this.uuid,
					type,
					new NoticeCallback(this));
		}
	}

	final void loadMessages() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// The offline case posts what 4 to uiHandler and skips the request.
			this.uiHandler.sendEmptyMessage(4);
			return;
		}
		MapRequestQueue.getInstance().enqueueObjectMap5(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()),
				this.uuid,
				this.toUserId,
				this.noticeType,
				new ChatNoticeLoadCallback(this));
	}

	final void startPolling() {
		// The guard prevents a second timer. The interval is in seconds, so "3" gives 3000 ms, and
		// the first poll runs at once.
		if (((this.timer == null) || (this.timerTask == null)) && !TextUtils.isEmpty(this.msgInterval)
				&& !this.msgInterval.equals("0")) {
			this.timer = new Timer();
			this.timerTask = new NoticePollTimerTask(this);
			try {
				this.timer.schedule(this.timerTask, 0L, Integer.valueOf(msgInterval).intValue() * 1000);
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_notice);
		Intent intent = getIntent();
		this.toUserId = intent.getStringExtra("tuid");
		String from = intent.getStringExtra("from");
		// msgId stays null unless the intent carries a "type" extra.
		String msgId = null;
		if (intent.hasExtra("type"))
			msgId = intent.getStringExtra("type");
		this.prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		this.uuid = this.prefs.getString("uuid", "0");
		this.nickname = this.prefs.getString("nickname", "");
		this.account = this.prefs.getString("account", "");
		this.password = this.prefs.getString("pwd", "");
		this.msgInterval = this.prefs.getString("msgTime", "3");
		// The request goes out before the views exist; it only queues work with NoticeCallback.
		if (from.equals("notify"))
			requestNotices(msgId);
		this.editor = this.prefs.edit();
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
		this.helper = new ChatDatabase(this);
		this.noticeAdapter = new ChatNoticeAdapter(this);
		this.noticeList.setAdapter(this.noticeAdapter);
		// Helper and adapter are created and the adapter is attached before NoticeLoadThread
		// starts.
		new NoticeLoadThread(this).start();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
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

	protected void onRestart() {
		super.onRestart();
		// onStop nulled the timer fields, so startPolling can schedule a new timer here.
		startPolling();
	}

	protected void onStop() {
		super.onStop();
		// Cancelling and nulling both fields stops polling while the screen is hidden and re-arms
		// the guard in startPolling.
		if (this.timerTask != null) {
			this.timerTask.cancel();
			this.timerTask = null;
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}
}
