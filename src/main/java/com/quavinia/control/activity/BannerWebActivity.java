/*
 * Shows a web page inside the app and lets that page's JavaScript open native screens. onCreate
 * reads the stored uuid from the "mylove" preferences and adds it and the current time as query
 * parameters to the url extra. initWebView then sets up the views, loads the page and exposes this
 * activity to scripts. Each jsAction method is called on a script thread and hands its work to a
 * runnable posted with runOnUiThread, because views may only be touched on the UI thread.
 * Downloads started in the page are passed to another app through ACTION_VIEW.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能: app中 banner栏内容显示的js交互 <br> 
 */
public class BannerWebActivity extends Activity  implements DownloadListener{
    private LinearLayout backLayout;
    private TextView backText;
    private TextView titleText;
    private WebView webView;
    
    /**
     * url holds the full address built in onCreate, including the timeline and uuid query
     * parameters.
     */
    String title, url;
    

    private void initWebView(){
    	backLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
    	backText = (TextView)findViewById(R.id.title_back_tv);
    	titleText = (TextView)findViewById(R.id.id_title_name);
    	
    	webView=(WebView)findViewById(R.id.help_web);
        WebSettings webSettings=webView.getSettings();
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        
        webView.setWebViewClient(new BannerWebViewClient(this));
        
        backText.setText("返回");
        titleText.setText("");
        
        backLayout.setOnClickListener(new BannerCloseListener(this));
        
        if(!TextUtils.isEmpty(url)  &&  !url.equals("null")){
    		webView.loadUrl(url);
    	}
        
        // Registers this activity under the name love, so page scripts can call the
        // JavascriptInterface methods as love.jsActionOne() and so on.
        webView.addJavascriptInterface(this, "love");
        webView.setDownloadListener(this);
    }
    
	/*
	 * webview中js调用本地方法的函数集合
	 * */
	
	@JavascriptInterface
	public void jsActionOne(){
		runOnUiThread(new BannerOpenAbRunnable(this));
	}
	
	@JavascriptInterface
	public void jsActionWithArgs(String times, String money, final String tqId, String fromTime, String ToTime ){

		// The payment runnable gets times, tqId, money and ToTime, and runs on the UI thread
		// rather than the script thread that called this method.
		runOnUiThread(new BannerOpenPayRunnable(this, times, tqId, money, ToTime));
	}
    
	@JavascriptInterface
	public void jsActionTwo(){

		runOnUiThread(new BannerOpenPowerRunnable(this));
	}
	
	@JavascriptInterface
	public void jsActionThree(){
		runOnUiThread(new BannerOpenAccountRunnable(this));
	}
	
	@JavascriptInterface
	public void jsActionFour(){
		runOnUiThread(new BannerOpenMyTqRunnable(this));
	}
	
	@JavascriptInterface
	public void jsActionFive(){
		runOnUiThread(new BannerOpenGiftDepotRunnable(this));
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.help);
        
        MyLoveApplication.getInstance().addActivity(this);        
        SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
        String uuid =  settings.getString("uuid", "");
        
        
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url")
        		+"?timeline="+System.currentTimeMillis()+"&uuid="+uuid; 
        initWebView();
    }

    @Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The download link is handed to whichever app handles ACTION_VIEW for that URI, instead
		// of being fetched inside the WebView.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
    
    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume report this screen to MobclickAgent in matching pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        
    }
}
