/*
 * Lets the user edit their profile. It loads the stored profile from the server and shows each
 * attribute in its own row. New values come back from picker screens through activity results. On
 * save it checks the required and contact fields, then posts the whole profile in one call.
 * Identity comes from the "mylove" preferences (uuid, account), and the user's sex from the
 * "select" preferences; onCreate reads these before the views are bound. Most attributes are held
 * twice: a code that is sent to the server and a label that is shown on screen. Network calls
 * check connectivity first and pass their results to callback objects that hold this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CityItem2;
import unnamed.CommonUtils;
import unnamed.ExtendedRecord;
import unnamed.ImageUtils;
import unnamed.MediaRecord;
import unnamed.NetworkUtils;
import unnamed.ReplyInfo;
import unnamed.WebApiClient;

/**
 * Acts as the click listener for both save buttons, so onClick only has to tell those two ids
 * apart.
 */
public class NewInfoActivity extends Activity implements View.OnClickListener {
	/**
	 * Profile values held between screens. An empty string here fails the matching required-field
	 * check in onClick, so these start as "" rather than null.
	 */
	private String nickname = "";
	String provinceId = "";
	String cityId = "";
	private String birthday;
	String provinceName;
	String cityName;
	private String height = "";
	/**
	 * Each coded attribute is a pair: the code field is what submitProfile sends, and the label
	 * field is only display text that comes back from a picker.
	 */
	private String bloodCode = "";
	private String bloodLabel = "";
	private String weightValue = "";
	private String zodiacCode;
	private String zodiacLabel = "";
	private String constellationCode;
	private String constellationLabel = "";
	private String degreeCode = "";
	private String degreeLabel;
	private String workCode = "";
	private String workLabel = "";
	private String moneyCode = "";
	private String moneyLabel;
	private String carCode = "";
	private String carLabel;
	private String houseCode = "";
	private String houseLabel;
	private String marryCode = "";
	private String marryLabel;
	private String childCode = "";
	private String childLabel;
	private String loveCode = "";
	private String loveLabel;
	private String likeCode = "";
	private String likeLabel;
	private String sexCode = "";
	private String sexLabel;
	private String parentCode = "";
	private String parentLabel;
	private String bodyCode = "";
	private String bodyLabel;
	private String nationCode = "";
	private String nationLabel;
	/**
	 * Free text from the 2100 and 2200 picker results and from the profile; these strings are
	 * stored and sent as they are, not as codes.
	 */
	private String xqData = "";
	private String conditionData = "";
	private String phone = "";
	private String qq = "";
	private String wechat = "";
	private String momo = "";
	private String email = "";
	/**
	 * Read from preferences in onCreate (default "0") and passed as the user identifier in every
	 * request.
	 */
	private String uuid = "";
	/**
	 * Holds "0" or "1" and is kept in step with checked and checkBox by fillFields. This string is
	 * the value submitted on save.
	 */
	String checkState = "0";
	private Dialog progressDialog;
	private TextView backText;
	private TextView saveText;
	private TextView titleText;
	private TextView nameText;
	private TextView ageText;
	private TextView nationText;
	private TextView addressText;
	private TextView heightText;
	private TextView degreeText;
	private TextView workText;
	private TextView moneyText;
	private TextView carText;
	private TextView houseText;
	private TextView marryText;
	private TextView childText;
	private TextView loveText;
	private TextView likeText;
	private TextView sexText;
	private TextView parentText;
	private TextView bodyText;
	private TextView bloodText;
	private TextView weightText;
	private TextView zodiacText;
	private TextView constellationText;
	private TextView xqText;
	private TextView conditionText;
	private EditText phoneEdit;
	private EditText qqEdit;
	private EditText wechatEdit;
	private EditText momoEdit;
	private EditText emailEdit;
	private TextView commitText;
	private ScrollView scrollView;
	/**
	 * Must be assigned before fillFields runs, because every branch there reads it.
	 */
	ExtendedRecord userProfile;
	TextView countText;
	EditText loveEdit;
	boolean checked = false;
	CheckBox checkBox;
	private TextView vipText;
	private TextView accountText;
	String accountName;
	String userSex;

