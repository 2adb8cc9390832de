/*
 * Shows a list screen for the current user. onCreate reads the stored uuid, sets up the title bar
 * and at once asks PaymentService.requestPayRecord for records, and AppListCallback receives the
 * result. uiHandler and the package-visible showLoading and hideLoading can be reached from the
 * helper objects in this package. onDestroy dismisses any loading dialog still open.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.ProfileSummary;

public class ApplistActivity extends Activity {
	private String userUuid;
	private TextView backText;
	private TextView titleText;
	ListView appListView;
	String pendingText;
	private Dialog loadingDialog;	 
    /**
     * Holds the list entries as ProfileSummary objects; it is not filled in the code shown here.
     */
    ArrayList<ProfileSummary> appList;
	
	private final int codeLoad = 0;
	private final int codeEmpty = 1;
	private final int codeError = 2;
	private final int codeDone = 3;
	
	/**
	 * Created with this activity so the handler can reach the list view and the loading methods.
	 */
	Handler uiHandler = new AppListHandler(this);

	/**
	 * Private and called only from onCreate, so the request is made once per instance. Without a
	 * network it shows a toast and returns, and the list stays empty until the screen is opened
	 * again.
	 */
	private void loadAppList(){
		if(!NetworkUtils.isNetworkAvailable(this)){
			NewToast toast = NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT);
			toast.show();
			return;
		}
		PaymentService svc = PaymentService.getInstance();
		svc.requestPayRecord(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), userUuid, new AppListCallback(this));
	}
	

	

	final void showLoading() {
		// Does nothing when the activity is already finishing, so a late callback cannot show a
		// dialog on a closing window.
		if (this != null && !this.isFinishing()) {
			this.loadingDialog = CommonUtils.createLoadingDialog(this);
			this.loadingDialog.show();
			
		}
	}
	final void hideLoading() {
		// Null-safe, and it clears the field so a second call or onDestroy does nothing more.
		if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            loadingDialog = null;
       }
		
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences test=getSharedPreferences("mylove",Context.MODE_PRIVATE);  
		userUuid=  test.getString("uuid", "0");
		View login = findViewById(R.id.titlebar_goback);
		login.setOnClickListener(new ApplistBackListener(this));
		backText = (TextView)findViewById(R.id.title_back_tv);
		 titleText = (TextView)findViewById(R.id.id_title_name);
		backText.setText("返回");
		 titleText.setText("应用列表");
		 appListView = (ListView)findViewById(R.id.list);
		 this.loadAppList();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still showing when the activity goes away.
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
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
