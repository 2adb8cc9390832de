/*
 * Runs the splash screen that decides where each launch goes. onCreate asks the launcher for a
 * home-screen shortcut once per install and shows a version and channel label. Each onStart does
 * several things in order: it creates a per-install ccid on first launch, uploads it while the
 * isInstall preference is true, loads saved coordinates, requests remote settings and starts a
 * one-second countdown task. checkLoginState either logs in with stored credentials or sends the
 * user to registration or login, and network replies arrive in callback objects that are given
 * this activity. onStop and onDestroy cancel both timers so no task outlives the screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CommonUtils;
import unnamed.ContactProfile;
import unnamed.ItemService;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;
import unnamed.UserBean;

/**
 * 闪屏与启动引导页
 */
public class GuideActivity extends Activity {
	
	/**
	 * Created during field initialisation with this activity as context, and registered with an
	 * app id in onCreate before anything can use it.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	Handler handler = new GuideHandler(this);
	
	final private int msgStart = 0;
	final private int msgRetry = 1;
	final private int msgLogin = 2;
	final private int msgRegister = 3;
	final private int msgSettings = 4;
	final private int msgTimeout = 5;
	final private int msgTick = 13;
	final private int msgCheck = 14;
	final private int msgDone = 15;

	/**
	 * Reset to 0 in onStart each time a new countdown task is scheduled.
	 */
	int tickCount;
	int pendingState;
	private String username;
	private String password;
	/**
	 * Read from the isInstall preference, which defaults to true; while it is true, every onStart
	 * uploads the ccid again.
	 */
	boolean isInstall;//是否上传ccid
	/**
	 * Read from ccidstatus, which defaults to true, and set to false in preferences as soon as the
	 * id is generated, so generation happens once per install.
	 */
	boolean ccidStatus;//true代表首次启动，需生成ccid
	int retryCount = 0;
	int loadCount = 0;
	SharedPreferences prefs;
	ContactProfile appConfig;
	Timer pollTimer;
	TimerTask pollTask;
	/**
	 * These three are filled from the la, lo and loc preferences in onStart, are empty strings
	 * when never saved, and are passed as they are to login and location upload.
	 */
	String longitude;
	String latitude;
	String location;
	String loginCode;
	String loginName;
	SharedPreferences.Editor configEditor;
	/**
	 * A new countdown timer is scheduled in every onStart with no delay and a 1000 ms period;
	 * onStop and onDestroy cancel it and null it, so a restart never leaves two running.
	 */
	Timer launchTimer;
	TimerTask launchTask;
	Dialog progressDialog;// 加载进度对话框
	
	/**
	 * Runs the poll task at once and then every 5000 ms on a new Timer thread; onStop and
	 * onDestroy cancel it together with the countdown timer.
	 */
	final void startPolling() {
		pollTimer = new Timer();
		pollTask = new LocationPollTask(this);
		pollTimer.schedule(pollTask, 0, 5000);
	}
	
	/**
	 * Sends the app id, the version name, an empty string and the ccid. When offline it returns
	 * without sending anything; nothing here changes isInstall, so while the flag stays true the
	 * next onStart tries again.
	 */
	private void uploadCcid(String ccid) {
		boolean available = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (available) {
			RemoteDataService.getInstance().fetchObjectMap4(
					CommonUtils.getAppId(getApplicationContext()), 
					CommonUtils.getAppVersionName(getApplicationContext()), "", ccid, 
					new InstallFlagCallback(this));
			
			return;
		}
	}
	
