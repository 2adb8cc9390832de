/*
 * Shows the 同城偶遇 list and lets the user post their own entry. onCreate reads the uuid, builds the
 * pull-to-refresh XListView with a GreetAdapter, and then requests page pageIndex of recommended
 * users through ProfileService, using the current categoryFilter and sortFilter. The filter dialog
 * writes those two filters and highlights the matching tabs. Posting runs loadLoginInfo, which
 * reads the stored location and the first account whose status is "1", then publishPost.
 * publishPost throttles with canPublish and starts a 60-second repeating timer. onStop and
 * onDestroy cancel that timer and dismiss any progress dialog.
 */
package com.quavinia.control.activity;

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
import android.widget.LinearLayout;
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
import unnamed.WebApiClient;

/**
 *同城偶遇列表页
 */
public class TCActivity extends Activity {
	private RelativeLayout rootLayout;
	private LinearLayout backButton;
	private TextView titleText, backText;
	private Dialog progressDialog;
	/**
	 * Created lazily by startRefreshTimer together with refreshTimerTask. Both are cancelled and
	 * nulled in onStop and onDestroy, so the next publish builds a new pair.
	 */
	private Timer refreshTimer;
	private TimerTask refreshTimerTask;
	private String uuid;
	XListView listView;
	
	GreetAdapter adapter;
	
	ArrayList<GreetUser> items;
	/**
	 * Sent with every list request and read by applyFilter. The defaults "0" and "1" highlight
	 * filterTab1 and filterTab4 when the dialog opens.
	 */
	String categoryFilter = "0";
	String sortFilter = "1";
	String placeholderText;
	String username;
	String password;
	String latitude;
	String longitude;
	String location;
	/**
	 * Page number passed to getRecommendUsers; starts at 1 for the first load.
	 */
	int pageIndex = 1;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int codeSix = 6;
	private final int codeSeven = 7;
	private final int codeEight = 8;
	private final int code200 = 200;
	private final int code300 = 300;
    private final int code400 = 400;
	
	/**
	 * publishPost clears this flag before each request, so a call made while it is false only
	 * shows the "请不要频繁发布" toast.
	 */
	boolean canPublish = true;
	
	/**
	 * Assigned only in showFilterDialog, so applyFilter must not run before that dialog has been
	 * inflated at least once.
	 */
	private TextView filterTab1, filterTab2, filterTab3, filterTab4, filterTab5;
	
	ArrayList<GreetUser> pendingItems = new ArrayList<GreetUser>();
	ArrayList<HashMap<String, Object>> itemMaps = new ArrayList<HashMap<String, Object>>();
	int counter = 0;
	
	private void initViews() {
		listView = (XListView) findViewById(R.id.love_list);
		backButton = (LinearLayout) findViewById(R.id.titlebar_goback);
		backButton.setOnClickListener(new TCFinishClickListener(this));
		titleText = (TextView) findViewById(R.id.id_title_name);
		backText = (TextView) findViewById(R.id.title_back_tv);
		
		backText.setText("返回");
		titleText.setText("同城偶遇");
		
		SharedPreferences saved = getSharedPreferences("select", Context.MODE_PRIVATE);
		String sexLess = saved.getString("usersex", "1");
		// A stored empty string would make new Integer throw NumberFormatException, so it falls
		// back to "1" just like a missing key.
		if(sexLess==null || "".equals(sexLess)){
			sexLess = "1";
		}
		// The adapter needs uuid, which is why onCreate reads uuid before calling initViews.
		adapter = new GreetAdapter(this, new Integer(sexLess), uuid);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new TCListViewListener(this));
		
