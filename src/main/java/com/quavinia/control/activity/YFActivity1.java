/*
 * Shows a match result and lets the user act on it. onCreate reads uuid and face_url from the
 * "mylove" preferences and usersex from "select", creates a ChatDatabase, wires the title bar and
 * the love and unlove buttons, then asks ApiService for status through a ProfileCallback. The
 * package-visible fields and methods let other classes of the package feed results back. userInfo
 * must be set before submitVote, and showStage reveals step images. Other classes of the package
 * can call showLoading, hideLoading, loadImage, fetchStatus and showSoundDialog.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiService;
import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.Order;
import unnamed.RemoteDataService;
import unnamed.WebApiClient;

public class YFActivity1 extends Activity {

	/**
	 * The stage and progress numbers are fixed here, and the ResultHandler is built before
	 * onCreate so it exists when requests report back.
	 */
	public YFActivity1() {
		stageZero = 0;
		stageOne = 1;
		stageTwo = 2;
		stageThree = 3;
		stageFour = 4;
		stageFive = 5;
		stageSix = 6;
		progress70 = 70;
		progress80 = 80;
		progress90 = 90;
		progress100 = 100;
		tempText = "";
		faceUrl = "";
		handler = new ResultHandler(this);
	}

	String uuid;
	String resultText;
	TextView titleText;
	TextView backTitleText;
	ImageView avatarImage;
	TextView decText;
	TextView descText;
	private final int stageZero;
	private final int stageOne;
	private final int stageTwo;
	private final int stageThree;
	private final int stageFour;
	private final int stageFive;
	private final int stageSix;
	private final int progress70;
	private final int progress80;
	private final int progress90;
	private final int progress100;
	ImageView stepImageOne;
	ImageView stepImageTwo;
	ImageView stepImageThree;
	ImageView stepImageFour;
	ImageView stepImageFive;
	String tempText;
	Dialog loadingDialog;
	String faceUrl;
	Handler handler;
	/**
	 * submitVote reads userInfo's id, so this field must be set before submitVote runs.
	 */
	Order userInfo;
	ChatDatabase helper;
	String userSex;

	final void showLoading() {
		// Skips the dialog once the activity is finishing.
		if (this == null || this.isFinishing()) {
			return;
		}
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}

	final void showStage(final int stageType) {
		// Stages only make images visible and never hide them: stage 3 shows iv1 to iv3 and leaves
		// iv4 and iv5 as they were. Stages 0 and 1 share one text, stage 0 shows no image, and
		// values outside 0 to 5 change nothing.
		switch (stageType) {
		case 0:
			descText.setText("你们的缘分一般般,赶紧跟有缘人打招呼吧");
			break;
		case 1:
			stepImageOne.setVisibility(View.VISIBLE);
			descText.setText("你们的缘分一般般,赶紧跟有缘人打招呼吧");
			break;
		case 2:
			stepImageOne.setVisibility(View.VISIBLE);
			stepImageTwo.setVisibility(View.VISIBLE);
			descText.setText("在一起   在一起,赶紧跟有缘人打招呼吧");
			break;
		case 3:
			stepImageOne.setVisibility(View.VISIBLE);
			stepImageTwo.setVisibility(View.VISIBLE);
			stepImageThree.setVisibility(View.VISIBLE);
			descText.setText("前世今生的缘分不能错过,赶紧跟有缘人打招呼吧");
			break;
		case 4:
			stepImageOne.setVisibility(View.VISIBLE);
			stepImageTwo.setVisibility(View.VISIBLE);
			stepImageThree.setVisibility(View.VISIBLE);
			stepImageFour.setVisibility(View.VISIBLE);
			descText.setText("这或许就是那个人,赶紧跟有缘人打招呼吧");
			break;
		case 5:
			stepImageOne.setVisibility(View.VISIBLE);
			stepImageTwo.setVisibility(View.VISIBLE);
			stepImageThree.setVisibility(View.VISIBLE);
			stepImageFour.setVisibility(View.VISIBLE);
			stepImageFive.setVisibility(View.VISIBLE);
			descText.setText("一直等的就是这个人,赶紧跟有缘人打招呼吧");
			break;
		}
	}

	final void loadImage(ImageView iv, final String url) {
		final ImageLoader imageLoader = ImageUtils.getImageLoader();
		// Uses one placeholder for loading, an empty URL and failure, with RGB_565 bitmaps and
		// both memory and disk caching.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		imageLoader.displayImage(url, iv, options);
	}

	final void fetchStatus(final String text) {
		// With no network the call is dropped without a toast; the reply goes to
		// NoopStringCallback.
		if (NetworkUtils.isNetworkAvailable(this)) {
			RemoteDataService.getInstance().fetchString(text,
					new NoopStringCallback(this));
		}
	}

	final void hideLoading() {
		// Clearing the field makes repeat calls do nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void showSoundDialog(final String url) {
		final LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView = factory.inflate(R.layout.sound_dialog, null);
		final TextView descriptionText = (TextView) dialogView
				.findViewById(R.id.dec);
		// The url argument is shown as the dialog's text, not loaded.
		descriptionText.setText(url);
		// The dialog is not cancelable, so only the buttons close it; a null negative listener
		// just dismisses, and the positive button goes to DialogOkListener.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("设置语音招呼")
				.setView(dialogView).setCancelable(false)
				.setNegativeButton("取消", null);
		final DialogOkListener listener = new DialogOkListener(this);
		builder.setPositiveButton("确定",
				listener).show();
	}

	private void initViews() {
		backTitleText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		descText = (TextView) findViewById(R.id.yfdec);
		decText = (TextView) findViewById(R.id.dec);
		avatarImage = (ImageView) findViewById(R.id.iv);
		stepImageOne = (ImageView) findViewById(R.id.iv1);
		stepImageTwo = (ImageView) findViewById(R.id.iv2);
		stepImageThree = (ImageView) findViewById(R.id.iv3);
		stepImageFour = (ImageView) findViewById(R.id.iv4);
		stepImageFive = (ImageView) findViewById(R.id.iv5);
		backTitleText.setText("返回");
		titleText.setText("求姻缘");
		final BackClickListener backClickListener = new BackClickListener(this);
		findViewById(R.id.titlebar_goback)
				.setOnClickListener(backClickListener);
		final CancelClickListener listener = new CancelClickListener(this);
		findViewById(R.id.unlove).setOnClickListener(listener);
		final SubmitClickListener submitClickListener = new SubmitClickListener(
				this);
		findViewById(R.id.love).setOnClickListener(submitClickListener);
	}

	private void loadLoveStatus() {
		// Without a network a toast is shown and no request is made.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// The request carries the app id, version name and uuid, and ProfileCallback receives
			// the reply.
			ApiService.getInstance().postObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					new ProfileCallback(this));
		}
	}

	final void submitVote() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// Sends uuid, userInfo's id and the fixed value "10" to GreetCallback2, so userInfo
			// must be non-null here.
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(
					CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid,
					userInfo.getId(), "10", new GreetCallback2(
							this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yf1);
		MyLoveApplication.getInstance().addActivity(this);
		final SharedPreferences preferences = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		uuid = preferences.getString("uuid", "");
		// face_url defaults to "0" when unset, replacing the empty string set in the constructor.
		faceUrl = preferences.getString("face_url", "0");
		final SharedPreferences sharedPreferences = getSharedPreferences(
				"select", Context.MODE_PRIVATE);
		// usersex comes from a separate "select" file and defaults to "1".
		userSex = sharedPreferences.getString("usersex", "1");
		// A new ChatDatabase is created for each activity instance.
		helper = new ChatDatabase(this);
		initViews();
		// The status request comes last, after initViews has bound the views.
		loadLoveStatus();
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