	/**
	 * Chooses the login path: stored credentials first, then the account file, then registration
	 * or manual login. Every branch either calls autoLogin or starts another screen and finishes
	 * this one.
	 */
	final void checkLoginState() {
		String logined = "0";
		// 优先使用已保存的账号自动登录
		Map<String, String> accountsMap = CommonUtils.getSavedCredentials(this);
		// Only the first key the iterator yields is used, because the break ends the loop after
		// one pass; any other stored accounts are ignored.
		if (accountsMap.size() > 0) {
			String name;
			for (Iterator iterator = accountsMap.keySet().iterator(); iterator.hasNext();) {
				if (iterator.hasNext()){
					name = (String) iterator.next();
					username = name;
					password = accountsMap.get(name);
					autoLogin();
				}
				break;
			}
		} else {
			// File.length() returns 0 both for an empty file and for a file that does not exist,
			// so a fresh install goes straight to registration.
			File file = new File(MyLoveApplication.accountFilePath);
			if (file == null || file.length() == 0) {
				Intent activity = new Intent(this, RegistEasyActiviy.class);
				startActivity(activity);
				finish();
				return;
			}
			ArrayList<HashMap<String, Object>> logInfo = CommonUtils.readAccountList(this);
			if (logInfo == null || logInfo.size() == 0) {
				Intent activity = new Intent(this, RegistEasyActiviy.class);
				startActivity(activity);
				finish();
				return;
			} else {
				HashMap<String, Object> user;
				// The loop has no break, so when several entries have status "1" the last one
				// wins; for example, statuses 1, 0, 1 for A, B, C log in as C.
				for (int i = 0; i < logInfo.size(); i++) {
					user = logInfo.get(i);
					if (user.get("status").equals("1")) {
						username = (String) user.get("username");
						password = (String) user.get("password");
						logined = "1";
					}
				}
				// If no entry is marked "1", the user must log in by hand.
				if (logined.equals("1")) {
					autoLogin();
				} else {
					Intent activity1 = new Intent(this, LoginActvity.class);
					startActivity(activity1);
					finish();
				}
			}
		}
	}
	
	/**
	 * Requests the remote settings with the stored uuid, or an empty one if none is stored. When
	 * offline it only shows a toast and, unlike autoLogin and reportLocation, does not move to
	 * another screen.
	 */
	private void fetchSettings() {
		boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		RemoteDataService.getInstance().fetchObjectMap3(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", ""),
				new LoginCallback(this));
	}
	
	/**
	 * Copies every field of appConfig into the mylove preferences under the keys other screens
	 * read, such as helpUrl, which HelpActivity uses. appConfig must be set before this is called.
	 * commit writes synchronously, so the values exist before the next screen reads them. Keep
	 * each getter and its key together when adding a field.
	 */
	final void saveSettings() {
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("aboutUrl", appConfig.getStreet());
		editor.putString("chargeFlower", appConfig.getMobile());
		editor.putString("chargeMonth", appConfig.getFax());
		editor.putString("chargeVip", appConfig.getWebsite());
		editor.putString("detailSlogan", appConfig.getRegion());
		editor.putString("feedbackUrl", appConfig.getHouseNumber());
		editor.putString("helpUrl", appConfig.getPhone());
		editor.putString("indexImg", appConfig.getDisplayName());
		editor.putString("indexSlogan", appConfig.getCity());
		editor.putString("introduceDefault", appConfig.getCountry());
		editor.putString("regWay", appConfig.getUserName());
		editor.putString("rstcode", appConfig.getEmail());
		editor.putString("rsttext", appConfig.getCompany());
		editor.putString("serviceTel", appConfig.getPostalCode());
		editor.putString("notifytime", appConfig.getTitle());
		editor.putString("qSwitch", appConfig.getDepartment());
		editor.putString("qFirsttime", appConfig.getManager());
		editor.putString("qIntervalTime", appConfig.getOffice());
		editor.putString("qTotal", appConfig.getExtension());
		editor.putString("reportTime", appConfig.getBirthday());
		editor.putString("linkerTime", appConfig.getGender());
		editor.putString("msgTime", appConfig.getNationality());
		editor.putString("isroll", appConfig.getLanguage());
		editor.putString("rolltime", appConfig.getTimezone());
		editor.putString("tovip", appConfig.getNotes());
		editor.putString("selectstatus", appConfig.getAuthToken());
		editor.commit();
	}
	
