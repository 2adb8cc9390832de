/*
 * Shows the user's integrity-certification screen: an overall star count plus five verification
 * rows (info, photos, phone, identification, contact), each with an icon and a small star that
 * switch between two drawables by status. onCreate reads the stored uuid, binds views and click
 * handlers, then fires two ApiService requests whose callbacks are given this activity.
 * refreshStatus paints the screen from the shared fields totalStars and authItems, so those must
 * be filled before it runs. The row links open other screens, and the phone and identification
 * links are gated on userInfo.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.IntegrityItem;
import unnamed.MessageInfo;
import unnamed.NetworkUtils;

public class SincerityConfirmActivity extends Activity implements
		View.OnClickListener {

	private LinearLayout backLayout;
	private TextView backText, titleText;
	/**
	 * Replaced in onCreate by the stored uuid, or "0" when none is saved, and sent with both
	 * status requests.
	 */
	private String uuid = "";
	private TextView totalStarText;
	private ImageView starIcon1, starIcon2, starIcon3, starIcon4, starIcon5;
	private ImageView subStarIcon1, subStarIcon2, subStarIcon3, subStarIcon4,
			subStarIcon5;
	private ImageView infoIcon, picIcon, phoneIcon, identificationIcon,
			contactIcon;
	private TextView currentInfoText, infoGoText, currentPicText, picGoText,
			phoneGoText, identificationGoText, contactGoText;
	/**
	 * Star count as decimal text; while it is empty the five large stars are left untouched.
	 */
	String totalStars = "";
	/**
	 * Status list in which each item's type "1" to "5" selects one row in refreshStatus.
	 */
	List<IntegrityItem> authItems;
	private Dialog loadingDialog, waitDialog;
	/**
	 * Not assigned in this class; while it is null the phone and identification links only show
	 * the incomplete-info toast.
	 */
	MessageInfo userInfo;

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		backText.setText("返回");
		titleText.setText("诚信认证");

		totalStarText = (TextView) findViewById(R.id.tv_total_star);
		starIcon1 = (ImageView) findViewById(R.id.iv_star1);
		starIcon2 = (ImageView) findViewById(R.id.iv_star2);
		starIcon3 = (ImageView) findViewById(R.id.iv_star3);
		starIcon4 = (ImageView) findViewById(R.id.iv_star4);
		starIcon5 = (ImageView) findViewById(R.id.iv_star5);
		subStarIcon1 = (ImageView) findViewById(R.id.iv_sub_star1);
		subStarIcon2 = (ImageView) findViewById(R.id.iv_sub_star2);
		subStarIcon3 = (ImageView) findViewById(R.id.iv_sub_star3);
		subStarIcon4 = (ImageView) findViewById(R.id.iv_sub_star4);
		subStarIcon5 = (ImageView) findViewById(R.id.iv_sub_star5);

		infoIcon = (ImageView) findViewById(R.id.iv_info);
		currentInfoText = (TextView) findViewById(R.id.tv_current_info);
		infoGoText = (TextView) findViewById(R.id.tv_info_go);
		picIcon = (ImageView) findViewById(R.id.iv_pic);
		currentPicText = (TextView) findViewById(R.id.tv_current_pic);
		picGoText = (TextView) findViewById(R.id.tv_pic_go);
		phoneIcon = (ImageView) findViewById(R.id.iv_phone);
		phoneGoText = (TextView) findViewById(R.id.tv_phone_go);
		identificationIcon = (ImageView) findViewById(R.id.iv_identification);
		identificationGoText = (TextView) findViewById(R.id.tv_identification_go);
		contactIcon = (ImageView) findViewById(R.id.iv_contact);
		contactGoText = (TextView) findViewById(R.id.tv_contact_go);
	}

	/**
	 * Package-private, so other classes in this package can trigger a repaint once the fields are
	 * set.
	 */
	final void refreshStatus() {
		totalStarText.setText(totalStars);
		if (!TextUtils.isEmpty(totalStars)) {
			// Lights the first N large stars: "3" sets stars 1 to 3 to cx_s and leaves 4 and 5 as
			// they were, and any value above 5 lights all five. The text must parse as an integer
			// or the Integer constructor throws NumberFormatException.
			int total = new Integer(totalStars);
			if (total > 0) {
				starIcon1.setImageResource(R.drawable.cx_s);
			}
			if (total > 1) {
				starIcon2.setImageResource(R.drawable.cx_s);
			}
			if (total > 2) {
				starIcon3.setImageResource(R.drawable.cx_s);
			}
			if (total > 3) {
				starIcon4.setImageResource(R.drawable.cx_s);
			}
			if (total > 4) {
				starIcon5.setImageResource(R.drawable.cx_s);
			}
		}

		// Each item sets its row's big icon and small star: status "1" gives the plain icon and a
		// cx_s star, any other or empty status gives the "1"-suffixed icon and cx_h. Only types 1
		// and 2 also show the description text, unknown types are ignored, and a later item of the
		// same type overwrites an earlier one.
		if (authItems != null) {
			for (IntegrityItem item : authItems) {
				if ("1".equals(item.getType())) {
					currentInfoText.setText(item.getDescription());
					if (!TextUtils.isEmpty(item.getStatus())
							&& item.getStatus().equals("1")) {
						infoIcon.setImageResource(R.drawable.cx_a);
						subStarIcon1.setImageResource(R.drawable.cx_s);
					} else {
						infoIcon.setImageResource(R.drawable.cx_a1);
						subStarIcon1.setImageResource(R.drawable.cx_h);
					}
				}
				if ("2".equals(item.getType())) {
					currentPicText.setText(item.getDescription());
					if (!TextUtils.isEmpty(item.getStatus())
							&& item.getStatus().equals("1")) {
						picIcon.setImageResource(R.drawable.cx_b);
						subStarIcon2.setImageResource(R.drawable.cx_s);
					} else {
						picIcon.setImageResource(R.drawable.cx_b1);
						subStarIcon2.setImageResource(R.drawable.cx_h);
					}
				}
				if ("3".equals(item.getType())) {
					if (!TextUtils.isEmpty(item.getStatus())
							&& item.getStatus().equals("1")) {
						phoneIcon.setImageResource(R.drawable.cx_c);
						subStarIcon3.setImageResource(R.drawable.cx_s);
					} else {
						phoneIcon.setImageResource(R.drawable.cx_c1);
						subStarIcon3.setImageResource(R.drawable.cx_h);
					}
				}
				if ("4".equals(item.getType())) {
					if (!TextUtils.isEmpty(item.getStatus())
							&& item.getStatus().equals("1")) {
						identificationIcon.setImageResource(R.drawable.cx_d);
						subStarIcon4.setImageResource(R.drawable.cx_s);
					} else {
						identificationIcon.setImageResource(R.drawable.cx_d1);
						subStarIcon4.setImageResource(R.drawable.cx_h);
					}
				}
				if ("5".equals(item.getType())) {
					if (!TextUtils.isEmpty(item.getStatus())
							&& item.getStatus().equals("1")) {
						contactIcon.setImageResource(R.drawable.cx_e);
						subStarIcon5.setImageResource(R.drawable.cx_s);
					} else {
						contactIcon.setImageResource(R.drawable.cx_e1);
						subStarIcon5.setImageResource(R.drawable.cx_h);
					}
				}
			}
		}
	}

	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		infoGoText.setOnClickListener(this);
		picGoText.setOnClickListener(this);
		phoneGoText.setOnClickListener(this);
		identificationGoText.setOnClickListener(this);
		contactGoText.setOnClickListener(this);
	}

	/**
	 * Offline, only a toast is shown; otherwise app id, version name and uuid are sent, with the
	 * reply going to a SincerityInfoCallback that holds this activity.
	 */
	private void loadAuthStatus() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService
					.getInstance()
					.resetObjectMap3(
							CommonUtils.getAppId(getApplicationContext()),
							CommonUtils.getAppVersionName(getApplicationContext()),
							uuid, new SincerityInfoCallback(this));
		}
	}

	/**
	 * Same pattern as loadAuthStatus but through notifyObjectMap3, with the reply going to
	 * SincerityAuthCallback.
	 */
	private void loadInfoStatus() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			ApiService
					.getInstance()
					.notifyObjectMap3(
							CommonUtils.getAppId(getApplicationContext()),
							CommonUtils.getAppVersionName(getApplicationContext()),
							uuid, new SincerityAuthCallback(this));
		}
	}

	/**
	 * Builds a fresh dialog on each call and shows it only while the activity is not finishing,
	 * since a dialog cannot be attached to a window that is going away.
	 */
	final void showLoadingDialog() {
		if (this != null && !this.isFinishing()) {
			loadingDialog = CommonUtils
					.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	/**
	 * Nulling the field makes repeated calls harmless and lets onDestroy skip dialogs that are
	 * already closed.
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	final void dismissWaitDialog() {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	/**
	 * A second, independent loading dialog built the same way, kept in waitDialog so it can be
	 * dismissed separately from loadingDialog.
	 */
	final void showWaitDialog() {
		if (this != null && !this.isFinishing()) {
			waitDialog = CommonUtils
					.createLoadingDialog(this);
			waitDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.tv_info_go:
			startActivity(new Intent(this, NewInfoActivity.class));
			break;
		case R.id.tv_pic_go:
			startActivity(new Intent(this, MyPicsActivity.class));
			break;
		case R.id.tv_phone_go:
			// Sender acts as the phone-verification state: empty blocks the action, "3" means
			// under review and blocks resubmission, "2" passes the current phone from getContent
			// to ChangePhone, and any other value passes an empty phone. The state itself always
			// goes along as the "status" extra.
			if (userInfo == null || TextUtils.isEmpty(userInfo.getSender())) {
				NewToast.makeText(this, R.drawable.fail,
						"用户信息不完整，此功能暂不能操作", Toast.LENGTH_SHORT).show();
				return;
			}
			if (userInfo.getSender().equals("3")) {
				NewToast.makeText(this, R.drawable.fail,
						"亲，您的手机号码目前正在审核状态，请不要重复提交哦", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(this, ChangePhone.class);
			intent.putExtra("status", userInfo.getSender());
			if (userInfo.getSender().equals("2")) {
				intent.putExtra("phone", userInfo.getContent());
			} else {
				intent.putExtra("phone", "");
			}
			startActivity(intent);
			break;
		case R.id.tv_identification_go:
			// Same gate for real-name identification using messageType: empty blocks, "3" means
			// under review, and anything else opens AuthNameActivity.
			if (userInfo == null || TextUtils.isEmpty(userInfo.getMessageType())) {
				NewToast.makeText(this, R.drawable.fail,
						"用户信息不完整，此功能暂不能操作", Toast.LENGTH_SHORT).show();
				return;
			}
			if (userInfo.getMessageType().equals("3")) {
				NewToast.makeText(this, R.drawable.fail,
						"亲，实名认证目前正在审核状态，请不要重复提交哦", Toast.LENGTH_SHORT).show();
				return;
			}
			startActivity(new Intent(this, AuthNameActivity.class));
			break;
		case R.id.tv_contact_go:
			startActivity(new Intent(this, NewInfoActivity.class));
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.sincerity_confirm);
		// Registers this activity with the application singleton.
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");

		initViews();
		bindClickListeners();
		// Both requests start right away and run independently; nothing here orders their replies.
		loadAuthStatus();
		loadInfoStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any dialog still showing so it is not left attached to a destroyed window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking; the onPause and onResume calls must stay paired.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public SincerityConfirmActivity() {
	}

	HashMap<String, Object> params;
	String tempValue;
	private final int index0 = 0, index1 = 1, index2 = 2, index3 = 3,
			index4 = 4, index5 = 5, index6 = 6, index7 = 7;
	/**
	 * Created with each activity instance and given a reference to it.
	 */
	Handler handler = new SincerityConfirmHandler(this);
}