		findViewById(R.id.tv_title_save2).setOnClickListener(new TCFilterClickListener(this));
		findViewById(R.id.tv_title_save1).setOnClickListener(new TCFetchUserListClickListener(this));
	}
	
	Handler handler = new TCHandler(this);
	
	//加载列表
	final void loadList(String type){
		// When offline, only a toast is shown; no request is made and the list keeps its current
		// contents.
		if (NetworkUtils.isNetworkAvailable(TCActivity.this) != true) {
			NewToast.makeText(TCActivity.this,
					R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// The type string is handed to TCListCallback, so the callback can tell the first load
			// ("1" from onCreate) apart from other requests.
			ProfileService.getInstance().getRecommendUsers(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this),
					uuid, categoryFilter, sortFilter, pageIndex,
					new TCListCallback(this, type));
		}
	 }

	//设置过滤标识
	final void applyFilter(String firstValue, String secondValue){
		// Every tab is reset to white with dark text first. Then at most one tab in each group is
		// highlighted. For example, applyFilter("2","1") turns filterTab3 and filterTab4 blue with
		// white text. A value outside the listed cases leaves its whole group unhighlighted.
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
		
		if ("0".equals(firstValue)) {
			filterTab1.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab1.setTextColor(Color.parseColor("#ffffff"));
		} else if ("1".equals(firstValue)) {
			filterTab2.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab2.setTextColor(Color.parseColor("#ffffff"));
		} else if ("2".equals(firstValue)) {
			filterTab3.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab3.setTextColor(Color.parseColor("#ffffff"));
		}

		if ("1".equals(secondValue)) {
			filterTab4.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab4.setTextColor(Color.parseColor("#ffffff"));
		} else if ("2".equals(secondValue)) {
			filterTab5.setBackgroundColor(Color.parseColor("#5faefd"));
			filterTab5.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	//显示进度对话框
	final void showProgress(){
		// Each call creates a new dialog and overwrites the field, so hideProgress dismisses only
		// the most recent one.
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	//隐藏提示dialog
	final void hideProgress(){
		// Nulling the field makes repeated calls do nothing.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	//读取已登录的账号后发布信息
	final void loadLoginInfo() {
		SharedPreferences saved = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Missing keys become empty strings, and these are passed to the login request as they
		// are.
		latitude = saved.getString("la", "");
		longitude = saved.getString("lo", "");
		location = saved.getString("loc", "");
		
		// File.length() returns 0 for a file that does not exist, so a missing or empty account
		// file returns quietly without any toast.
		File loginFile = new File(MyLoveApplication.logFilePath);
		if (loginFile == null || loginFile.length() == 0) {
			return;
		}
	
		ArrayList<HashMap<String, Object>> loginList = CommonUtils.readAccountList(this);
		if (loginList == null || loginList.size() == 0) {
			Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The first account with status "1" wins. If none matches, username and password keep
		// their earlier values, which are null on the first attempt, so the check below shows
		// "发布失败".
		for (int i = 0; i < loginList.size(); i++) {
			HashMap<String, Object> object = loginList.get(i);
			Object state = object.get("status"); //状态
			if(state.equals("1")){
				String username2 = (String)object.get("username");
				String password2 = (String)object.get("password");
				username = username2;
				password = password2;
				break;
			}
		}
		// TextUtils.isEmpty treats null and "" alike.
		if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
			Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show();
		}else{
			//发布信息
			publishPost();
		}

	}
	
	//发布信息
	private void publishPost() {
		if (!canPublish) {
			Toast.makeText(this, "请不要频繁发布", Toast.LENGTH_SHORT).show();
			return;
		}
		// The flag is cleared and the timer started before the network check, so an attempt made
		// offline also uses up the publish slot.
		canPublish = false;
		startRefreshTimer();
		// Offline, nothing is sent and no message is shown.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext()) != true) {
		} else {
			ItemService.getInstance().login(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					username, 
					password, 
					longitude,
					latitude, 
					location, 
					new TCPublishCallback(this));
		}
	}
	
	//显示过滤对话框
	final void showFilterDialog(){
		
		// A fresh view is inflated on every call, and the five filterTab fields are rebound to it.
		View view = LayoutInflater.from(this)
				.inflate(R.layout.oy_dialog, null);
		filterTab1 = (TextView)view.findViewById(R.id.tv1);
		filterTab2 = (TextView)view.findViewById(R.id.tv2);
		filterTab3 = (TextView)view.findViewById(R.id.tv3);
		filterTab4 = (TextView)view.findViewById(R.id.tv4);
		filterTab5 = (TextView)view.findViewById(R.id.tv5);
		filterTab1.setOnClickListener(new TCFirstFilterZeroListener(this));
		filterTab2.setOnClickListener(new TCFirstFilterOneListener(this));
		filterTab3.setOnClickListener(new TCFirstFilterTwoListener(this));
		filterTab4.setOnClickListener(new TCSecondFilterOneListener(this));
		filterTab5.setOnClickListener(new TCSecondFilterTwoListener(this));
		// Because the dialog is not cancelable, the back key does not close it. Only "取消", which
		// just dismisses, or "确定", handled by TCTypeTwoDialogListener, can close it.
		new AlertDialog.Builder(this).setTitle("设置筛选条件")
		.setView(view).setCancelable(false)
		.setNegativeButton("取消", null)
		.setPositiveButton("确定", new TCTypeTwoDialogListener(this)).show();
		// Runs after the tabs exist, so the dialog opens with the current categoryFilter and
		// sortFilter highlighted.
		applyFilter(categoryFilter, sortFilter);
	}
	
	//显示vip提示对话框
	final void showVipDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.vip_dialog, null);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The custom layout is set on the window after show(), replacing the content the
		// AlertDialog installs when it is shown.
		dialog.getWindow().setContentView(view);
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new TCAccountDialogListener(this, dialog));
		view.findViewById(R.id.dialog_ok).setOnClickListener(new TCDismissDialogListener(this, dialog));
	}
	
	private void startRefreshTimer() {
		// An existing timer is kept, so repeated publishes never stack several timers.
		if (refreshTimer == null || refreshTimerTask == null) {
			refreshTimer = new Timer();
			refreshTimerTask = new TCTimeoutTask(this);
			try {
				// The first run comes 60,000 ms after scheduling, then it repeats every 60,000 ms
				// until it is cancelled.
				refreshTimer.schedule(refreshTimerTask, 60000, 60000);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	//根据uuid请求当前用户的信息
	final void fetchUserList(){
		if(NetworkUtils.isNetworkAvailable(getApplicationContext()) != true){
			NewToast.makeText(getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		}else{
			// The result goes to TCBeanCallback. When offline, only a toast is shown.
			WebApiClient.getInstance().fetchRequestThreeObjectArgs(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					uuid,
					new TCBeanCallback(this));
		}
	}
	
	//上传头像提示窗
	final void showUploadAvatarDialog(){
		View view = getLayoutInflater().inflate(
				R.layout.state_dialog, null);
		TextView des = (TextView) view.findViewById(R.id.dec);
		des.setText("使用发布功能,您需先上传自己的头像");
		new AlertDialog.Builder(this).setTitle("上传头像")
				.setView(view).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new TCPostPicDialogListener(this)).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square_new);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences s = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Falls back to "0" when no uuid has been stored.
		uuid = s.getString("uuid", "0");
		initViews();
		
		//首次加载列表
		loadList("1");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The task and the timer are both nulled so that startRefreshTimer rebuilds them instead
		// of reusing a cancelled Timer, which cannot be scheduled again.
		if (refreshTimerTask != null) {
			refreshTimerTask.cancel();
			refreshTimerTask = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // MobclickAgent onPause and onResume are called as a pair in every lifecycle round.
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
		// Same teardown as onDestroy, so the timer does not keep firing while the activity is not
		// visible.
		if (refreshTimerTask != null) {
			refreshTimerTask.cancel();
			refreshTimerTask = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog = null;
        }
	}
}
