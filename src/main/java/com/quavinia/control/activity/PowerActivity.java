/*
 * Shows a screen that loads a plan grid and the user's records from the server when it opens.
 * onCreate reads the stored uuid and the "from" intent extra, builds the views and grid adapter,
 * and then starts two requests through ApiService. Each request hands its result to a callback
 * object that holds this activity. The progress dialog and timer are shared fields; onDestroy
 * dismisses the dialog and cancels the timer.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;

public class PowerActivity extends Activity {
	private TextView backTextView;
	private TextView titleNameView;
	private GridView gridView;
	ListView listView;
	TextView smView,decView;
	private final int stateIdle = 0x00;
	private final int stateLoading = 0x01;
	private final int stateOk = 0x02;
	private final int stateFailed = 0x03;
	private final int stateRetry = 0x04;

	/**
	 * Built during field initialisation, before onCreate runs, and bound to this activity
	 * instance.
	 */
	Handler handler = new PowerHandler(this);
	/**
	 * Constructed in initViews with the current value of from, so the extra must be read before
	 * initViews is called.
	 */
	unnamed.PowerItemAdapter adapter;
	String from;
	ArrayList<unnamed.PowerRecord> recordItems ;
	ArrayList<String> recordTexts ;
	/**
	 * This class never assigns the timer itself; it only cancels and clears it in onDestroy.
	 */
	Timer timer;
	String uuid;
	String userToken;
	String userName;
	String userPhone;
	private Dialog progressDialog;

	private void initViews() {
		decView = (TextView) findViewById(R.id.dec);
		backTextView = (TextView) findViewById(R.id.title_back_tv);
		titleNameView = (TextView) findViewById(R.id.id_title_name);
		backTextView.setText("返回");
		titleNameView.setText("写信包月");
		smView = (TextView) findViewById(R.id.sm);
		listView = (ListView) findViewById(R.id.list);
		gridView = (GridView) findViewById(R.id.grid);
		// The adapter takes from at construction time, which is why onCreate reads the intent
		// extra before calling initViews.
		adapter = new unnamed.PowerItemAdapter(PowerActivity.this, from);
		gridView.setAdapter(adapter);
		findViewById(R.id.titlebar_goback).setOnClickListener(new PowerBackClickListener(this));
	}




	/**
	 * 加载Power数据
	 */
	private void loadPowerData() {
		// When offline the method only shows a toast; no request is queued and nothing retries
		// later.
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(PowerActivity.this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// The plan request sends the app id, the version name, uuid and from; its result goes
			// to PowerRequestCallback.
			unnamed.ApiService.getInstance().traceObjectMap4(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()),uuid,from, new PowerRequestCallback(this));
		}
	}

	/**
	 * 加载记录
	 */
	private void loadRecords() {
		if (!unnamed.NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(PowerActivity.this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			// The records request sends uuid but not from; its result goes to
			// PowerRecordsCallback.
			unnamed.ApiService.getInstance().patchObjectMap3(
					unnamed.CommonUtils.getAppId(getApplicationContext()),
					unnamed.CommonUtils.getAppVersionName(getApplicationContext()),uuid, new PowerRecordsCallback(this));
		}
	}

	final void showProgress() {
		// Skipped while the activity is finishing, so no dialog is attached to a window that is
		// closing.
		if (this != null && !isFinishing()) {

			progressDialog = unnamed.CommonUtils.createLoadingDialog(this);
			progressDialog.show();

		}


	}

	final void hideProgress() {
		// Clearing the field after dismiss makes repeated calls, and the later call in onDestroy,
		// harmless.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newpower);
		MyLoveApplication.getInstance().addActivity(this);

		// If no uuid has ever been stored, the value "0" is sent to both requests.
		uuid = getSharedPreferences("mylove",
				Context.MODE_PRIVATE).getString("uuid", "0");
		from = getIntent().getStringExtra("from");
		initViews();
		// Both loads run after initViews, so the views and adapter exist before any request
		// starts.
		loadPowerData();
		loadRecords();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismissing here keeps a still-open loading dialog from outliving its activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		// Cancelling stops any tasks still scheduled on the timer; nulling it makes the check safe
		// if onDestroy runs again.
		if(timer != null){
			timer.cancel();
			timer = null;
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
