/*
 * Shows a swipe-menu list of users with a footer of four text options and four circular images,
 * and issues the network requests and dialogs behind it. onCreate reads the uuid, face URL, sex
 * and saved coordinates from SharedPreferences, builds the views, then sends the location request
 * whose reply goes to InfoListCallback. While the activity is started, a java.util.Timer runs
 * InfoRefreshTask every five seconds; onStop and onDestroy cancel it. Every listener, callback,
 * task and thread here is constructed with this activity, and the package-visible fields and final
 * methods (uuid, currentUser, loadingDialog, handler, openChat, requestFollow and others) are the
 * state they share. All dialogs are built on getParent(), so the activity must be embedded in a
 * parent activity.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.HdJoinCallback;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class InfoActivity extends Activity {
	InfoListAdapter adapter;
	/**
	 * Holds only the latest dialog from showLoadingDialog; dismissDialog dismisses it and sets it
	 * back to null.
	 */
	Dialog loadingDialog;
	UserInfo currentUser;// 当前用户页对应的用户对象，打开私信时使用

	/**
	 * uuid comes from the "mylove" preferences (default "0") and is sent with every request below.
	 */
	String uuid, savedLabel, savedValue, savedName, faceUrl, userSex;
	/**
	 * Read from the "la" and "lo" keys; stays an empty string when nothing is saved and is sent
	 * as-is.
	 */
	private String latitude, longitude;
	private LinearLayout footerLayout1, footerLayout2, footerLayout3,
			footerLayout4;
	LinearLayout footerTjLayout;
	CircleImageView footerImage1, footerImage2, footerImage3, footerImage4;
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
	private final int code1004 = 1004;
	private final int code1005 = 1005;
	private final int code1006 = 1006;
	private final int code1070 = 1070;
	private final int code1080 = 1080;
	private final int code1090 = 1090;
	private final int code1100 = 1100;
	private final int code1001 = 1001;

	/**
	 * Created together in startTimer and cancelled and nulled together in onStop and onDestroy, so
	 * a null in either means no refresh is scheduled.
	 */
	private Timer timer;
	private TimerTask timerTask;

	private ListView infoList;
	ArrayList<UserInfo> userList = new ArrayList<>();

	ChatDatabase helperD, helperC;// 数据库
	ListDatabase chatTracker;
	int pageIndex;// 页索引
	boolean firstLoad = true;

	HdJoinCallback requestA, requestB, requestC, requestD;

	/**
	 * Runs InfoRefreshTask at once and then every 5000 ms (5 * 1000) on the Timer's own background
	 * thread, not the UI thread. A new Timer is built each time because a cancelled
	 * java.util.Timer cannot schedule again, and the null check stops a repeated onStart from
	 * stacking a second timer.
	 */
	private void startTimer() {
		if (timer == null || timerTask == null) {
			timer = new Timer();
			timerTask = new InfoRefreshTask(this);
			timer.schedule(timerTask, 0, 5 * 1000);
		}
	}

	/**
	 * Decodes as RGB_565 (2 bytes per pixel instead of 4), shows the moren drawable while loading,
	 * for an empty URL and on failure, and caches in memory and on disk.
	 */
	final void showImage(ImageView imageView, String url) {
		ImageUtils.getImageLoader().displayImage(url, imageView,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true).build());
	}

	// 加载指定uid的用户信息
	final void loadUserInfo(String uid) {
		// Offline, this returns without a toast, unlike the other request methods.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			RemoteDataService.getInstance().fetchString(uid,
					new EmptyStringCallback(this));
		}
	}

	Handler handler = new InfoMessageHandler(this);

	/**
	 * Each call starts a new InfoListLoadThread.
	 */
	final void startWorker() {
		new InfoListLoadThread(this).start();
	}

	final void showSoundDialog(String msg) {
		View view = getLayoutInflater().inflate(R.layout.sound_dialog, null);
		TextView tv_content = (TextView) view.findViewById(R.id.dec);
		tv_content.setText(msg);
		// The negative button has no listener and just closes; setCancelable(false) keeps the back
		// key from dismissing the dialog.
		new AlertDialog.Builder(getParent())
				.setTitle("设置语音招呼")
				.setView(view)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",
						new AdlyLaunchClickListener(InfoActivity.this)).show();
	}

	private void initViews() {
		infoList = (ListView) findViewById(R.id.info_list);
		View view = LayoutInflater.from(this).inflate(R.layout.info_footer,
				null);
		// The footer is added before setAdapter because older Android versions throw if
		// addFooterView comes after it.
		infoList.addFooterView(view);
		adapter = new InfoListAdapter(this, this);
		infoList.setAdapter(adapter);

		footerTjLayout = (LinearLayout) view.findViewById(R.id.tj_ll);
		footerLayout1 = (LinearLayout) view.findViewById(R.id.ll1);
		footerLayout2 = (LinearLayout) view.findViewById(R.id.ll2);
		footerLayout3 = (LinearLayout) view.findViewById(R.id.ll3);
		footerLayout4 = (LinearLayout) view.findViewById(R.id.ll4);
		footerImage1 = (CircleImageView) view.findViewById(R.id.iv1);
		footerImage2 = (CircleImageView) view.findViewById(R.id.iv2);
		footerImage3 = (CircleImageView) view.findViewById(R.id.iv3);
		footerImage4 = (CircleImageView) view.findViewById(R.id.iv4);
		TextView tvA = (TextView) view.findViewById(R.id.tv1);
		TextView tvB = (TextView) view.findViewById(R.id.tv2);
		TextView tvC = (TextView) view.findViewById(R.id.tv3);
		TextView tvD = (TextView) view.findViewById(R.id.tv4);
		tvA.setOnClickListener(new InfoOptionOneClickListener(this));
		tvB.setOnClickListener(new InfoOptionTwoClickListener(this));
		tvC.setOnClickListener(new InfoOptionThreeClickListener(this));
		tvD.setOnClickListener(new InfoOptionFourClickListener(this));
		footerImage1.setOnClickListener(new FirstCardClickListener(this));
		footerImage2.setOnClickListener(new SecondCardClickListener(this));
		footerImage3.setOnClickListener(new ThirdCardClickListener(this));
		footerImage4.setOnClickListener(new FourthCardClickListener(this));

		((SwipeMenuListView) infoList).setMenuCreator(new DeleteMenuCreator(this));
		((SwipeMenuListView) infoList).setOnMenuItemClickListener(new InfoMenuItemClickListener(this));

		// The SwipeMenuListView casts just above need info_list to be that class in the layout, or
		// initViews throws ClassCastException.
		infoList.setOnItemLongClickListener(new ItemLongClickListener(this));
		infoList.setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * The fixed "9" is passed through to fetchObjectMapFiveArgsF unchanged along with the chosen action.
	 */
	final void sendGreeting(String action) {
		// Offline, only a toast is shown and nothing is sent; online, GreetCallback receives the
		// reply.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					action, "9", new GreetCallback(this));
		}
	}

	/**
	 * Every branch resets the unread count through updateUnreadAndTime("0", hometown, province,
	 * uuid) and passes getProvince() as "tuid"; only the target class and extras differ.
	 * currentUser must be set before this is called.
	 */
	final void openChat() {
		if (!TextUtils.isEmpty(currentUser.getNickname())) {
			// Nickname "5" opens ChatNoticeActivity with no "name" extra.
			if (currentUser.getNickname().equals("5")) {
				Intent chatIntent = new Intent(InfoActivity.this,
						ChatNoticeActivity.class);
				chatTracker.updateUnreadAndTime("0",
						currentUser.getHometown(), currentUser.getProvince(),
						uuid);
				chatIntent.putExtra("tuid", currentUser.getProvince());
				chatIntent.putExtra("from", "");
				startActivityForResult(chatIntent, 0);
			} else if (currentUser.getNickname().equals("6")) {
				Intent chatIntent = new Intent(InfoActivity.this,
						ChatActivity.class);
				chatTracker.updateUnreadAndTime("0",
						currentUser.getHometown(), currentUser.getProvince(),
						uuid);
				chatIntent.putExtra("tuid", currentUser.getProvince());
				chatIntent.putExtra("from", "99");
				startActivityForResult(chatIntent, 0);
			} else {
				// Any other non-empty nickname, like the empty case below, opens ChatActivity with
				// getCity() as "name".
				Intent chatIntent = new Intent(InfoActivity.this,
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
			Intent chatIntent = new Intent(InfoActivity.this, ChatActivity.class);
			chatTracker.updateUnreadAndTime("0", currentUser.getHometown(),
					currentUser.getProvince(), uuid);
			chatIntent.putExtra("tuid", currentUser.getProvince());
			chatIntent.putExtra("from", "");
			chatIntent.putExtra("name", currentUser.getCity());
			startActivityForResult(chatIntent, 0);
		}
	}

	final void requestAction(String action) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Sends app id, version name, uuid and action; PowerOpenCallback handles the reply.
			WebApiClient.getInstance().postStringMapFourArgs(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					action, new PowerOpenCallback(this));
		}
	}

	final void dismissDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Nulling the field turns a repeated call into a no-op.
			loadingDialog = null;
		}
	}

	final void showDeleteDialog(String action) {
		// isFinishing() keeps a dialog from being shown for an activity that is already closing.
		if (this == null || isFinishing()) {
			return;
		}
		View view = LayoutInflater.from(getParent()).inflate(R.layout.del, null);
		AlertDialog dialog = new AlertDialog.Builder(getParent())
				.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The content view is set after show() because an AlertDialog installs its own layout when
		// first shown, which would replace a view set earlier.
		dialog.getWindow().setContentView(view);
		// The dialog_ok listener gets only the dialog, while the dialog_cancle listener also gets
		// the action string.
		view.findViewById(R.id.dialog_ok).setOnClickListener(
				new DialogDismissListener(
						InfoActivity.this, dialog));
		view.findViewById(R.id.dialog_cancle).setOnClickListener(
				new DialogOptionClickListener(InfoActivity.this, action, dialog));
	}

	final void showLoadingDialog() {
		if (this == null || isFinishing()) {
			return;
		}
		// Overwrites loadingDialog without dismissing an earlier one, so dismissDialog should run
		// between uses.
		loadingDialog = CommonUtils.createLoadingDialog(getParent());
		loadingDialog.show();
	}

	final void requestFollow(String action) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Here action comes before uuid, the reverse of the WebApiClient calls;
			// DeleteResultCallback also keeps the action.
			MapRequestQueue.getInstance().launchStringMap4(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), action, uuid,
					new DeleteResultCallback(this, action));
		}
	}

	// 获取信息
	private void loadInfo() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// Sends only the app identity and uuid; InfoRequestCallback handles the reply.
			WebApiClient.getInstance().fetchRequestThreeObjectArgs(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					new InfoRequestCallback(this));
		}
	}

	final void showCompleteInfoDialog(String pageName) {
		View view = getLayoutInflater().inflate(R.layout.state_dialog, null);
		TextView tv_content = (TextView) view.findViewById(R.id.dec);
		// Only "info" and "pic" change the text; any other pageName keeps the layout's default
		// text in dec.
		if (pageName.equals("info")) {
			tv_content.setText("基于公平原则，您需先完善自己的资料才能发私信");
		}
		if (pageName.equals("pic")) {
			tv_content.setText("基于公平原则，您需先上传头像才能发私信");
		}
		// pageName is passed on to InfoPromptClickListener for the confirm button.
		new AlertDialog.Builder(getParent())
				.setTitle("完善资料")
				.setView(view)
				.setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",
						new InfoPromptClickListener(this, pageName)).show();
	}

	private void loadLocationInfo() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// InfoListCallback receives the reply.
			WebApiClient.getInstance().fetchObjectMapFiveArgsD(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					latitude, longitude, new InfoListCallback(this));
		}
	}

	/**
	 * Sums the measured height of every row built fresh from the adapter, adds one divider per
	 * gap, and sets that as the list's layout height. Example: 3 rows of 60 px with a 2 px divider
	 * give 180 + 2 * (3 - 1) = 184. With an empty adapter the divider term is -dividerHeight.
	 */
	public void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View _listViewItem = listAdapter.getView(i, null, listView); // 计算子项View
																			// 的宽高
			_listViewItem.measure(0, 0); // 统计所有子项的总高度
			totalHeight += _listViewItem.getMeasuredHeight(); // getMeasuredHeight()获取的是view原始高度
		}
		// 算上Item之间的分割线
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_);
		MyLoveApplication.getInstance().addActivity(this);
		// uuid defaults to "0" and the coordinates to "" when nothing is saved; usersex comes from
		// a separate "select" file and defaults to "1".
		SharedPreferences sp = getSharedPreferences("mylove", MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");
		faceUrl = sp.getString("face_url", "");
		SharedPreferences spr = getSharedPreferences("select", MODE_PRIVATE);
		userSex = spr.getString("usersex", "1");
		latitude = sp.getString("la", "");
		longitude = sp.getString("lo", "");

		chatTracker = new ListDatabase(InfoActivity.this);
		helperC = new ChatDatabase(this);
		helperD = new ChatDatabase(this);

		// initViews runs before loadLocationInfo so the adapter and footer fields are already set
		// when the request goes out.
		initViews();
		loadLocationInfo();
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
		// Rebuilds the timer each time the activity becomes visible, because onStop tears it down.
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
