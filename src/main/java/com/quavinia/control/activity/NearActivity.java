/*
 * Shows a list of nearby people. onCreate reads the saved uuid, sets up an XListView that pages by
 * pulling up to load more, then posts a what=4 message to its handler and starts a Baidu
 * LocationClient. loadNearUsers sends the app id, version name, uuid, longitude, latitude and page
 * number through PaymentService.requestCardPayment, with a NearRequestCallback bound to this
 * activity. The handler, location listener, list listeners and callback are each given this
 * activity, so its package-private fields such as pageIndex, latitude, longitude and nearAdapter
 * are open to them.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.PaymentService;
import unnamed.NearbyUserAdapter;
import unnamed.TransferRecord;
import unnamed.NetworkUtils;

/**
 * 附近的人
 * **/
public class NearActivity extends Activity {
	// 列表适配器
	NearbyUserAdapter nearAdapter;
	private LinearLayout titleBarGoBack;
	private TextView titleName;
	
	String loadingInfo;
	XListView listView;
	private final int typeOne = 1;
	private final int typeSix = 6;
	private final int typeNine = 9;
	private final int typeThree = 3;
	private final int typeFour = 4;
	private Dialog loadingDialog;
	private final int typeFive = 5;
	private final int locationTimeoutMs = 3000;
	// 数据
	ArrayList<TransferRecord> nearUsers = null;
	ArrayList<TransferRecord> loadedUsers = new ArrayList<TransferRecord>();
	// 页数
	int pageIndex = 1;
	String searchText = "";

	/**
	 * Both stay null until assigned; loadNearUsers sends whatever they hold at the moment it is
	 * called.
	 */
	String latitude, longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newnear);
		MyLoveApplication.getInstance().addActivity(this);

		// If no uuid has been saved, the default "" is what later goes into each request.
		SharedPreferences pre = getSharedPreferences("mylove", MODE_PRIVATE);
		uuid = pre.getString("uuid", "");

		// initViews runs before startLocation, so the list and its adapter exist before any
		// location work starts.
		initViews();
		startLocation();
	}

	private String uuid;

	private void initViews() {
		titleBarGoBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBarGoBack.setVisibility(View.GONE);
		titleName = (TextView) this.findViewById(R.id.id_title_name);
		titleName.setText("附近的人");
		listView = (XListView) findViewById(R.id.list);
		// 默认上拉更多功能
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		nearAdapter = new NearbyUserAdapter(this);
		listView.setAdapter(nearAdapter);
		// The refresh and item-click listeners receive this activity, not the list.
		listView.setXListViewListener(new NearRefreshListener(this));

		listView.setOnItemClickListener(new NearItemClickListener(this));
	}

	final void loadNearUsers() {
		// The isFinishing check stops a closing activity from showing a toast or starting a
		// request.
		if (this == null || this.isFinishing()) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone,"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		// Longitude goes before latitude in this call, and the page is sent as text, so pageIndex
		// 1 becomes "1".
		PaymentService.getInstance().requestCardPayment(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, longitude,
				latitude, "" + pageIndex,
				new NearRequestCallback(this));
	}

	/**
	 * 初始化LoadingDialog
	 */
	final void showLoadingDialog() {
		if (this == null || this.isFinishing()) {
			return;
		}
		// The new dialog is kept in the field so that dismissLoadingDialog can close it later.
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	/**
	 * 取消LoadingDialog
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Clearing the field turns a second dismiss call into a no-op.
			loadingDialog = null;
		}
	}

	int pendingCount = 0;
	/**
	 * The handler is created when the object is built, before onCreate runs, so startLocation can
	 * post to it at once.
	 */
	Handler handler = new NearHandler(this);

	private void startLocation() {
		Message msg = new Message();
		// sendMessage only queues the message, so the handler processes it on the main thread
		// after startLocation has returned.
		msg.what = 4;
		handler.sendMessage(msg);

		locationClient = new LocationClient(getApplicationContext()); // 实例化LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		setLocationOption();// 设置参数
		locationClient.start();
	}

	public LocationClient locationClient = null;
	/**
	 * The listener is created when the object is built, so it already exists when startLocation
	 * registers it.
	 */
	public NearLocationListener locationListener = new NearLocationListener(
			this);

	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		// 使用gps
		option.setOpenGps(true);
		// 返回的定位结果包含地址信息
		option.setAddrType("all");

		// This needs locationClient to be assigned already, which is why startLocation creates the
		// client before calling this method.
		locationClient.setLocOption(option);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The client is null only if the activity is destroyed before startLocation has run.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Analytics pause and resume are paired with the activity lifecycle so each session is
		// measured.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}
}