	/**
	 * Shows one remote image. RGB_565 uses 2 bytes per pixel instead of 4. The same placeholder
	 * drawable covers loading, an empty URL and a failed load. Results are cached both in memory
	 * and on disk, so re-opening a dialog does not download again.
	 */
	private void loadImage(ImageView contentImage, String imageUrl) {
		ImageUtils.getImageLoader().displayImage(imageUrl, contentImage,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true).build());

	}

	/**
	 * Only assigned from the loaded profile in this class, and passed unchanged to submitProfile.
	 */
	String loveContent;
	/**
	 * Binds every view and attaches row listeners. accountName and userSex must already be read
	 * from preferences, because both are used here.
	 */
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.sv);
		checkBox = (CheckBox) findViewById(R.id.ch);
		accountText = (TextView) findViewById(R.id.account);
		accountText.setText(accountName);
		ageText = (TextView) findViewById(R.id.age);
		nameText = (TextView) findViewById(R.id.name);
		nationText = (TextView) findViewById(R.id.nation_tv);
		zodiacText = (TextView) findViewById(R.id.tv_sx);
		weightText = (TextView) findViewById(R.id.tv_weight);
		commitText = (TextView) findViewById(R.id.tv_commit);
		bloodText = (TextView) findViewById(R.id.tv_blood);
		heightText = (TextView) findViewById(R.id.height);
		backText = (TextView) findViewById(R.id.title_back_tv);
		saveText = (TextView) findViewById(R.id.title_save_tv);
		// Making the save button focusable and giving it focus leaves the initial focus off the
		// input fields when the screen opens.
		saveText.setFocusable(true);
		saveText.setFocusableInTouchMode(true);
		saveText.requestFocus();
		saveText.requestFocusFromTouch();
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");
		titleText = (TextView) findViewById(R.id.id_title_name);
		countText = (TextView) findViewById(R.id.count_tv);
		degreeText = (TextView) findViewById(R.id.tv_degree);
		moneyText = (TextView) findViewById(R.id.tv_money);
		workText = (TextView) findViewById(R.id.tv_work);
		carText = (TextView) findViewById(R.id.car);
		houseText = (TextView) findViewById(R.id.house);
		marryText = (TextView) findViewById(R.id.marry);
		childText = (TextView) findViewById(R.id.child);
		likeText = (TextView) findViewById(R.id.lx);
		loveText = (TextView) findViewById(R.id.love);
		sexText = (TextView) findViewById(R.id.sex);
		parentText = (TextView) findViewById(R.id.parent);
		bodyText = (TextView) findViewById(R.id.ml);
		constellationText = (TextView) findViewById(R.id.tv_xz);
		xqText = (TextView) findViewById(R.id.xq);
		conditionText = (TextView) findViewById(R.id.tz);
		addressText = (TextView) findViewById(R.id.address);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		qqEdit = (EditText) findViewById(R.id.et_qq);
		wechatEdit = (EditText) findViewById(R.id.et_wx);
		momoEdit = (EditText) findViewById(R.id.et_momo);
		emailEdit = (EditText) findViewById(R.id.et_email);
		vipText = (TextView) findViewById(R.id.show_vip);
		{
			// Sex "2" shows the VIP row; any other value, including the default "1", hides it.
			if(userSex.equals("2")){
				vipText.setVisibility(View.VISIBLE);
			}else{
				vipText.setVisibility(View.GONE);
			}
		}
		loveEdit = (EditText) findViewById(R.id.love_et);
		// The watcher holds this activity so it can react to each edit of the love text.
		loveEdit.addTextChangedListener(new CharCountWatcher(this));

		backText.setText("返回");
		titleText.setText("个人资料");
		// Each row gets its own listener object that holds this activity. The row ids and listener
		// classes are paired one to one, so moving a row means updating both sides.
		findViewById(R.id.titlebar_goback).setOnClickListener(
				new InfoCloseListener(this));
		findViewById(R.id.rel1).setOnClickListener(
				new OpenNameEditorListener(this));
		findViewById(R.id.rel2).setOnClickListener(
				new OpenBirthdayListener(this));
		findViewById(R.id.rel3).setOnClickListener(new OpenJgListener(this));
		findViewById(R.id.rel4).setOnClickListener(
				new OpenSingleInfoType1Listener(this));
		findViewById(R.id.rel5).setOnClickListener(
				new OpenSingleInfoType2Listener(this));
		findViewById(R.id.rel6).setOnClickListener(
				new OpenInfoType3Listener(this));
		findViewById(R.id.rel7).setOnClickListener(
				new OpenInfoType4Listener(this));
		findViewById(R.id.rel8).setOnClickListener(
				new OpenInfoType18Listener(this));
		findViewById(R.id.rel9).setOnClickListener(
				new OpenInfoType5Listener(this));
		findViewById(R.id.rel10).setOnClickListener(
				new OpenInfoType6Listener(this));
		findViewById(R.id.rel11).setOnClickListener(
				new OpenInfoType7Listener(this));
		findViewById(R.id.rel12).setOnClickListener(
				new OpenInfoType8Listener(this));
		findViewById(R.id.rel13).setOnClickListener(
				new OpenInfoType9Listener(this));
		findViewById(R.id.rel14).setOnClickListener(
				new OpenInfoType10Listener(this));
		findViewById(R.id.rel15).setOnClickListener(
				new OpenInfoType11Listener(this));
		findViewById(R.id.rel16).setOnClickListener(
				new OpenInfoType12Listener(this));
		findViewById(R.id.rel17).setOnClickListener(
				new OpenInfoType13Listener(this));
		findViewById(R.id.rel18).setOnClickListener(
				new OpenInfoType14Listener(this));
		findViewById(R.id.rel19).setOnClickListener(
				new OpenInfoType15Listener(this));
		findViewById(R.id.rel20).setOnClickListener(
				new OpenInfoType16Listener(this));
		findViewById(R.id.rel21).setOnClickListener(new OpenGxListener(this));
		findViewById(R.id.rel22).setOnClickListener(new OpenXqListener(this));
		findViewById(R.id.rel31).setOnClickListener(
				new OpenInfoType31Listener(this));
		findViewById(R.id.rel_vip).setOnClickListener(
				new ToggleCheckListener(this));
	}

	/**
	 * Both the title-bar save button and the commit button route to onClick and run the same
	 * validation.
	 */
	private void bindSaveListeners() {
		saveText.setOnClickListener(this);
		commitText.setOnClickListener(this);
	}

	/**
	 * Skips the dialog while the activity is finishing, since a dialog shown on a closing window
	 * can fail to attach.
	 */
	final void showProgressDialog() {
		if (this == null || isFinishing()) {
			return;
		}
		// Replaces any previous dialog reference; dismissProgressDialog only closes the one most
		// recently stored.
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	/**
	 * Nulls the field after dismissing, so a second call, or the one in onDestroy, does nothing.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Turning focusability off and then on again drops any focus the love EditText holds, while
	 * leaving it editable. The save path calls this so focus can move to whichever field failed
	 * validation.
	 */
	final void refocusLoveEdit() {
		loveEdit.setFocusable(false);
		loveEdit.setFocusableInTouchMode(false);
		loveEdit.setFocusable(true);
		loveEdit.setFocusableInTouchMode(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent skips every case, for example when a picker is closed without a result.
		// The super call below still runs.
		if (data != null) {
			// Dispatches on resultCode, not requestCode. Each picker returns its own fixed code
			// from 100 to 2300. Any other code falls to default and changes nothing.
			switch (resultCode) {
			case 100:
				birthday = data.getStringExtra("birth");
				if (!TextUtils.isEmpty(birthday)) {
					ageText.setText(birthday);
				}
				break;
			case 200:
				nickname = data.getStringExtra("name");
				if (!TextUtils.isEmpty(nickname)) {
					nameText.setText(nickname);
				}
				break;
			// Stores both ids and names, but the label changes only when both names are non-empty.
			// For example, pname "A" and cname "B" shows "A B". The ids are stored even when the
			// label is left unchanged.
			case 300:
				provinceId = data.getStringExtra("pid");
				cityId = data.getStringExtra("cid");
				provinceName = data.getStringExtra("pname");
				cityName = data.getStringExtra("cname");
				if (!TextUtils.isEmpty(provinceName)
						&& !TextUtils.isEmpty(cityName)) {
					addressText.setText(provinceName + " " + cityName);
				}
				break;
			case 400:
				height = data.getStringExtra("height");
				if (!TextUtils.isEmpty(height)) {
					heightText.setText(height);
				}
				break;
			case 500:
				// For coded attributes, the label and code are read under separate keys. The code
				// is stored even when the label is empty and the text is left unchanged.
				bloodLabel = data.getStringExtra("bloodstr");
				bloodCode = data.getStringExtra("blood");
				if (!TextUtils.isEmpty(bloodLabel))
					bloodText.setText(bloodLabel);
				break;
			case 600:
				weightValue = data.getStringExtra("weight");
				if (!TextUtils.isEmpty(weightValue))
					weightText.setText(weightValue);
				break;
			case 700:
				zodiacLabel = data.getStringExtra("sxstr");
				zodiacCode = data.getStringExtra("sx");
				if (!TextUtils.isEmpty(zodiacLabel))
					zodiacText.setText(zodiacLabel);
				break;
			case 800:
				constellationLabel = data.getStringExtra("xzstr");
				constellationCode = data.getStringExtra("xz");
				if (!TextUtils.isEmpty(constellationLabel))
					constellationText.setText(constellationLabel);
				break;
			case 900:
				degreeLabel = data.getStringExtra("degreestr");
				degreeCode = data.getStringExtra("degree");
				if (!TextUtils.isEmpty(degreeLabel))
					degreeText.setText(degreeLabel);
				break;
			case 1000:
				workLabel = data.getStringExtra("workstr");
				workCode = data.getStringExtra("work");
				if (!TextUtils.isEmpty(workLabel))
					workText.setText(workLabel);
				break;
			case 1100:
				moneyLabel = data.getStringExtra("moneystr");
				moneyCode = data.getStringExtra("money");
				if (!TextUtils.isEmpty(moneyLabel))
					moneyText.setText(moneyLabel);
				break;
			case 1200:
				carLabel = data.getStringExtra("carstr");
				carCode = data.getStringExtra("car");
				if (!TextUtils.isEmpty(carLabel))
					carText.setText(carLabel);
				break;
			case 1300:
				houseLabel = data.getStringExtra("housestr");
				houseCode = data.getStringExtra("house");
				if (!TextUtils.isEmpty(houseLabel))
					houseText.setText(houseLabel);
				break;
			case 1400:
				marryLabel = data.getStringExtra("marrystr");
				marryCode = data.getStringExtra("marry");
				if (!TextUtils.isEmpty(marryLabel))
					marryText.setText(marryLabel);
				break;
			case 1500:
				childLabel = data.getStringExtra("babystr");
				childCode = data.getStringExtra("baby");
				if (!TextUtils.isEmpty(childLabel))
					childText.setText(childLabel);
				break;
			case 1600:
				loveLabel = data.getStringExtra("ydlstr");
				loveCode = data.getStringExtra("ydl");
				if (!TextUtils.isEmpty(loveLabel))
					loveText.setText(loveLabel);
				break;
			case 1700:
				likeLabel = data.getStringExtra("likestr");
				likeCode = data.getStringExtra("like");
				if (!TextUtils.isEmpty(likeLabel))
					likeText.setText(likeLabel);
				break;
			case 1800:
				sexLabel = data.getStringExtra("sexstr");
				sexCode = data.getStringExtra("sex");
				if (!TextUtils.isEmpty(sexLabel))
					sexText.setText(sexLabel);
				break;
			case 1900:
				parentLabel = data.getStringExtra("parentstr");
				parentCode = data.getStringExtra("parent");
				if (!TextUtils.isEmpty(parentLabel))
					parentText.setText(parentLabel);
				break;
			case 2000:
				bodyLabel = data.getStringExtra("bodystr");
				bodyCode = data.getStringExtra("body");
				if (!TextUtils.isEmpty(bodyLabel))
					bodyText.setText(bodyLabel);
				break;
			case 2100:
				xqData = data.getStringExtra("data_xq");
				if (!TextUtils.isEmpty(xqData))
					xqText.setText(xqData);
				break;
			case 2200:
				// Reads the same "data_xq" key as case 2100. Only the result code decides which
				// field receives it.
				conditionData = data.getStringExtra("data_xq");
				if (!TextUtils.isEmpty(conditionData))
					conditionText.setText(conditionData);
				break;
			case 2300:
				nationLabel = data.getStringExtra("nationstr");
				nationCode = data.getStringExtra("nation");
				if (!TextUtils.isEmpty(nationLabel))
					nationText.setText(nationLabel);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the loaded profile into the fields and views. startSyncTask runs first, so its
	 * background lookup runs while the views are filled. A profile value replaces the current one
	 * only when it is non-empty. This method does not set provinceId or cityId.
	 */
	protected void fillFields() {
		startSyncTask();
		if (!TextUtils.isEmpty(userProfile.getNickname())) {
			nameText.setText(userProfile.getNickname());
			nickname = userProfile.getNickname();
		}
		if (!TextUtils.isEmpty(userProfile.getLoveContent())) {
			loveEdit.setText(userProfile.getLoveContent());
			loveContent = userProfile.getLoveContent();
		}
		// The address is shown when either name is non-empty, and the two names are joined with
		// one space.
		if (!TextUtils.isEmpty(userProfile.getProvinceName())
				|| !TextUtils.isEmpty(userProfile.getCityName())) {
			addressText.setText(userProfile.getProvinceName() + " " + userProfile.getCityName());
			provinceName = userProfile.getProvinceName();
			cityName = userProfile.getCityName();
		}
		if (!TextUtils.isEmpty(userProfile.getHeight())) {
			heightText.setText(userProfile.getHeight());
			height = userProfile.getHeight();
		}
		if (!TextUtils.isEmpty(userProfile.getBody())) {
			bodyText.setText(userProfile.getBody());
			bodyCode = userProfile.getBody();
		}
		if (!TextUtils.isEmpty(userProfile.getBirthday())) {
			ageText.setText(userProfile.getBirthday());
			birthday = userProfile.getBirthday();
		}

		// Coded values are also skipped when they equal the literal string "null". Otherwise the
		// code is kept for saving, and the label shown comes from the matching CommonUtils lookup.
		if (!TextUtils.isEmpty(userProfile.getDegree())
				&& !userProfile.getDegree().equals("null")) {
			degreeText.setText(CommonUtils.getEducationName(userProfile.getDegree()));
			degreeCode = userProfile.getDegree();
		}

		if (!TextUtils.isEmpty(userProfile.getNation())
				&& !userProfile.getNation().equals("null")) {
			nationText.setText(CommonUtils.getEthnicName(userProfile.getNation()));
			nationCode = userProfile.getNation();
		}
		if (!TextUtils.isEmpty(userProfile.getWork())
				&& !userProfile.getWork().equals("null")) {
			workText.setText(CommonUtils.getProfessionName(userProfile.getWork()));
			workCode = userProfile.getWork();
		}

		if (!TextUtils.isEmpty(userProfile.getMoney())
				&& !userProfile.getMoney().equals("null")) {
			moneyText.setText(CommonUtils.getIncomeName(userProfile.getMoney()));
			moneyCode = userProfile.getMoney();
		}

		if (!TextUtils.isEmpty(userProfile.getHouse())
				&& !userProfile.getHouse().equals("null")) {
			houseText.setText(CommonUtils.getHouseName(userProfile.getHouse()));
			houseCode = userProfile.getHouse();
		}
		if (!TextUtils.isEmpty(userProfile.getSex())
				&& !userProfile.getSex().equals("null")) {
			sexText.setText(CommonUtils.getAdvisableName(userProfile.getSex()));
			sexCode = userProfile.getSex();
		}
		
		if (!TextUtils.isEmpty(userProfile.getMarry())
				&& !userProfile.getMarry().equals("null")) {
			marryText.setText(CommonUtils.getMarriageName(userProfile.getMarry()));
			marryCode = userProfile.getMarry();
		}
		if (!TextUtils.isEmpty(userProfile.getBlood())
				&& !userProfile.getBlood().equals("null")) {
			bloodText.setText(CommonUtils.getBloodTypeName(userProfile.getBlood()));
			bloodCode = userProfile.getBlood();
		}
		// Weight, like, xq and condition are shown as received, with no code-to-label lookup.
		if (!TextUtils.isEmpty(userProfile.getWeight())
				&& !userProfile.getWeight().equals("null")) {
			weightText.setText(userProfile.getWeight());
			weightValue = userProfile.getWeight();
		}
		if (!TextUtils.isEmpty(userProfile.getZodiac())
				&& !userProfile.getZodiac().equals("null")) {
			zodiacText.setText(CommonUtils.getZodiacName(userProfile.getZodiac()));
			zodiacCode = userProfile.getZodiac();
		}
		if (!TextUtils.isEmpty(userProfile.getConstellation())
				&& !userProfile.getConstellation().equals("null")) {
			constellationText.setText(CommonUtils.getConstellationName(userProfile
					.getConstellation()));
			constellationCode = userProfile.getConstellation();
		}
		if (!TextUtils.isEmpty(userProfile.getCar())
				&& !userProfile.getCar().equals("null")) {
			carText.setText(CommonUtils.getCarOwnershipName(userProfile.getCar()));
			carCode = userProfile.getCar();
		}
		if (!TextUtils.isEmpty(userProfile.getChild())
				&& !userProfile.getChild().equals("null")) {
			childText.setText(CommonUtils.getOpinionName(userProfile.getChild()));
			childCode = userProfile.getChild();
		}
		if (!TextUtils.isEmpty(userProfile.getLove())
				&& !userProfile.getLove().equals("null")) {
			loveText.setText(CommonUtils.getAdvisableName2(userProfile.getLove()));
			loveCode = userProfile.getLove();
		}
		if (!TextUtils.isEmpty(userProfile.getLike())
				&& !userProfile.getLike().equals("null")) {
			likeText.setText(userProfile.getLike());
			likeCode = userProfile.getLike();
		}
		if (!TextUtils.isEmpty(userProfile.getParent())
				&& !userProfile.getParent().equals("null")) {
			parentText.setText(CommonUtils.getAbilityName(userProfile.getParent()));
			parentCode = userProfile.getParent();
		}

		if (!TextUtils.isEmpty(userProfile.getXq())
				&& !userProfile.getXq().equals("null")) {
			xqText.setText(userProfile.getXq());
			xqData = userProfile.getXq();
		}
		if (!TextUtils.isEmpty(userProfile.getCondition())
				&& !userProfile.getCondition().equals("null")) {
			conditionText.setText(userProfile.getCondition());
			conditionData = userProfile.getCondition();
		}
		// Contact fields go straight into their EditTexts. onClick reads them back from there at
		// save time, not from these fields.
		if (!TextUtils.isEmpty(userProfile.getEmail())) {
			emailEdit.setText(userProfile.getEmail());
		}
		if (!TextUtils.isEmpty(userProfile.getMomo())) {
			momoEdit.setText(userProfile.getMomo());
		}
		if (!TextUtils.isEmpty(userProfile.getPhone())) {
			phoneEdit.setText(userProfile.getPhone());
		}
		if (!TextUtils.isEmpty(userProfile.getQq())) {
			qqEdit.setText(userProfile.getQq());
		}
		if (!TextUtils.isEmpty(userProfile.getWechat())) {
			wechatEdit.setText(userProfile.getWechat());
		}
		// Exactly "0" means unchecked; any other value is treated as checked and stored as "1".
		if (userProfile.getCheckState().equals("0")) {
			checkState = "0";
			checked = false;
			checkBox.setChecked(false);
		} else {
			checkState = "1";
			checked = true;
			checkBox.setChecked(true);
		}
	}

	private final int codeZero = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int codeSix = 6;
	private final int codeSeven = 7;
	private final int codeNine = 9;

	/**
	 * Requests the user's profile, passing uuid in two argument positions. With no network it
	 * shows a short toast and sends nothing.
	 */
	private void loadProfileData() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			WebApiClient
					.getInstance()
					.fetchRequestFourArgs(CommonUtils
							.getAppId(getApplicationContext()),
							CommonUtils
									.getAppVersionName(getApplicationContext()),
							uuid, uuid, new DataLoadCallback(this));
		}
	}

	/**
	 * Same connectivity guard, then a request keyed by app id, version name and uuid. The result
	 * goes to an InfoResultCallback that holds this activity.
	 */
	final void fetchDetail() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			ApiService.getInstance().putObjectMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					new InfoResultCallback(this));
		}

	}

	/**
	 * Sends the given message text for this uuid. With no network it stops after the toast.
	 */
	final void sendRequest(String message) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			ApiService.getInstance().postMap3(
					CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()), uuid,
					message, new SuccessNotifyCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_save_tv:
		case R.id.tv_commit:
			// Clears focus from the scroll view and the love EditText before checking, so a failed
			// check can move focus to the field it names.
			scrollView.clearFocus();
			refocusLoveEdit();

			// Required fields are checked in a fixed order: nickname, province, city, birthday,
			// height, degree, work, income. Only the first failure is reported; it shows a toast,
			// focuses the related row and returns without saving.
			if (TextUtils.isEmpty(nickname)) {
				Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();

				nameText.setFocusable(true);
				nameText.setFocusableInTouchMode(true);
				nameText.requestFocus();
				nameText.requestFocusFromTouch();

				return;
			}

			if (nickname.length() >= 16) {

			}

			// The province and city checks test the ids, not the names. A profile whose address
			// was only shown, and never picked again, still fails here unless the ids have been
			// set.
			if (TextUtils.isEmpty(provinceId)) {
				Toast.makeText(this, "省份不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				addressText.setFocusable(true);
				addressText.setFocusableInTouchMode(true);
				addressText.requestFocus();
				addressText.requestFocusFromTouch();

				return;
			}


			if (TextUtils.isEmpty(cityId)) {
				Toast.makeText(this, "城市不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				addressText.setFocusable(true);
				addressText.setFocusableInTouchMode(true);
				addressText.requestFocus();
				addressText.requestFocusFromTouch();
				return;
			}

		

			if (TextUtils.isEmpty(birthday)) {
				Toast.makeText(this, "出生年月不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				ageText.setFocusable(true);
				ageText.setFocusableInTouchMode(true);
				ageText.requestFocus();
				ageText.requestFocusFromTouch();

				return;
			}

			if (TextUtils.isEmpty(height)) {
				Toast.makeText(this, "身高不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				heightText.setFocusable(true);
				heightText.setFocusableInTouchMode(true);
				heightText.requestFocus();
				heightText.requestFocusFromTouch();

				return;
			}


			if (TextUtils.isEmpty(degreeCode)) {
				Toast.makeText(this, "学历不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				degreeText.setFocusable(true);
				degreeText.setFocusableInTouchMode(true);
				degreeText.requestFocus();
				degreeText.requestFocusFromTouch();

				return;
			}


			if (TextUtils.isEmpty(workCode)) {
				Toast.makeText(this, "职业不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				workText.setFocusable(true);
				workText.setFocusableInTouchMode(true);
				workText.requestFocus();
				workText.requestFocusFromTouch();

				return;
			}

		
			if (TextUtils.isEmpty(moneyCode)) {
				Toast.makeText(this, "收入不能为空", Toast.LENGTH_SHORT).show();
				scrollView.clearFocus();
				refocusLoveEdit();
				moneyText.setFocusable(true);
				moneyText.setFocusableInTouchMode(true);
				moneyText.requestFocus();
				moneyText.requestFocusFromTouch();

				return;
			}


			// Trims the contact inputs and stores them in the fields, because submitProfile reads
			// these fields rather than the EditTexts.
			phone = phoneEdit.getText().toString().trim();
			wechat = wechatEdit.getText().toString().trim();
			momo = momoEdit.getText().toString().trim();
			qq = qqEdit.getText().toString().trim();
			email = emailEdit.getText().toString().trim();

			// An empty phone is allowed; a non-empty one must pass CommonUtils.isMobileNumber.
			if (!TextUtils.isEmpty(phone)) {
				boolean validPhone = CommonUtils.isMobileNumber(phone);
				if (!validPhone) {
					Toast.makeText(this, "手机号码格式有误", Toast.LENGTH_SHORT)
							.show();
					return;
				}
			}
			// Length is measured in getByteLength units, and the limit is strict. For example,
			// "wx_abc" counts 6 and passes; sixteen Chinese characters count 32 and are rejected.
			if (!TextUtils.isEmpty(wechat)) {
				int byteLength = getByteLength(wechat);
				if (byteLength >= 32) {
					Toast.makeText(this, "微信号长度过长", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (!TextUtils.isEmpty(momo)) {
				int byteLength = getByteLength(momo);
				if (byteLength >= 32) {
					Toast.makeText(this, "陌陌号长度过长", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (!TextUtils.isEmpty(qq)) {
				int byteLength = getByteLength(qq);
				if (byteLength >= 32) {
					Toast.makeText(this, "qq号长度过长", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// Email allows up to 63 units. The length check runs before the format check, so an
			// overlong address always gets the length message.
			if (!TextUtils.isEmpty(email)) {
				int byteLength = getByteLength(email);
				if (byteLength >= 64) {
					Toast.makeText(this, "email号长度过长", Toast.LENGTH_SHORT)
							.show();
					return;
				}
			}

			if (!TextUtils.isEmpty(email)) {
				boolean emailValid = CommonUtils.isEmail(email);
				if (!emailValid) {
					Toast.makeText(this, "email格式有误", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// Reached only when every check above has passed.
			submitProfile();

			break;

		default:
			break;
		}

	}

	/**
	 * coinCount must be set before this runs, because it becomes the dialog text. The window is
	 * resized only after show(), once it exists. A dim amount of 0 leaves the screen behind
	 * undarkened. Touching outside does not close the dialog, so the OK button, whose listener
	 * gets both the activity and the dialog, is the way out.
	 */
	final void showCoinDialog() {
		View inflate = LayoutInflater.from(this).inflate(R.layout.icon, null);
		TextView infoText = (TextView) inflate.findViewById(R.id.coin_tv);
		infoText.setText(coinCount);
		final Dialog dialog = new Dialog(this, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		// The dialog is sized to 180 by 280 dp, converted to pixels for this device.
		window.setLayout(CommonUtils.dpToPx(this, 180.0F),
				CommonUtils.dpToPx(this, 280.0F));
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.dimAmount = 0F;
		window.setAttributes(attributes);
		window.setContentView(inflate);
		View okBtn = inflate.findViewById(R.id.dialog_ok);

		okBtn.setOnClickListener(new DismissAndFinishListener(this, dialog));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog still open when the activity is destroyed.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Order matters here. Preferences are read before initViews, because it uses accountName and
	 * userSex. The profile request goes out last, after every view is bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newinfo);

		// Registers with the application's activity list, which is kept by the application object.
		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences prefs = getSharedPreferences("mylove", MODE_PRIVATE);
		// Kept as a field so other code holding this activity can write to the same preferences
		// file.
		prefsEditor = prefs.edit();

		uuid = prefs.getString("uuid", "0");
		accountName = prefs.getString("account", "0");
		// Province and city data come from static fields on the application; they are not loaded
		// by this screen.
		provinceList = MyLoveApplication.provinces;
		replyMap = MyLoveApplication.cities;
		SharedPreferences sp2 = getSharedPreferences("select",
				MODE_PRIVATE);
		userSex = sp2.getString("usersex", "1");
		initViews();
		bindSaveListeners();
		loadProfileData();
	}

	/**
	 * Needs candidates to hold at least eight records, since indexes 0 to 7 are read directly.
	 * Each record's artist field is loaded as an image URL, its title is shown as the name and its
	 * size is shown as the age.
	 */
	final void showGreetDialog() {

		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.moredialog1, null);
		TextView infoText = (TextView) view.findViewById(R.id.dec);
		infoText.setText(description);

		ImageView iv2 = (ImageView) view.findViewById(R.id.select_iv1);
		ImageView iv3 = (ImageView) view.findViewById(R.id.select_iv2);
		ImageView iv4 = (ImageView) view.findViewById(R.id.select_iv3);
		ImageView iv5 = (ImageView) view.findViewById(R.id.select_iv4);
		ImageView iv6 = (ImageView) view.findViewById(R.id.select_iv5);
		ImageView iv7 = (ImageView) view.findViewById(R.id.select_iv6);
		ImageView iv8 = (ImageView) view.findViewById(R.id.select_iv7);
		ImageView iv9 = (ImageView) view.findViewById(R.id.select_iv8);

		TextView nameText1 = (TextView) view.findViewById(R.id.select_name1);
		TextView ageText1 = (TextView) view.findViewById(R.id.select_age1);
		TextView tizhongText1 = (TextView) view
				.findViewById(R.id.select_height1);

		TextView nameText2 = (TextView) view.findViewById(R.id.select_name2);
		TextView ageText2 = (TextView) view.findViewById(R.id.select_age2);
		TextView tizhongText2 = (TextView) view
				.findViewById(R.id.select_height2);

		TextView nameText3 = (TextView) view.findViewById(R.id.select_name3);
		TextView ageText3 = (TextView) view.findViewById(R.id.select_age3);
		TextView tizhongText3 = (TextView) view
				.findViewById(R.id.select_height3);

		TextView nameText4 = (TextView) view.findViewById(R.id.select_name4);
		TextView ageText4 = (TextView) view.findViewById(R.id.select_age4);
		TextView tizhongText4 = (TextView) view
				.findViewById(R.id.select_height4);

		TextView nameText5 = (TextView) view.findViewById(R.id.select_name5);
		TextView ageText5 = (TextView) view.findViewById(R.id.select_age5);
		TextView tizhongText5 = (TextView) view
				.findViewById(R.id.select_height5);

		TextView nameText6 = (TextView) view.findViewById(R.id.select_name6);
		TextView ageText6 = (TextView) view.findViewById(R.id.select_age6);
		TextView tizhongText6 = (TextView) view
				.findViewById(R.id.select_height6);

		TextView nameText7 = (TextView) view.findViewById(R.id.select_name7);
		TextView ageText7 = (TextView) view.findViewById(R.id.select_age7);
		TextView tizhongText7 = (TextView) view
				.findViewById(R.id.select_height7);

		TextView nameText8 = (TextView) view.findViewById(R.id.select_name8);
		TextView ageText8 = (TextView) view.findViewById(R.id.select_age8);
		TextView tizhongText8 = (TextView) view
				.findViewById(R.id.select_height8);

		MediaRecord mediaRecord1 = candidates.get(0);
		MediaRecord mediaRecord2 = candidates.get(1);
		MediaRecord mediaRecord3 = candidates.get(2);
		MediaRecord mediaRecord4 = candidates.get(3);
		MediaRecord mediaRecord5 = candidates.get(4);
		MediaRecord mediaRecord6 = candidates.get(5);
		MediaRecord mediaRecord7 = candidates.get(6);
		MediaRecord mediaRecord8 = candidates.get(7);

		String url = mediaRecord1.getArtist();
		String url2 = mediaRecord2.getArtist();
		String url3 = mediaRecord3.getArtist();
		String url4 = mediaRecord4.getArtist();
		String url5 = mediaRecord5.getArtist();
		String url6 = mediaRecord6.getArtist();
		String url7 = mediaRecord7.getArtist();
		String url8 = mediaRecord8.getArtist();

		loadImage(iv2, url);
		loadImage(iv3, url2);
		loadImage(iv4, url3);
		loadImage(iv5, url4);
		loadImage(iv6, url5);
		loadImage(iv7, url6);
		loadImage(iv8, url7);
		loadImage(iv9, url8);

		// Joins the eight media ids in display order with commas, such as
		// "11,12,13,14,15,16,17,18". The positive button receives this string.
		String id = mediaRecord1.getMediaId() + "," + mediaRecord2.getMediaId()
				+ "," + mediaRecord3.getMediaId() + ","
				+ mediaRecord4.getMediaId() + "," + mediaRecord5.getMediaId()
				+ "," + mediaRecord6.getMediaId() + ","
				+ mediaRecord7.getMediaId() + "," + mediaRecord8.getMediaId();

		nameText1.setText(mediaRecord1.getTitle());
		nameText2.setText(mediaRecord2.getTitle());
		nameText3.setText(mediaRecord3.getTitle());
		nameText4.setText(mediaRecord4.getTitle());
		nameText5.setText(mediaRecord5.getTitle());
		nameText6.setText(mediaRecord6.getTitle());
		nameText7.setText(mediaRecord7.getTitle());
		nameText8.setText(mediaRecord8.getTitle());

		// Appends the age suffix even when the size value is empty.
		ageText1.setText(mediaRecord1.getSize() + "岁");
		ageText2.setText(mediaRecord2.getSize() + "岁");
		ageText3.setText(mediaRecord3.getSize() + "岁");
		ageText4.setText(mediaRecord4.getSize() + "岁");
		ageText5.setText(mediaRecord5.getSize() + "岁");
		ageText6.setText(mediaRecord6.getSize() + "岁");
		ageText7.setText(mediaRecord7.getSize() + "岁");
		ageText8.setText(mediaRecord8.getSize() + "岁");

		// The height label is set only for a non-empty mime type, with "cm" appended. An empty
		// value leaves the layout's default text.
		if (!TextUtils.isEmpty(mediaRecord1.getMimeType())) {
			tizhongText1.setText(mediaRecord1.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord2.getMimeType())) {
			tizhongText2.setText(mediaRecord2.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord3.getMimeType())) {
			tizhongText3.setText(mediaRecord3.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord4.getMimeType())) {
			tizhongText4.setText(mediaRecord4.getMimeType() + "cm");
		}
		
		if (!TextUtils.isEmpty(mediaRecord5.getMimeType())) {
			tizhongText5.setText(mediaRecord5.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord6.getMimeType())) {
			tizhongText6.setText(mediaRecord6.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord7.getMimeType())) {
			tizhongText7.setText(mediaRecord7.getMimeType() + "cm");
		}
		if (!TextUtils.isEmpty(mediaRecord8.getMimeType())) {
			tizhongText8.setText(mediaRecord8.getMimeType() + "cm");
		}

		// Builds the dialog only while the activity is not finishing. It cannot be cancelled, so
		// one of its two buttons has to close it.
		if (!isFinishing()) {
			new AlertDialog.Builder(this).setView(view).setCancelable(false)
					.setTitle("打招呼")
					.setPositiveButton("群打招呼", new RequestConfirmListener(this, id))
					.setNegativeButton("取消", new FinishOnClickListener(this))
					.show();
		}
	}

	
	/**
	 * Starts the lookup thread only when the profile has both a province name and a city name and
	 * the province list is non-null and non-empty. Otherwise it returns without doing anything.
	 */
	private void startSyncTask() {

		if (TextUtils.isEmpty(userProfile.getProvinceName())) {
			return;
		}

		if (TextUtils.isEmpty(userProfile.getCityName())) {
			return;
		}

		if (provinceList == null || provinceList.size() == 0) {
			return;
		}
		// The thread holds this activity and runs off the main thread, so any view updates it
		// makes have to be posted back to the UI thread.
		GroupLookupThread fields = new GroupLookupThread(
				this);
		fields.start();
	}

	/**
	 * Sends the whole profile in one call: codes, not labels, for the coded attributes, plus the
	 * trimmed contact fields stored by onClick. If the network is down, nothing is sent.
	 */
	private void submitProfile() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			SharedPreferences prefs = getSharedPreferences("mylove",
					MODE_PRIVATE);
			// An empty string is sent when no "locdetail" value has been stored.
			String locdetail = prefs.getString("locdetail", "");
			// The argument order must match fetchMap37 exactly; the two empty strings and "3"
			// are fixed values sent with every save.
			ApiService
					.getInstance()
					.fetchMap37(CommonUtils
							.getAppId(getApplicationContext()),
							CommonUtils
									.getAppVersionName(getApplicationContext()),
							uuid, provinceId, cityId, birthday, nickname,
							marryCode, height, weightValue, moneyCode,
							houseCode, degreeCode, zodiacCode, bloodCode,
							constellationCode, nationCode, childCode, parentCode,
							loveCode, sexCode, workCode, loveContent,
							xqData, conditionData, bodyCode, likeCode, "", "",
							"3", this.phone, this.wechat, this.qq, this.momo,
							this.email, checkState, carCode, locdetail,
							new SaveInfoCallback2(this));
		}
	}

	/**
	 * Taken from the application's city data in onCreate and keyed by string.
	 */
	HashMap<String, ArrayList<ReplyInfo>> replyMap;
	private ArrayList<ReplyInfo> replies;

	String coinCount;
	/**
	 * Created when the activity is constructed and bound to the main thread's looper, holding this
	 * activity.
	 */
	Handler handler = new InfoHandler2(this);

	/**
	 * startSyncTask does not start its thread while this is null or empty.
	 */
	ArrayList<CityItem2> provinceList;

	String description;
	String pendingText;
	String statusCode = "0";
	String statusText;
	/**
	 * showGreetDialog reads the first eight entries of this list without a size check.
	 */
	ArrayList<MediaRecord> candidates;
	SharedPreferences.Editor prefsEditor;

	// Characters in the range 0..255 count as one, all others as two.
	public int getByteLength(String string) {
		// For example, "a中" counts 1 for 'a' and 2 for '中', giving 3.
		int count = 0;
		for (int i = 0; i < string.length(); i++) {
			int unicode = string.codePointAt(i);
			if (unicode >= 0x0 && unicode <= 0xFF) {
				count++;
			} else {
				count += 2;
			}
		}
		return count;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics session for this screen when it leaves the foreground; it is paired
		// with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics session each time the screen returns to the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
