/*
 * Hosts an ExpandableListView of user relations, kept in three lists that onResume clears before
 * starting an ExtendedListLoadThread to reload them. Requests go through singletons.
 * loadFollowList and loadFanList queue calls on MapRequestQueue, and cancelFollow calls
 * WebApiClient. Each passes a callback object holding this activity, and each shows a toast
 * instead when the network is down. Dialogs are built with getParent() as their context, so this
 * activity must run inside a parent activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class ExtendedListView extends Activity {
	int pageIndex;
	/**
	 * When relationType is 0, showDeleteConfirm words its prompt as deleting the user. Any other
	 * value words it as ending the follow.
	 */
	int relationType;
	ExpandableListView listView;
	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;
	private final int typeEleven = 11;
	private final int typeTwentyOne = 21;
	private final int typeFortyOne = 41;
	private final int typeFive = 5;
	private final int typeSix = 6;
	private final int typeSeven = 7;
	private final int typeNine = 9;
	ArrayList<UserInfo> followers = new ArrayList<UserInfo>();
	ArrayList<UserInfo> following = new ArrayList<UserInfo>();
	ArrayList<UserInfo> blacklist = new ArrayList<UserInfo>();

	/**
	 * Both helpers are created in onCreate with this activity as their context.
	 */
	ListDatabase adapter;
	InfoListAdapter itemAdapter;
	ChatDatabase requestHelper;

	LayoutInflater inflater;
	boolean isLoading = false;
	boolean hasMore = false;
	/**
	 * Read once in onCreate, "" when none is stored, and sent with every request.
	 */
	String uuid;
	String lastMessage;
	Dialog loadingDialog;
	boolean isRefreshing = false;
	boolean isFirstLoad = false;
	HashMap<String, ImageView> avatarViews = new HashMap<String, ImageView>();

	UserInfo selectedItem = null;

	Handler handler = new ExtendedListViewHandler(this);

	/**
	 * The dialog is created on getParent(), while its view is inflated from this activity.
	 * setContentView runs after show() because AlertDialog installs its own layout when first
	 * shown, which would replace a custom view set earlier. Both button listeners hold the dialog.
	 */
	final void showVipDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView = factory.inflate(R.layout.vip_dialog, null);
		android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(
				getParent()).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.getWindow().setContentView(dialogView);
		dialogView.findViewById(R.id.dialog_cancle).setOnClickListener(
				new ExtendedListAccountClickListener(this, dialog));
		dialogView.findViewById(R.id.dialog_ok).setOnClickListener(
				new ExtendedListCancelListener(this, dialog));

	}

	/**
	 * 加载头像
	 * 
	 * @param iconView
	 * @param iconUrl
	 */
	final void loadAvatar(ImageView iconView, String iconUrl) {
		// Uses the shared ImageLoader. The moren drawable shows while the image loads, for an
		// empty URI and on failure. RGB_565 uses two bytes per pixel instead of four, and results
		// are cached in memory and on disk.
		ImageLoader loader = ImageUtils.getImageLoader();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		loader.displayImage(iconUrl, iconView, options);
	}

	/**
	 * Does nothing once the activity is finishing. The item is handed only to the listener on the
	 * dialog_cancle button; the listener on dialog_ok gets just this activity and the dialog.
	 */
	final void showDeleteConfirm(String item) {
		if (this != null && !isFinishing()) {
			LayoutInflater factory = LayoutInflater.from(getParent());
			final View dialogView = factory.inflate(R.layout.del, null);
			TextView text=(TextView)dialogView.findViewById(R.id.dec);
			if(relationType==0){
				text.setText("您确定删除该用户吗?");
			}else{
				text.setText("您将取消对Ta的关注!");
			}
			AlertDialog dialog = new AlertDialog.Builder(getParent()).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			dialog.getWindow().setContentView(dialogView);
			dialogView.findViewById(R.id.dialog_ok).setOnClickListener(
					new ExtendedListDismissListener(this, dialog));
			dialogView.findViewById(R.id.dialog_cancle).setOnClickListener(
					new ExtendedListDeleteConfirmListener(this, item, dialog));
		}
	}

	private void refreshData() {
		// Every call starts a new thread, so each onResume starts its own reload.
		new ExtendedListLoadThread(this).start();
	}

	/**
	 * Sends the app id, version name, uuid, the target id and a fixed "4". The reply goes to
	 * ExtendedListDeleteCallback.
	 */
	final void cancelFollow(String id) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			WebApiClient.getInstance().fetchStringMapFiveArgsG(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), uuid, id, "4",
					new ExtendedListDeleteCallback(this));
		}
	}

	final void loadFollowList() {
		if (this != null && !isFinishing()) {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			} else {
				// Sends only the app id, version name and uuid, so the request carries no page
				// index. The reply goes to ExtendedListPageCallback.
				MapRequestQueue.getInstance().launchObjectMap3(
						CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,
						new ExtendedListPageCallback(this));
			}
		}
	}

	final void loadFanList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			MapRequestQueue.getInstance().pushObjectMap3(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), uuid, new ExtendedListVipCallback(this));
		}
	}

	final void showLoading() {
		if (this != null && !isFinishing()) {
			// The dialog is built on the parent activity, like the other dialogs here.
			loadingDialog = CommonUtils.createLoadingDialog(
					getParent());
			loadingDialog.show();
		}
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extendedlayout);
		adapter = new ListDatabase(this);
		requestHelper = new ChatDatabase(this);
		uuid = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString(
				"uuid", "");
		inflater = LayoutInflater.from(this);
		listView = (ExpandableListView) findViewById(R.id.ex_list);
	}
	@Override
	protected void onDestroy() {
		// Dismisses the dialog before super.onDestroy so it does not outlive the window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The three lists are emptied before refreshData so the reload starts from empty
		// collections and entries do not pile up each time the screen returns.
		followers.clear();
		following.clear();
		blacklist.clear();
		refreshData();
		super.onResume();
	}
}
