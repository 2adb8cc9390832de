/*
 * Shows a page bundled in the app's assets inside a WebView under a title bar, whose back area
 * gets a DatingTipsBackListener holding this activity. onCreate removes the window title, inflates
 * the layout and registers the activity with the application instance. It calls initViews before
 * setListeners, because setListeners needs titleBarBack to be set.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class DatingTipsActivity extends Activity {
	private LinearLayout titleBarBack;
	private TextView backText;
	private TextView titleText;
	private WebView webView;

	private void initViews() {
		titleBarBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		webView = (WebView) findViewById(R.id.web);
		backText.setText("返回");
		titleText.setText("约会秘籍");
		String url = "file:///android_asset/index.html";
		webView.loadUrl(url);

	}

	private void setListeners() {
		titleBarBack.setOnClickListener(new DatingTipsBackListener(
				DatingTipsActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sm);
		MyLoveApplication.getInstance().addActivity(this);
		initViews();
		setListeners();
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
