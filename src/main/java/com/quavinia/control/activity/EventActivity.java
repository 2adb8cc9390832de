/*
 * Displays an event rules page in a WebView. The address comes from the feedbackUrl entry in the
 * "mylove" preferences. If that entry is empty or the literal text "null", loadFeedbackUrl
 * requests it through RemoteDataService with the app id, version name and stored uuid, passing an
 * EventLoadCallback, or shows a toast when no network is available. showLoading and hideLoading
 * manage a single loading dialog, and onDestroy dismisses any dialog still open. handler is an
 * EventActivityHandler bound to this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.ContactProfile;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;

/**
 * 活动细则
 * 
 */
public class EventActivity extends Activity {
	private LinearLayout titleBarBack;
	private TextView backText;
	private TextView titleText;
	WebView helpWebView;
	ContactProfile helper;
	/**
	 * Set from preferences in onCreate before initViews reads it.
	 */
	private String feedbackUrl;

	private final int modeNone = 0;
	private final int modeLoading = 1;
	private final int modeError = 2;
	private final int modeEmpty = 3;
	private Dialog loadingDialog;
	String title;

	Handler handler = new EventActivityHandler(this);

	private void initViews() {
		titleBarBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		helpWebView = (WebView) findViewById(R.id.help_web);
		helpWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		backText.setText("返回");
		titleText.setText("活动细则");
		titleBarBack.setOnClickListener(new EventBackListener(EventActivity.this));
		// A stored value that is the text "null" counts as absent, the same as an empty string.
		if (!TextUtils.isEmpty(feedbackUrl)&& !feedbackUrl.equals("null")) {
			helpWebView.loadUrl(feedbackUrl);
		} else {
				loadFeedbackUrl();
		}
	}

	private void loadFeedbackUrl() {
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}else{
			// The uuid falls back to "" when none is stored. The result arrives through the
			// callback, which holds this activity.
			RemoteDataService.getInstance().fetchObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					getSharedPreferences("mylove", Context.MODE_PRIVATE)
					.getString("uuid", ""), 
					new EventLoadCallback(
							EventActivity.this)
							);
		}
	}

	/**
	 * Only opens a dialog while the activity is not finishing. Each call makes a new dialog and
	 * overwrites loadingDialog, so after two calls without hideLoading only the latest dialog can
	 * still be dismissed.
	 */
	final void showLoading() {
		if (this != null && !isFinishing()) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	/**
	 * Clears the reference after dismissing, so a second call does nothing.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.event);
		MyLoveApplication.getInstance().addActivity(this);
		// feedbackUrl must be read before initViews, which uses it to choose between loading the
		// page directly and fetching the address.
		feedbackUrl = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("feedbackUrl", "");
		initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
