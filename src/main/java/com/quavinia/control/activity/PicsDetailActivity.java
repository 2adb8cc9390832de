/*
 * Shows a photo detail screen in one of two modes, chosen by the "from" intent extra. With "1" it
 * pages through the application-wide items list, and any other value shows the single image whose
 * URL came in "faceurl". onCreate reads intent extras and shared preferences into fields before
 * initViews reads them. Bottom-bar clicks, dialogs and network requests report back through
 * listener and callback objects built around this activity. Each request first checks
 * connectivity, and the loading dialog field is shared by showLoading and hideLoading.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiService;
import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.NetworkUtils;
import unnamed.RemoteDataService;
import unnamed.WebApiClient;

public class PicsDetailActivity extends Activity {
	private final int msgCode3 = 3;
	private final int msgCode11 = 11;
	private final int msgCode12 = 12;
	private final int msgCode13 = 13;
	private final int msgCode4 = 4;
	private final int msgCode5 = 5;
	private final int msgCode6 = 6;
	private final int msgCode70 = 70;
	private final int msgCode80 = 80;
	private final int msgCode90 = 90;
	private final int msgCode100 = 100;
	private final int msgCode101 = 101;
	private final int msgCode102 = 102;
	private final int msgCode103 = 103;
	private final int msgCode2001 = 2001;
	private final int msgCode2002 = 2002;
	private final int msgCode2003 = 2003;
	private final int msgCode2004 = 2004;

	/**
	 * Created only in pager mode ("from" equal to "1"); in single-image mode it stays null.
	 */
	PicsDetailPagerAdapter adapter;
	private LinearLayout titleBackLayout;
	LinearLayout bottomLayout;
	private TextView titleBackText;
	TextView titleNameText;
	private ImageView faceImage;
	ViewPager galleryPager;
	RelativeLayout titleLayout;
	String picSource, picKind, picTag;
	private String fromSource, faceUrl;
	boolean isFirstLoad = true;
	/**
	 * Starts equal to selectIndex, which onCreate copies in, and is the page the pager opens on.
	 */
	int currentIndex = 0;
	private int selectIndex;

	/**
	 * Holds the dialog from showLoading; hideLoading dismisses it and nulls the field, so a second
	 * hideLoading does nothing.
	 */
	Dialog loadingDialog;
	/**
	 * targetUid comes from the "tuid" extra; userUuid, savedFaceUrl and userSex come from shared
	 * preferences in onCreate.
	 */
	String targetUid, userUuid, savedFaceUrl, userSex, vipStatus;

	ListDatabase dataManager;
	ChatDatabase userManager;
	int startCount = 0;

	/**
	 * Needs fromSource, selectIndex and faceUrl set first, so onCreate calls it only after reading
	 * the intent; equals is called on fromSource, so the "from" extra must be present.
	 */
	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.id_layout_title);
		bottomLayout = (LinearLayout) findViewById(R.id.botm_ll);
		titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackText = (TextView) findViewById(R.id.title_back_tv);
		titleNameText = (TextView) findViewById(R.id.id_title_name);
		galleryPager = (ViewPager) findViewById(R.id.gallery);
		faceImage = (ImageView) findViewById(R.id.face_iv_detail);

		titleBackText.setText("返回");
		// One-based counter: selectIndex 0 with 5 items shows "1/5". It is set in both modes but
		// hidden in single-image mode.
		titleNameText.setText((selectIndex + 1) + "/" + MyLoveApplication.getInstance().items.size());

		// Only the exact string "1" selects the pager; any other value shows the single faceUrl
		// image.
		if (fromSource.equals("1")) {
			faceImage.setVisibility(View.GONE);
			titleNameText.setVisibility(View.VISIBLE);
			galleryPager.setVisibility(View.VISIBLE);

			adapter = new PicsDetailPagerAdapter(this, PicsDetailActivity.this);
			galleryPager.setAdapter(adapter);
			galleryPager.setCurrentItem(currentIndex);
			galleryPager.setOnPageChangeListener(new PicsDetailPageChangeListener(PicsDetailActivity.this));
		} else {
			faceImage.setVisibility(View.VISIBLE);
			titleNameText.setVisibility(View.GONE);
			galleryPager.setVisibility(View.GONE);
			showImage(faceImage, faceUrl);
		}
		
		// Registered in both modes, although the face image is visible only in single-image mode.
		faceImage.setOnClickListener(new PicsDetailToggleListener(this));
		findViewById(R.id.ll_botm1).setOnClickListener(new PicsDetailActionListener(this));
		findViewById(R.id.ll_botm2).setOnClickListener(new PicsDetailReloadListener(this));
		findViewById(R.id.ll_botm3).setOnClickListener(new PicsDetailMoreListener(this));
	}

	/**
	 * The stub, empty-URI and failure cases all show the same default drawable. RGB_565 uses 2
	 * bytes per pixel instead of 4, and results are cached in memory and on disk.
	 */
	private void showImage(final ImageView image, final String faceUrl) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(faceUrl, image, options);
	}

	/**
	 * Same display options as showImage, plus a PicsImageLoadingListener built with the source tag
	 * and target view so load events can be handled per image.
	 */
	final void showImageWithCallback(final ImageView image, final String faceUrl, final String source) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(faceUrl, image, options, new PicsImageLoadingListener(this, source, image));
	}

	/**
	 * Not cancelable, so only a button closes it. Cancel has no listener and just dismisses; OK
	 * goes to PicsDetailAdlyDialogListener.
	 */
	final void showVoiceDialog(String content) {
		View playView = getLayoutInflater().inflate(R.layout.sound_dialog, null);
		TextView textHint = (TextView) playView.findViewById(R.id.dec);
		textHint.setText(content);
		new AlertDialog.Builder(this).setTitle("设置语音招呼").setView(playView).setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new PicsDetailAdlyDialogListener(this)).show();
	}

	/**
	 * When offline only a toast is shown and no request is sent. Otherwise it sends app id,
	 * version name, userUuid, coinValue and content, and the reply goes to PicsDetailSendCallback.
	 */
	void sendVoiceCall(final String coinValue, final String content) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext()))
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		else
			WebApiClient.getInstance().fetchStringMapFiveArgs(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid, coinValue, content, new PicsDetailSendCallback(PicsDetailActivity.this));
	}

	/**
	 * Only beginText is shown now; friendUuid, endText and privacyValue are passed to the OK
	 * listener for use after confirmation.
	 */
	final void showStateDialog(final String friendUuid, final String privacyValue, final String beginText, final String endText) {
		View playView = getLayoutInflater().inflate(R.layout.state_dialog, null);
		TextView textHint = (TextView) playView.findViewById(R.id.dec);
		textHint.setText(beginText);
		new AlertDialog.Builder(this).setTitle("查看私密照片").setView(playView).setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new PicsDetailDialogListener(this, friendUuid, endText, privacyValue)).show();
	}

	/**
	 * Sends the current user, targetUid and the fixed argument "3"; the reply is handled by
	 * PicsDetailPrivacyCallback.
	 */
	final void requestPrivacyAction() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext()))
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		else
			WebApiClient.getInstance().fetchStringMapFiveArgsG(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid, targetUid, "3",
					new PicsDetailPrivacyCallback(PicsDetailActivity.this));
	}

	/**
	 * Unlike the other request methods it stays silent when offline: no toast, no request.
	 */
	final void loadDetail(final String url) {
		final boolean isConnected = NetworkUtils.isNetworkAvailable(getApplicationContext());
		if (isConnected) {
			RemoteDataService.getInstance().fetchString(url, new PicsDetailEmptyCallback(PicsDetailActivity.this));
		}
	}

	private void bindClicks() {
		titleBackLayout.setOnClickListener(new PicsDetailBackListener(this));
	}

	/**
	 * Same user and target pair as requestPrivacyAction but with the fixed argument "2" and a
	 * different callback.
	 */
	final void sendSettingRequest() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext()))
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		else
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid, targetUid, "2",
					new PicsDetailInfoCallback(PicsDetailActivity.this));
	}

	/**
	 * Skips showing while the activity is finishing, because a dialog on a closing window can fail
	 * with a bad window token.
	 */
	final void showLoading() {
		final boolean shouldShow = PicsDetailActivity.this != null && !PicsDetailActivity.this.isFinishing();
		if (shouldShow) {
			loadingDialog = CommonUtils.createLoadingDialog(PicsDetailActivity.this);
			loadingDialog.show();
		}
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Sends app id, version name, userUuid and targetUid; the reply goes to
	 * PicsDetailListCallback.
	 */
	final void requestDelete() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext()))
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		else
			WebApiClient.getInstance().fetchRequestFourObjectArgs(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), userUuid, targetUid, new PicsDetailListCallback(PicsDetailActivity.this));
	}

	/**
	 * Uses the identity fields held by the application object, not this activity's
	 * preference-derived userUuid, and does nothing when offline.
	 */
	private void refreshUserInfo() {
		if (NetworkUtils.isNetworkAvailable(MyLoveApplication.getInstance())) {
			ApiService.getInstance().fetchMap3(MyLoveApplication.getInstance().appId, MyLoveApplication.getInstance().versionName,
					MyLoveApplication.getInstance().uuid, new PicsDetailVipStatusCallback(PicsDetailActivity.this));
		}
	}

	/**
	 * Built during construction, before onCreate, with a reference back to this activity.
	 */
	Handler handler = new PicsDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.picsdetail);
		MyLoveApplication.getInstance().addActivity(this);
		startCount = 0;

		Intent intent = getIntent();
		// Falls back to index 0 when the "select" extra is absent.
		selectIndex = intent.getIntExtra("select", 0);
		currentIndex = selectIndex;
		targetUid = intent.getStringExtra("tuid");
		faceUrl = intent.getStringExtra("faceurl");
		fromSource = intent.getStringExtra("from");
		vipStatus = intent.getStringExtra("vipstatus");

		// The "mylove" file gives uuid (default "0") and face_url (default empty); usersex comes
		// from the separate "select" file with default "1".
		SharedPreferences sharedPreferences = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		userUuid = sharedPreferences.getString("uuid", "0");
		savedFaceUrl = sharedPreferences.getString("face_url", "");
		userSex = getSharedPreferences("select", Context.MODE_PRIVATE).getString("usersex", "1");

		userManager = new ChatDatabase(this);
		dataManager = new ListDatabase(this);

		// Order matters: initViews reads the fields set above, and bindClicks needs
		// titleBackLayout, which initViews looks up.
		initViews();
		bindClicks();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 0 until the first onResume, then 1 for the rest of the activity's life.
	 */
	int resumeCount = 0;

	@Override
	public void onResume() {
		super.onResume();
		// The first resume follows onCreate, so no refresh happens. Every later resume, such as
		// returning from another screen, calls refreshUserInfo. Trace: create, resume (0 to 1, no
		// request), pause, resume (request).
		if (resumeCount == 0) {
			resumeCount++;
		} else {
			refreshUserInfo();
		}
		// Paired with MobclickAgent.onPause in onPause so the analytics session covers the time in
		// the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		// Moves startCount from 0 to 1 on the first start and leaves it there afterwards.
		if (startCount == 0) {
			startCount++;
		}
		super.onStart();
	}
}
