/*
 * Shows a home screen grid of user entries loaded page by page from the web API, with
 * pull-to-refresh at the top and bottom. onCreate reads the user id and origin from the "mylove"
 * preferences, builds the views and makes the first request. Every request goes through loadData,
 * which sends the current pageIndex, cityId, keyword and loginType and passes the reply to a
 * HomeDataCallback. A bottom pull moves on one page, while a top pull, a tap on the home image and
 * a returned city choice all go back to page 1 and empty the held lists first.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.CityActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.PullToRefreshView;
import com.quavinia.control.view.PullToRefreshView.OnFooterRefreshListener;
import com.quavinia.control.view.PullToRefreshView.OnHeaderRefreshListener;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.GridAdapter;
import unnamed.NetworkUtils;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class HomeActivity extends Activity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {

	private String comeFrom;
	private String uuid, loginType;
	private RelativeLayout goBackLayout;;
	private RelativeLayout rightLayout;
	private TextView backText, titleText;
	private ImageView homeImage;
	GridView homeGrid;
	PullToRefreshView refreshView;
	private String pendingKey;
	GridAdapter gridAdapter;


	private Dialog progressDialog;
	HashMap<String, Object> params;
	ArrayList<UserInfo> dataList;
	
	/**
	 * Pages count from 1, and every reset in this class sets it back to 1.
	 */
	private int pageIndex = 1;

	private String keyword = "";
	private String cityId = "";

	String lastKey;
	/**
	 * Set to 1 only by a top pull. Bottom pulls, city changes and home-image taps set it to 0.
	 */
	int refreshType = 0;
	int offset = 0;
	/**
	 * Set to 1 on any returned activity result, even a failed one. onPause and a home-image tap
	 * set it back to 0.
	 */
	private int cityChosen = 0;

	private final int STATE_IDLE = 0;
	private final int STATE_LOADING = 1;
	private final int STATE_SUCCESS = 2;
	private final int STATE_FAILED = 3;

	ArrayList<UserInfo> cachedList = new ArrayList<UserInfo>();

	Handler handler = new HomeMessageHandler(this);
	/**
	 * Runs from onCreate after uuid and loginType are set, because its last step calls loadData,
	 * which sends them.
	 */
	private void initViews() {

		goBackLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
		rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		homeImage = (ImageView) findViewById(R.id.home_iv);
		homeGrid = (GridView) findViewById(R.id.home_gv);
		homeGrid.setFocusable(true);
		homeGrid.setFocusableInTouchMode(true);
		homeGrid.requestFocus();
		homeGrid.requestFocusFromTouch();
		
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener) this);
		refreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener)this);
		backText.setText("设置城市");
		titleText.setText("首页");

		// backlayout

		goBackLayout.setOnClickListener(this);

		// right

		rightLayout.setVisibility(View.VISIBLE);
		homeImage.setOnClickListener(this);
		
		homeGrid.setOnItemClickListener(new UserItemClickListener2(HomeActivity.this));

		loadData();
	}

	private void initData() {
	}

	private void loadData() {
		// With no network nothing is requested; a footer pull then leaves pageIndex where it was.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			WebApiClient.getInstance().fetchObjectMapSevenArgs(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), uuid, pageIndex + "", cityId,
					keyword, loginType, new HomeDataCallback(this));
		}
	}

	/**
	 * Makes a new dialog on each call. hideProgress dismisses it and drops the reference, so a
	 * second hide does nothing.
	 */
	final void showProgress() {
		this.progressDialog = CommonUtils.createLoadingDialog(this);
		this.progressDialog.show();
	}

	final void hideProgress() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// Each pull from the bottom asks for the next page; pageIndex is sent as a string, so page
		// 3 goes out as "3". Offline no page is asked for, so the page is not moved on.
		if (NetworkUtils.isNetworkAvailable(this)) {
			pageIndex++;
		}
		refreshType = 0;

		loadData();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		 // A top pull starts over from page 1. The lists are dropped before the request so the
		 // reply does not land on top of the old rows.
		 pageIndex = 1;
		refreshType = 1;
		if (null != dataList) {
			dataList.clear();
			dataList = null;
		}
		cachedList.clear();
		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		cityChosen = 1;
		if (data == null) {
			NewToast.makeText(this, R.drawable.fail, "选择城市失败",
					Toast.LENGTH_SHORT).show();
		} else {
			// Only result code 20 carries a city. Any other code with data changes nothing beyond
			// cityChosen.
			if (resultCode == 20) {
				String cityName = data.getStringExtra("p_name");
				cityId = data.getStringExtra("p_id");
				backText.setText(cityName);

				// A new city restarts paging from page 1 with offset 0 and append mode, so the
				// first page for that city replaces the old rows.
				this.pageIndex = 1;
				offset = 0;
				refreshType = 0;
				if (null != dataList) {
					dataList.clear();
					dataList = null;
				}
				cachedList.clear();
				loadData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:

			// 设置 城市
			startActivityForResult(new Intent(this, CityActivity.class), 100);

			break;
		// Stops any running pull animation, then reloads page 1 for the city already chosen, since
		// cityId is kept.
		case R.id.home_iv:
			refreshView.onHeaderRefreshComplete();
			refreshView.onFooterRefreshComplete();
			
			cityChosen = 0;
			offset = 0;
			refreshType = 0;
			pageIndex = 1;
			if (null != dataList) {
				dataList.clear();
				dataList = null;
			}
			
			cachedList.clear();
			loadData();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.home);
		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences prefs = this.getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		// Falls back to "0" when no uuid is stored.
		uuid = prefs.getString("uuid", "0");
		comeFrom = prefs.getString("comefrom", "login");
		// A missing "comefrom" value counts as "login", so loginType is "2" unless another origin
		// was stored.
		if (comeFrom.equals("login")) {
			loginType = "2";
		} else {
			loginType = "1";
		}
		initViews();
		initData();
		
	}




	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still open, so its window is not left attached to a destroyed
		// activity.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		cityChosen = 0;
		// Ends both pull animations so neither is still spinning when the screen comes back.
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}

}