	/**
	 * Shows a custom confirm dialog built from the back layout. show() must run before
	 * setContentView, because an AlertDialog builds its window content when it is shown and would
	 * otherwise replace the custom view.
	 */
	private void showExitDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.back,null);
		AlertDialog d = new AlertDialog.Builder(this).create();
		d.setCanceledOnTouchOutside(true);
		d.show();
		d.getWindow().setContentView(view);
		view.findViewById(R.id.dialog_cancle).setOnClickListener(new DialogDismissClickListener(this, d));
		view.findViewById(R.id.dialog_ok).setOnClickListener(new ExitClickListener(this, d));
	}
	
	/**
	 * Uploads the saved coordinates with the stored uuid. When offline it skips the upload and
	 * opens the login screen instead, finishing this one.
	 */
	final void reportLocation() {
		String uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", "");
		boolean available = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!available) {
			Intent intent = new Intent(this, LoginActvity.class);
			startActivity(intent);
			finish();
			return;
		}
			
		ItemService.getInstance().uploadLocation(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				uuid, longitude, latitude, new EmptyGuideCallback(this));
	}
	
	/**
	 * Logs in with the username and password that checkLoginState picked and the coordinates
	 * loaded in onStart, so onStart must have run first. When offline it falls back to the login
	 * screen.
	 */
	private void autoLogin() {
		boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (!networkAvailable) {
			Intent intent = new Intent(this, LoginActvity.class);
			startActivity(intent);
			finish();
			return;
		}
		
		ItemService.getInstance().login(
				CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), 
				username, password, longitude, 
				latitude, location, new AutoLoginCallback(this));
	}
	
	/**
	 * Reads the versionName of this app's own package for the label set in onCreate.
	 */
	private String getVersionName() {
		PackageManager pm = getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.versionName;
	}
	
	/**
	 * Sends the INSTALL_SHORTCUT broadcast asking the launcher for an icon that starts this same
	 * activity, using the app name and icon. Setting duplicate to false asks the launcher not to
	 * add a second copy.
	 */
	private void createShortcut() {
		Intent shortcut = null;
		shortcut = new Intent("android.intent.action.MAIN");
		shortcut.setClassName(this, getClass().getName());
		shortcut.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcut.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			 
		Intent result = new Intent();
		result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
		result.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
		ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
				this, R.drawable.mylove);
		result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		result.putExtra("duplicate", false);
		result.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			  
		this.sendBroadcast(result);
	}
	
	private int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}
	
	private void showProgress() {
		// Skips the dialog once the activity is finishing, because a dialog shown on a finishing
		// window can fail to attach.
		boolean isAlive = (this != null) && (!isFinishing());
		if (isAlive) {
			progressDialog = CommonUtils.createLoadingDialog(this);
			progressDialog.show();
		}
	}
	
	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	/**
	 * Queries the launcher favorites provider for a row whose title equals the app name; API
	 * levels below 8 use the older launcher authority. Returns true only when the cursor has at
	 * least one row, so a null cursor gives false.
	 */
	public boolean hasLauncherShortcut() { 
		String authority = null; 
		int sdkVersion = this.getSdkVersion();
		if (sdkVersion < 8) { 
			authority = "com.android.launcher.settings"; 
		} else {
			authority = "com.android.launcher2.settings";
		}
		
		Uri content = Uri.parse("content://" + authority + 
				"/favorites?notify=true"); 
		
		boolean installedOrNot = true;
		Cursor cursor = this.getContentResolver().query(
				content, 
				new String[] { "title", "iconResource" }, 
				"title=?", new String[] { 
						this.getString(R.string.app_name) }, 
				null); 
		
		if (cursor != null && cursor.getCount() > 0) { 
			installedOrNot = true; // 已存在快捷方式 
		} else { 
			installedOrNot = false; 
		} 
		
		return installedOrNot;
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		MyLoveApplication.getInstance().addActivity(this);
		// Registers the WeChat API object created above under the given app id.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		SharedPreferences sharedPreferences = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		String uuid = sharedPreferences.getString("uuid", "0");
		Editor editor = sharedPreferences.edit();
		// The add flag limits the shortcut request to the first launch; once it is committed,
		// later launches skip the request.
		boolean started = sharedPreferences.getBoolean("add", false);
		if (started == false) {
			createShortcut();
			editor.putBoolean("add", true);
			editor.commit();
		}
		TextView tvPf = (TextView) findViewById(R.id.pf_tv);
		// The label is versionName and channelId joined by an underscore; for example, version 2.1
		// on channel abc shows 2.1_abc.
		String versionRemark = getVersionName()+"_"+MyLoveApplication.channelId;
		tvPf.setText(versionRemark);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (launchTask != null) {
			launchTask.cancel();
			launchTask = null;
		}
		if (launchTimer != null) {
			launchTimer.cancel();
			launchTimer = null;
		}
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
	}
	
	/**
	 * Returns the text after the last slash. For a/b/c.jpg, lastIndexOf gives 3 and the result is
	 * c.jpg. With no slash, lastIndexOf gives -1, so the whole string comes back.
	 */
	public static  String getFileName(String pathandname) {
		int start = pathandname.lastIndexOf("/");
		int end = pathandname.length();
		return pathandname.substring(start + 1, end);
	}
	
	/** 按下返回键时弹出退出确认对话框 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back-key press by returning true and opens the exit dialog instead of
		// closing the screen; other keys get the default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Stores a login result: the uuid goes both to the static MyLoveApplication.uuid and to
	 * preferences, along with the username and password fields that were used to log in. Age and
	 * sex go to the separate select preference file.
	 */
	void saveLoginInfo(UserBean userInfo) {
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		MyLoveApplication.uuid = userInfo.getUuid();
		Editor editor = sp.edit();
		editor.putString("uuid", userInfo.getUuid());
		editor.putString("account", username);
		editor.putString("face_url", userInfo.getFaceUrl());
		editor.putString("pwd", password);
		editor.putString("comefrom", "login");
		editor.commit();
		
		SharedPreferences selectCon = getSharedPreferences("select", Context.MODE_PRIVATE); 
		Editor editor2=selectCon.edit();
		editor2.putString("userage", userInfo.getAge());
		editor2.putString("usersex", userInfo.getSex());
		editor2.commit();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the call in onResume so Umeng analytics can time this page.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		isInstall = prefs.getBoolean("isInstall",true);
		ccidStatus = prefs.getBoolean("ccidstatus", true);
		configEditor = prefs.edit();
		// On first launch the ccid is the millisecond timestamp followed by the text from
		// generateRandomNumber. It is committed before it is read below, so the very first upload
		// already sends it.
		if (ccidStatus) {
			String defaultCcid = System.currentTimeMillis() + CommonUtils.generateRandomNumber();
			configEditor.putBoolean("ccidstatus", false);
			configEditor.putString("ccid_status_", defaultCcid);
			configEditor.commit();
		}
		if (isInstall) {
			// The 000000 fallback appears only if the stored id is missing.
			String ccid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("ccid_status_", "000000");
			uploadCcid(ccid);
		}
		// Coordinates are loaded here, before any login or location upload uses them.
		latitude = prefs.getString("la", "");
		longitude = prefs.getString("lo", "");
		location = prefs.getString("loc", "");
		fetchSettings();
		// 启动每秒一次的计时任务
		tickCount = 0;
		launchTimer = new Timer();
		launchTask = new GuideCountdownTask(this);
		launchTimer.schedule(launchTask, 0, 1000);
	}
	
	@Override
	protected void onStop() {
		// Closes the dialog and cancels both timers while the screen is hidden. Nulling the fields
		// makes the checks in onDestroy skip them.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (pollTask != null) {
			pollTask.cancel();
			pollTask = null;
		}
		if (launchTimer != null) {
			launchTimer.cancel();
			launchTimer = null;
		}
		if (launchTask != null) {
			launchTask.cancel();
			launchTask = null;
		}
		super.onStop();
	}
}
