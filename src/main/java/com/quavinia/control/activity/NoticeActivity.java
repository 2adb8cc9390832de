/*
 * Shows the usage agreement text bundled in the app's assets inside a WebView, under a title bar
 * whose back control is handled by NoticeCloseListener.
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

public class NoticeActivity extends Activity {
	
	private LinearLayout backLayout;
    private TextView backText;
    private TextView titleText;
    
    private WebView webView;

	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        backText = (TextView) findViewById(R.id.title_back_tv);
        titleText=(TextView)findViewById(R.id.id_title_name);
        webView = (WebView) findViewById(R.id.web);
        
		backText.setText("返回");
		titleText.setText("使用协议");
		
		webView.loadUrl("file:///android_asset/server.txt");
		
	}
	
	private void bindClickListeners() {

		backLayout.setOnClickListener(new NoticeCloseListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sm);
		MyLoveApplication.getInstance().addActivity(this);
		// initViews must run first: bindClickListeners uses backLayout, which is null until
		// initViews looks it up.
		initViews();
		bindClickListeners();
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
