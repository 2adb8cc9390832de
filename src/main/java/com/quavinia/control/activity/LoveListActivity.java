/*
 * Shows a list screen with pull-to-refresh and load-more turned on. onCreate reads the stored uuid
 * from the "mylove" preferences. initViews then finds the title bar and XListView, sets their
 * labels and makes the first loadData call, and bindListeners wires the back button. loadData
 * checks the network and hands the app id, version name and uuid to PaymentService along with a
 * LoveListCallback. The loading dialog and the Handler belong to this activity, and the listener,
 * callback and handler classes are each built with it.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.LoveItem;
import unnamed.NetworkUtils;
import unnamed.PaymentService;

public class LoveListActivity extends Activity {
	
	/**
	 * 标题相关控件
	 * */
	private LinearLayout goBackLayout;
	private TextView titleBackText;
	private TextView titleNameText;
	
	/**
	 * Unlike the title views these fields are package-visible, so other classes in this package
	 * can reach them through this activity.
	 */
	XListView loveListView;
	String uuid;
	HashMap<String, Object> params;
	ArrayList<LoveItem> items;
	String lastKey;
	private Dialog loadingDialog;
	private final int requestCodeOne = 17;
	private final int requestCodeTwo = 18;
	private final int requestCodeThree = 19;
	private final int requestCodeFour = 20;
	
	/**
	 * Built with this activity during field initialization, so it exists before onCreate runs.
	 */
	Handler handler = new LoveListHandler(this);
	
	/**
	 *初始化
	 */
	private void initViews() {
		goBackLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
		titleBackText = (TextView)findViewById(R.id.title_back_tv);
		titleNameText = (TextView)findViewById(R.id.id_title_name);
		loveListView = (XListView)findViewById(R.id.squarelove_list);
		loveListView.setLoadMoreEnabled(true);
		loveListView.setRefreshEnabled(true);
		titleBackText.setText("返回");
		titleNameText.setText("恋爱秀");
		loveListView.setListListener(new LoveListRefreshListener(this));
		// The first request starts here, once per onCreate, after the list listener is attached
		// and before the back button is wired.
		loadData();
	}
	
	private void bindListeners() {
		goBackLayout.setOnClickListener(new CloseListener(this));
	}
	
	private void loadData() {
		// With no network only a toast is shown; no request is made and no retry is scheduled
		// here.
		if(!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// When no uuid was stored it is passed as an empty string; the response goes to a
			// LoveListCallback that holds this activity.
			PaymentService.getInstance().requestPayInfo(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, new LoveListCallback(this));
		}
	}
	
	/**==============loading相关============*/
	final void showLoading() {
		// Skips the dialog once the activity is finishing; each call creates a new dialog and
		// overwrites the previous reference.
		if (this == null || this.isFinishing()) {
			return;
		}
		this.loadingDialog = CommonUtils.createLoadingDialog(this);
		this.loadingDialog.show();
	}
	
	final void dismissLoading() {
		// Does nothing when no dialog is held, and clearing the field turns repeat calls into
		// no-ops.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.squarelovelist);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// Falls back to an empty string when no uuid has been saved.
		uuid = sp.getString("uuid", "");
		initViews();
		bindListeners();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog still open at teardown so its window does not outlive the activity.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**===============统计相关==============*/
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so the analytics agent can time this screen's session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
