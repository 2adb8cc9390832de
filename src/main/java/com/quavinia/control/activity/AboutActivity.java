/*
 * Shows an about page in a web view. onCreate reads the page address saved under aboutUrl in the
 * mylove preferences and then calls initViews, which binds the title bar and loads that address.
 * The address must be read before initViews runs, because initViews is what loads it. Analytics
 * sessions pause and resume along with the activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们，加载启动时获取的aboutUrl
 */
public class AboutActivity extends Activity {
	/**
	 * Holds an empty string when the preference is missing, because that is the default passed to
	 * getString; it stays null until onCreate reads it.
	 */
	private String aboutUrl;
	/** 通用标题栏中间控件*/
	private TextView titleText;
	private WebView webView;
	/** 通用标题栏返回文字 */
	private TextView backText;
	/** 通用标题栏左边控件 */
	private LinearLayout backButton;// 返回

	/** 设置通用标题栏属性 */
	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		webView = (WebView) findViewById(R.id.help_web);

		WebSettings webSettings = webView.getSettings();
		// SINGLE_COLUMN puts the page content into one column as wide as the view, so it reads
		// without scrolling sideways.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		backText.setText("返回");
		titleText.setText("关于我们");
		backButton.setOnClickListener(new AboutClickListener(this));
		// Nothing loads when the address is empty or is the literal text "null", so the web view
		// stays blank.
		if (!TextUtils.isEmpty(aboutUrl) && (!aboutUrl.equals("null"))) {
			webView.loadUrl(aboutUrl);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences userInfoSp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		aboutUrl = userInfoSp.getString("aboutUrl", "");
		initViews();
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
