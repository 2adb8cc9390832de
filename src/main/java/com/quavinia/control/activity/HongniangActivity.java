/*
 * Shows an offer screen for a free service whose wording depends on the user's stored sex, and
 * sends a claim request to the server when the user taps the claim text. onCreate reads the uuid
 * from the "mylove" preferences before initViews fills the texts and binds the clicks. The request
 * passes that uuid with the app id and version name to ApiService, together with a
 * HongniangRequestCallback that holds this activity. showProgress and hideProgress share
 * progressDialog, which onDestroy also dismisses.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;

public class HongniangActivity extends Activity implements OnClickListener {
	
	private Dialog progressDialog;
	private String uuid;
	
	private LinearLayout titleBarGoBack;
	private TextView titleBackTv, titleNameTv;
	private TextView descTv, moneyTv, desc1Tv, desc2Tv, desc3Tv, hongniangTv;
	private LinearLayout bottomLayout;
	
	private void initViews(){
		titleBarGoBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackTv = (TextView) findViewById(R.id.title_back_tv);
		titleNameTv = (TextView) findViewById(R.id.id_title_name);
		
		descTv = (TextView) findViewById(R.id.tv_desc);
		moneyTv = (TextView) findViewById(R.id.tv_money);
		desc1Tv = (TextView) findViewById(R.id.tv_desc1);
		desc2Tv = (TextView) findViewById(R.id.tv_desc2);
		desc3Tv = (TextView) findViewById(R.id.tv_desc3);
		hongniangTv = (TextView) findViewById(R.id.tv_hongniang);
		
		// Sex comes from a separate "select" preferences file and defaults to "1", so a missing
		// value shows the male wording.
		SharedPreferences sp = getSharedPreferences("select", Context.MODE_PRIVATE);
		String sex = sp.getString("usersex", "1");//用户性别
		// Any stored value other than "1" takes the else branch.
		if ("1".equals(sex)) {//男性
			titleNameTv.setText("免费领取收信宝服务");
			descTv.setText("哇！您实在太幸运了，收信宝服务限时限量领取，不领取别后悔哦！");
			moneyTv.setText("收信宝服务原价：1198元/3个月");
			desc1Tv.setText("1.个性推荐————优先被推荐给优质女性用户，获得更多交流机会；");
			desc2Tv.setText("2.无忧交友————知心红娘将帮助您向符合要求的心仪异性询问交友意向；");
			desc3Tv.setText("3.全程跟踪————推荐效果实时监控，实时查询；");
		} else {//女性
			titleNameTv.setText("免费领取红娘服务");
			descTv.setText("哇！您实在太幸运了，红娘服务限时限量领取，不领取别后悔哦！");
			moneyTv.setText("红娘服务原价：1198元/3个月");
			desc1Tv.setText("1.个性推荐————优先被推荐给优质男性用户，获得更多交流机会；");
			desc2Tv.setText("2.无忧交友————知心红娘将帮助您向符合要求的心仪异性询问交友意向；");
			desc3Tv.setText("3.全程跟踪————推荐效果实时监控，实时查询；");
		}
		titleBackTv.setText("返回");
		
		// Runs after every findViewById above, because both listened views must already be
		// assigned.
		bindListeners(); 
	}
	
	private void bindListeners(){
		titleBarGoBack.setOnClickListener(this);
		hongniangTv.setOnClickListener(this);
	}
	
	private void requestHongniang() {
		// Stops here once the activity is finishing, so no request starts for a closing screen.
		if (this == null || isFinishing()) {
			return;
		}
		// Without a network, only a toast is shown and no request is sent.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// uuid is "" when none was stored in onCreate.
		ApiService.getInstance().syncMap3(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, new HongniangRequestCallback(this));
	}
	
	final void showProgress() {
		if (this == null || isFinishing()) {
			return;
		}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes a second call, or the later check in onDestroy, do nothing.
			progressDialog = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.tv_hongniang://红娘服务
			requestHongniang();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.sphwhoney.R.layout.hongniang_service);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Read before initViews, so the uuid is set before any click can send a request.
		uuid = sp.getString("uuid", "");
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still showing when the activity is destroyed, so its window
		// is not left attached.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Pairs with the onResume call below to mark the analytics session for this screen.
	    MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	
	private final int statusIdle = 0;
	private final int statusLoading = 1;
	private final int statusSuccess = 2;
	private final int statusFailed = 3;
	private final int statusCancel = 4;
	
	String text = "";
	
	/**
	 * Created with the activity instance, so the handler can reach this screen's members.
	 */
	Handler handler = new HongniangHandler(this);
}
