/*
 * Shows one member's profile (the "tuid" intent extra) to the viewer, whose uuid is read from the
 * "mylove" preferences. onCreate reads the intent and preferences, wires every view and listener
 * in bindViews, and then starts loadUserInfo. loadGiftList runs again on each onStart. Requests go
 * through singleton clients, each given a callback object built with this activity, and
 * bindUserInfo renders detailRecord onto the screen. Contact fields appear in full only when the
 * record's VIP status is "2"; otherwise maskPhone masks them. onClick routes the greet, chat,
 * follow, next and title taps through shared fields such as tuid, opType, action and greeted, and
 * the next button works through galleryQueue before asking the server for more.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.HorizontalGallerygift;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;

import unnamed.ChatDatabase;
import unnamed.ListDatabase;
import unnamed.CommonUtils;
import unnamed.Contact;
import unnamed.GiftAdapter2;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.PicItem;
import unnamed.PaymentService;
import unnamed.MapRequestQueue;
import unnamed.WebApiClient;
import unnamed.ExtendedRecord;
import unnamed.RemoteDataService;
import unnamed.UserProfile;
import unnamed.GalleryItem;

/**
 * Implements OnClickListener so the six views registered in bindClickListeners share the single
 * onClick switch. Every other clickable view gets its own listener object, constructed with this
 * activity so the listener can reach its fields and methods.
 */
public class UserDetailActivity1 extends Activity implements View.OnClickListener {
	private LinearLayout titleBackLayout;
	private LinearLayout titleIvLayout;
	private TextView titleBackText;
	private TextView titleNameText;
	TextView moreText;
	private ImageView titleIv;

	private CircleImageView userIv;
	private ImageView userIv1;
	ImageView soundIv;
	private TextView userNameText;
	private TextView userAgeText;
	private TextView userHeightText;
	private TextView userMarryText;
	LinearLayout greetTopLayout;
	private LinearLayout attentionLayout;
	Gallery picGallery;
	HorizontalGallerygift giftGallery;
	TextView introText;
	private TextView weightText;
	private TextView workText;
	private TextView peopleText;
	private TextView houseText;
	private TextView baseAddressText;
	private TextView userAddressText;
	private TextView carText;
	private TextView bloodText;
	private TextView childText;
	private TextView yearText;
	private TextView parentText;
	private TextView starText;
	private TextView unaddressText;
	private TextView sexText;
	private TextView interestText;
	private TextView featureText;
	private TextView butifulText;
	private TextView likeText;

	private TextView cityText;
	private TextView agesText;
	private LinearLayout addressLayout;
	private LinearLayout addressHiddenLayout;
	private LinearLayout deviceLayout;
	private LinearLayout sexLayout;
	private LinearLayout phoneLayout;
	private LinearLayout phoneHiddenLayout;
	private LinearLayout wxLayout;
	private LinearLayout wxHiddenLayout;
	private LinearLayout mmLayout;
	private LinearLayout mmHiddenLayout;
	private LinearLayout qqLayout;
	private LinearLayout qqHiddenLayout;
	private LinearLayout emailLayout;
	private LinearLayout emailHiddenLayout;

	private LinearLayout introLayout;
	private LinearLayout baseLayout;
	private LinearLayout expandLayout;
	private LinearLayout selectLayout;
	private ScrollView detailScroll;
	private LinearLayout detailTopLayout;

	private LinearLayout hiFileLayout;
	TextView greetText;
	private LinearLayout nextLayout;
	private LinearLayout chatLayout;
	LinearLayout greetLayout;
	private LinearLayout faceClickLayout;
	private TextView detailTimeText;
	private TextView detailNoticeText;
	TextView topDzhText;
	TextView gzText;

	private TextView ismarryText;
	private TextView selectHeightText;
	private TextView moneyText;
	private TextView selectHouseText;
	private TextView degreeText;
	private TextView buyText1;
	private TextView buyText2;
	private TextView buyText3;
	private TextView buyText4;
	private TextView buyText5;
	private TextView buyText6;
	private TextView addressTv;
	private TextView deviceTv;
	private TextView botmPhoneTv;
	private TextView wxTv;
	private TextView mmTv;
	private TextView qqTv;
	private TextView emailTv;
	private LinearLayout allDetailLayout;
	private ImageView sexIcon;
	TextView picsNumText;
	private TextView giftNumText;
	private LinearLayout clickLayout;
	TableLayout infoTable;
	TextView openText;
	private TextView detailTimeText2;
	private TextView detailNoticeText2;

	/**
	 * The viewer's own face URL from the "mylove" preferences, or an empty string when none is
	 * stored.
	 */
	String myFaceUrl;

	/**
	 * The viewer's id from the "mylove" preferences, defaulting to "0". It is sent with every
	 * request in this class except loadUserDetail.
	 */
	String uuid;
	/**
	 * Id of the member on screen. The next button replaces it, and loadUserInfo and loadGiftList
	 * then fetch data for the new id.
	 */
	String tuid;
	/**
	 * Operation code that followUser sends. The follow tap in onClick sets it to "3" immediately
	 * before calling followUser.
	 */
	String opType;
	private String fromSource;
	private String regWay;
	private Dialog loadingDialog;
	private Dialog loadingDialog2;
	GiftAdapter2 giftAdapter;

	String mp3Url;
	String nickname;
	ArrayList<Contact> contacts;

	String userSex;
	private ImageView playIcon;
	private TextView playText;
	ArrayList<GalleryItem> galleryItems;
	ChatDatabase chatDb;
	ListDatabase listDb;
	TableRow row1;
	TableRow row2;
	TableRow row3;
	TableRow row4;
	TableRow row5;
	LinearLayout rowLayout1;
	LinearLayout rowLayout2;
	LinearLayout rowLayout3;
	LinearLayout rowLayout4;
	/**
	 * Set to 1 each time startLevelAnimation begins.
	 */
	int state;

	/**
	 * Holds the Timer from the latest startLevelAnimation call. Each call creates a fresh Timer
	 * and overwrites this field.
	 */
	Timer timer;
	final private int VALUE_0 = 0;
	final private int VALUE_1 = 1;
	final private int VALUE_2 = 2;
	final private int VALUE_3 = 3;
	final private int VALUE_4 = 4;
	final private int VALUE_5 = 5;
	final private int VALUE_6 = 6;
	final private int VALUE_10 = 10;
	final private int VALUE_11 = 11;
	final private int VALUE_12 = 12;
	final private int VALUE_13 = 13;
	final private int VALUE_14 = 14;
	final private int VALUE_15 = 15;
	final private int VALUE_16 = 16;
	final private int VALUE_17 = 17;
	final private int VALUE_70 = 70;
	final private int VALUE_80 = 80;
	final private int VALUE_90 = 90;
	final private int VALUE_100 = 100;
	final private int VALUE_200 = 200;
	final private int VALUE_300 = 300;
	final private int VALUE_400 = 400;
	final private int VALUE_500 = 500;
	final private int VALUE_600 = 600;
	final private int VALUE_700 = 700;
	String emptyStr = "";

	/**
	 * Members waiting for the next button. onClick removes them from the front one at a time, and
	 * calls loadNextUser when the queue is empty.
	 */
	LinkedList<GalleryItem> galleryQueue = new LinkedList<GalleryItem>();

	/**
	 * Greet flag copied from the record in bindUserInfo. A value of "1" makes both greet taps show
	 * a notice instead of sending again.
	 */
	String greeted = "0";
	String defaultFlag = "1";
	boolean ready = true;
	/**
	 * Chooses the message in showCompleteInfoDialog. The chat tap sets it to "chat"; the dialog
	 * also recognises "find", "select", "getpic" and "sound", and an empty value leaves the
	 * layout's own text.
	 */
	String action = "";
	int pendingCount = 0;
	/**
	 * Handler bound to the main thread's looper, constructed with this activity.
	 */
	Handler handler = new UserDetailHandler(this);
	/**
	 * Follow flag cached in the "lovegz" preferences under the key uuid + "_" + tuid. A value of
	 * "1" means the viewer already follows this member.
	 */
	String attention = "0";
	HashMap<String, String> stringParams;
	HashMap<String, Object> paramsMap;
	private HashMap<String, Object> extraMap;
	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;
	ArrayList<PicItem> picItems;
	/**
	 * Record shown by bindUserInfo. While it is null, that method only sets a generic title and
	 * returns.
	 */
	ExtendedRecord detailRecord;
	UserProfile userInfo;

	/**
	 * Sets state to 1 before scheduling. A TimerTickTask wraps a SoundLevelHandler built with the
	 * given level and image view, and the Timer runs it with no initial delay and then every 500
	 * ms on the timer's own background thread.
	 */
	final void startLevelAnimation(ImageView imageView, int level) {

		state = 1;
		SoundLevelHandler task1 = new SoundLevelHandler(this, level, imageView);

		timer = new Timer();
		TimerTickTask task2 = new TimerTickTask(this, task1);
		timer.scheduleAtFixedRate(task2, 0, 500);
	}

	/**
	 * Loads the URL through the shared image loader, using the moren drawable as stub, empty-URI
	 * and failure image. RGB_565 decodes at 2 bytes per pixel instead of 4 for ARGB_8888, halving
	 * bitmap memory, and results are cached both in memory and on disk.
	 */
	private void loadImage(final ImageView iv, String url) {
		ImageUtils.getImageLoader().displayImage(url, iv,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true).build());

	}

	/**
	 * Unlike the other request methods, returns silently when offline, without a toast. The result
	 * goes to an EmptyStringCallback2 bound to this activity.
	 */
	final void loadUserDetail(String userId) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			return;
		}
		RemoteDataService.getInstance().fetchString(userId, new EmptyStringCallback2(this));
	}

	/**
	 * Fills the state_dialog text by code: "1" says VIP membership is needed to view private
	 * photos, and "2" quotes the given price in coins. Any other code leaves the layout's default
	 * text. The dialog cannot be cancelled by back or outside taps, and the confirm button passes
	 * the same code on to the listener.
	 */
	private void showStateDialog(final String stateCode, String title, final String price) {
		LayoutInflater li = getLayoutInflater();
		View view = li.inflate(R.layout.state_dialog, null);
		TextView dec = (TextView) view.findViewById(R.id.dec);
		if (stateCode.equals("1")) {
			dec.setText("成为vip会员才可以查看私密照片");
		}
		if (stateCode.equals("2")) {
			dec.setText("花费" + price + "爱币才可以查看私密照片");

		}
		new AlertDialog.Builder(this).setTitle(title).setView(view).setCancelable(false)
				.setNegativeButton("取消", null)

				.setPositiveButton("确定", new Account9DialogListener(this, stateCode)).show();

	}

	/**
	 * Must run after setContentView, because every findViewById lookup here depends on the
	 * userdetail layout being inflated. onCreate calls it before loadUserInfo, so every view
	 * exists before any result can be bound.
	 */
	private void bindViews() {
		titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleIvLayout = (LinearLayout) findViewById(R.id.ll_iv);
		titleBackText = (TextView) findViewById(R.id.title_back_tv);
		titleNameText = (TextView) findViewById(R.id.id_title_name);
		moreText = (TextView) findViewById(R.id.user_more_tv);

		titleIv = (ImageView) findViewById(R.id.title_iv);
		userIv = (CircleImageView) findViewById(R.id.user_iv);
		userIv1 = (ImageView) findViewById(R.id.user_iv1);
		userNameText = (TextView) findViewById(R.id.user_name);
		userAgeText = (TextView) findViewById(R.id.user_age);
		userHeightText = (TextView) findViewById(R.id.user_height);
		userMarryText = (TextView) findViewById(R.id.user_marry);
		greetTopLayout = (LinearLayout) findViewById(R.id.greet_top_tv);
		picGallery = (Gallery) findViewById(R.id.user_gallery);
		giftGallery = (HorizontalGallerygift) findViewById(R.id.user_gift_gallery);
		weightText = (TextView) findViewById(R.id.user_weight);
		workText = (TextView) findViewById(R.id.user_work);
		peopleText = (TextView) findViewById(R.id.user_people);
		houseText = (TextView) findViewById(R.id.user_house);
		baseAddressText = (TextView) findViewById(R.id.user_base_address);
		userAddressText = (TextView) findViewById(R.id.user_address);
		carText = (TextView) findViewById(R.id.user_car);
		bloodText = (TextView) findViewById(R.id.user_abo);
		childText = (TextView) findViewById(R.id.user_child);
		yearText = (TextView) findViewById(R.id.user_year);
		parentText = (TextView) findViewById(R.id.user_parent);
		starText = (TextView) findViewById(R.id.user_star);
		unaddressText = (TextView) findViewById(R.id.user_unadddress);
		sexText = (TextView) findViewById(R.id.user_sex);
		interestText = (TextView) findViewById(R.id.user_interest);
		featureText = (TextView) findViewById(R.id.user_feature);
		butifulText = (TextView) findViewById(R.id.user_butiful);
		likeText = (TextView) findViewById(R.id.user_like);
		cityText = (TextView) findViewById(R.id.user_city);
		agesText = (TextView) findViewById(R.id.user_ages);
		topDzhText = (TextView) findViewById(R.id.top_dzh);
		gzText = (TextView) findViewById(R.id.gz);
		ismarryText = (TextView) findViewById(R.id.user_ismarry);
		selectHeightText = (TextView) findViewById(R.id.user_select_height);
		moneyText = (TextView) findViewById(R.id.user_money);
		selectHouseText = (TextView) findViewById(R.id.user_select_house);
		degreeText = (TextView) findViewById(R.id.user_degree);
		introText = (TextView) findViewById(R.id.user_intro);
		introLayout = (LinearLayout) findViewById(R.id.user_intro_ll);
		baseLayout = (LinearLayout) findViewById(R.id.user_base_ll);
		expandLayout = (LinearLayout) findViewById(R.id.user_expand_ll);
		selectLayout = (LinearLayout) findViewById(R.id.user_select_ll);
		nextLayout = (LinearLayout) findViewById(R.id.next_ll);
		chatLayout = (LinearLayout) findViewById(R.id.chat_ll);
		greetLayout = (LinearLayout) findViewById(R.id.greet_ll);
		detailScroll = (ScrollView) findViewById(R.id.detail_sv);
		detailTopLayout = (LinearLayout) findViewById(R.id.detail_top_ll);
		greetText = (TextView) findViewById(R.id.greet_tv);
		allDetailLayout = (LinearLayout) findViewById(R.id.all_detail);
		detailTimeText = (TextView) findViewById(R.id.detail_time_tv);
		detailNoticeText = (TextView) findViewById(R.id.detail_notice_tv);
		soundIv = (ImageView) findViewById(R.id.iv_sound);
		hiFileLayout = (LinearLayout) findViewById(R.id.ll_hifilepath);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);
		row1 = (TableRow) findViewById(R.id.tb1);
		row2 = (TableRow) findViewById(R.id.tb2);
		row3 = (TableRow) findViewById(R.id.tb3);
		row4 = (TableRow) findViewById(R.id.tb4);
		row5 = (TableRow) findViewById(R.id.tb5);
		rowLayout1 = (LinearLayout) findViewById(R.id.ll11_);
		rowLayout2 = (LinearLayout) findViewById(R.id.ll22);
		rowLayout3 = (LinearLayout) findViewById(R.id.ll33);
		rowLayout4 = (LinearLayout) findViewById(R.id.ll44);

		playIcon = (ImageView) findViewById(R.id.main_item_sub_iv1);
		playText = (TextView) findViewById(R.id.main_item_sub_tv1);
		faceClickLayout = (LinearLayout) findViewById(R.id.ll_face_click);
		// The face, sound and "getpic" areas each get their own listener class rather than going
		// through onClick.
		faceClickLayout.setOnClickListener(new FindTabClickListener(this));
		hiFileLayout.setOnClickListener(new SoundTabClickListener(this));
		findViewById(R.id.getpic).setOnClickListener(new PicTabClickListener(this));
		buyText1 = (TextView) findViewById(R.id.buy_tv1);
		buyText2 = (TextView) findViewById(R.id.buy_tv2);
		buyText3 = (TextView) findViewById(R.id.buy_tv3);
		buyText4 = (TextView) findViewById(R.id.buy_tv4);
		buyText5 = (TextView) findViewById(R.id.buy_tv5);
		buyText6 = (TextView) findViewById(R.id.buy_tv6);
		addressTv = (TextView) findViewById(R.id.address_tv);
		deviceTv = (TextView) findViewById(R.id.device_tv);
		botmPhoneTv = (TextView) findViewById(R.id.botm_phone_tv);
		wxTv = (TextView) findViewById(R.id.wx_tv);
		mmTv = (TextView) findViewById(R.id.mm_tv);
		qqTv = (TextView) findViewById(R.id.qq_tv);
		emailTv = (TextView) findViewById(R.id.email_tv);
		addressLayout = (LinearLayout) findViewById(R.id.ll1_);
		addressHiddenLayout = (LinearLayout) findViewById(R.id.ll2);
		deviceLayout = (LinearLayout) findViewById(R.id.ll3_);
		sexLayout = (LinearLayout) findViewById(R.id.ll3);
		phoneLayout = (LinearLayout) findViewById(R.id.ll4_);
		phoneHiddenLayout = (LinearLayout) findViewById(R.id.ll5);
		wxLayout = (LinearLayout) findViewById(R.id.ll6);
		wxHiddenLayout = (LinearLayout) findViewById(R.id.ll7);
		mmLayout = (LinearLayout) findViewById(R.id.ll8);
		mmHiddenLayout = (LinearLayout) findViewById(R.id.ll9);
		qqLayout = (LinearLayout) findViewById(R.id.ll10);
		qqHiddenLayout = (LinearLayout) findViewById(R.id.ll11);
		emailLayout = (LinearLayout) findViewById(R.id.ll12);
		emailHiddenLayout = (LinearLayout) findViewById(R.id.ll13);
		detailTimeText2 = (TextView) findViewById(R.id.detail_time_tv_);
		detailNoticeText2 = (TextView) findViewById(R.id.detail_notice_tv_);
		attentionLayout = (LinearLayout) findViewById(R.id.attention_top_tv);
		icon1 = (ImageView) findViewById(R.id.iv1);
		icon2 = (ImageView) findViewById(R.id.iv2);
		icon3 = (ImageView) findViewById(R.id.iv3);
		picsNumText = (TextView) findViewById(R.id.pics_num_tv);
		giftNumText = (TextView) findViewById(R.id.gift_num_tv);
		clickLayout = (LinearLayout) findViewById(R.id.click_tv);
		clickLayout.setOnClickListener(new ChatOrOpenClickListener(this));
		titleBackText.setText("返回");

		titleIv.setVisibility(View.VISIBLE);
		titleIv.setOnClickListener(new ShowPopupClickListener(this));
		titleBackLayout.setOnClickListener(new FinishClickListener2(this));
		// Each masked contact row (address, phone, WeChat, momo, QQ, email) gets its own listener.
		// These rows are visible only when bindUserInfo decides the record is not VIP.
		addressHiddenLayout.setOnClickListener(new AccountClickListenerA(this));
		phoneHiddenLayout.setOnClickListener(new AccountClickListenerB(this));
		wxHiddenLayout.setOnClickListener(new AccountClickListenerC(this));
		mmHiddenLayout.setOnClickListener(new AccountClickListenerD(this));
		qqHiddenLayout.setOnClickListener(new AccountClickListenerE(this));
		emailHiddenLayout.setOnClickListener(new AccountFrom10ClickListener(this));
		picGallery.setOnItemClickListener(new SelectItemClickListener(this));
		// Registers the six views that are handled in this activity's onClick.
		bindClickListeners();

		infoTable = (TableLayout) findViewById(R.id.table);
		openText = (TextView) findViewById(R.id.open_tv);
		openText.setOnClickListener(new ToggleExpandClickListener(this));

		detailNoticeText.setOnClickListener(new AccountFrom11ClickListener(this));
		detailNoticeText2.setOnClickListener(new AccountFrom10ViewClickListener(this));
		// attention has already been read from preferences in onCreate before this runs, and both
		// branches set the same label.
		if (attention.equals("0")) {

			gzText.setText("关注");
		} else {

			gzText.setText("关注");
		}
		findViewById(R.id.shop).setOnClickListener(new GiftActivityClickListener(this));
	}

	/**
	 * Reports the notification type together with app id, version and uuid. It returns silently
	 * when offline, because it is only bookkeeping for an opening from a notification.
	 */
	private void submitStat(String kind) {
		if (!NetworkUtils.isNetworkAvailable(UserDetailActivity1.this)) {
			return;
		}
		MapRequestQueue.getInstance().submitStringMap4(CommonUtils.getAppId(UserDetailActivity1.this),
				CommonUtils.getAppVersionName(UserDetailActivity1.this), uuid, kind, new EmptyMapCallback2(this));

	}

	/**
	 * Returns the text before the first hyphen. For example, "20-30" gives "20", and a string
	 * without a hyphen is returned whole.
	 */
	private String getFirstSegment(String src) {
		return src.split("-")[0];
	}

	private void bindClickListeners() {
		nextLayout.setOnClickListener(this);
		chatLayout.setOnClickListener(this);
		greetLayout.setOnClickListener(this);
		greetTopLayout.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		titleIvLayout.setOnClickListener(this);
	}

	/**
	 * Returns an empty string for null input. Otherwise it keeps the first k - 1 characters, where
	 * k = length - (length / 3) * 2, and replaces the rest with asterisks. For example, an
	 * 11-character number gives k = 11 - 6 = 5, so 4 characters stay visible and 7 are masked; a
	 * 9-character value gives k = 3, so 2 stay and 7 are masked.
	 */
	private String maskPhone(String src) {
		String desc = "";
		if (src != null) {
			char[] chars = src.toCharArray();
			// hides roughly the trailing two thirds of the text
			int k = chars.length - (chars.length / 3) * 2;
			for (int i = k - 1; i < chars.length; i++) {
				chars[i] = '*';
			}
			desc = String.valueOf(chars);
		}
		return desc;
	}

	/**
	 * Renders detailRecord onto the screen. VIP status "2" decides two things: whether the time
	 * text or the notice text is shown in both header spots, and whether contact values appear in
	 * full or through maskPhone.
	 */
	final void bindUserInfo() {
		if (detailRecord == null) {
			titleNameText.setText("详情信息");
			return;
		}
		// Greet buttons become clickable only once a record exists to greet.
		greetLayout.setClickable(true);
		greetTopLayout.setClickable(true);
		String vip = detailRecord.getVipStatus();

		if (vip != null && vip.equals("2")) {
			detailTimeText.setVisibility(View.VISIBLE);
			detailNoticeText.setVisibility(View.GONE);
			detailTimeText2.setVisibility(View.VISIBLE);
			detailNoticeText2.setVisibility(View.GONE);
			if (detailRecord.getVipTime() == null) {

				detailTimeText.setText("");
				detailTimeText2.setText("");
			} else {

				detailTimeText.setText(detailRecord.getVipTime());
				detailTimeText2.setText(detailRecord.getVipTime());
			}
		} else {
			detailTimeText.setVisibility(View.GONE);
			detailNoticeText.setVisibility(View.VISIBLE);
			detailTimeText2.setVisibility(View.GONE);
			detailNoticeText2.setVisibility(View.VISIBLE);

		}
		loadImage(userIv, detailRecord.getFaceUrl());
		loadImage(userIv1, detailRecord.getFaceUrl());
		nickname = detailRecord.getNickname();
		// Stored so onClick can refuse a second greeting to the same member.
		greeted = detailRecord.getGreetFlag();
		if (greeted.equals("1")) {
			greetText.setText("打招呼");
			topDzhText.setText("打招呼");
		} else {
			greetText.setText("打招呼");
			topDzhText.setText("打招呼");
		}
		titleNameText.setText(detailRecord.getNickname());
		if (!TextUtils.isEmpty(detailRecord.getNickname())) {
			userNameText.setText(detailRecord.getNickname());
		}

		if (!TextUtils.isEmpty(detailRecord.getAge())) {
			userAgeText.setText(detailRecord.getAge() + "岁");
		}
		if (!TextUtils.isEmpty(detailRecord.getHeight())) {
			userHeightText.setText(detailRecord.getHeight() + "cm");
		}
		if (!TextUtils.isEmpty(detailRecord.getMarriage())) {
			userMarryText.setText(CommonUtils.getMarriageName(detailRecord.getMarriage()));
		}
		userAddressText.setText(detailRecord.getProvince() + " " + detailRecord.getCity());
		// Html.fromHtml turns the intro markup into plain text before its length is measured. Text
		// longer than 50 characters is cut to its first 49 characters plus "...", and the more
		// link is set to expand it. Shorter text is shown whole and the more link is hidden.
		if (Html.fromHtml(detailRecord.getIntro()).toString().toCharArray().length > 50) {
			String value = Html.fromHtml(detailRecord.getIntro()).toString().substring(0, 49) + "...";
			introText.setText(value);
			moreText.setVisibility(View.VISIBLE);
			moreText.setOnClickListener(new ToggleTextExpandClickListener(this, value));

		} else {

			introText.setText(Html.fromHtml(detailRecord.getIntro()).toString());
			moreText.setVisibility(View.GONE);

		}

		// An empty weight still shows the label, so the row never disappears.
		if (!TextUtils.isEmpty(detailRecord.getWeight())) {
			weightText.setText("体重：" + detailRecord.getWeight() + "斤");
		} else {
			weightText.setText("体重：");
		}
		// CommonUtils maps each stored code to a display name; every label is prefixed even when
		// the lookup returns nothing useful.
		workText.setText("工作行业：" + CommonUtils.getProfessionName(detailRecord.getIndustry()));
		peopleText.setText("民族：" + CommonUtils.getEthnicName(detailRecord.getNation()));
		houseText.setText("住房情况：" + CommonUtils.getHouseName(detailRecord.getHouse()));
		baseAddressText.setText("籍贯：" + detailRecord.getNativeProvince() + detailRecord.getNativeCity());
		carText.setText("购车情况：" + CommonUtils.getCarOwnershipName(detailRecord.getCar()));
		bloodText.setText("血型：" + CommonUtils.getBloodTypeName(detailRecord.getBloodType()));
		childText.setText("想要小孩：" + CommonUtils.getOpinionName(detailRecord.getWantChild()));
		yearText.setText("属相：" + CommonUtils.getZodiacName(detailRecord.getZodiac()));
		parentText.setText("与父母同住：" + CommonUtils.getAbilityName(detailRecord.getLiveWithParents()));
		starText.setText("星座：" + CommonUtils.getConstellationName(detailRecord.getConstellation()));

		unaddressText.setText("接受异地恋：" + CommonUtils.getAdvisableName2(detailRecord.getLongDistance()));
		sexText.setText("婚前性行为：" + CommonUtils.getAdvisableName(detailRecord.getSex()));
		interestText.setText(detailRecord.getInterest());
		featureText.setText(detailRecord.getFeature());

		butifulText.setText(detailRecord.getBeautyPart());

		likeText.setText(detailRecord.getLikes());

		// Compares the sex read in onCreate from the "select" preferences; "2" switches the icon
		// to male_pic and the row background to blue. Other values keep the layout defaults.
		if (userSex.equals("2")) {

			sexIcon.setImageResource(R.drawable.male_pic);

			sexLayout.setBackgroundResource(R.drawable.home_item_blue_bg);
		}
		// The whole preference section is hidden only when all six wanted-partner fields are
		// empty; each row below is then toggled on its own.
		if (TextUtils.isEmpty(detailRecord.getSelectProvince()) && TextUtils.isEmpty(detailRecord.getSelectCity())
				&& TextUtils.isEmpty(detailRecord.getSelectAge()) && TextUtils.isEmpty(detailRecord.getSelectHeight())
				&& TextUtils.isEmpty(detailRecord.getSelectIncome()) && TextUtils.isEmpty(detailRecord.getSelectDegree())) {
			selectLayout.setVisibility(View.GONE);
		} else {
			selectLayout.setVisibility(View.VISIBLE);
		}
		// Province and city share one row, which stays visible if either part is present.
		if (TextUtils.isEmpty(detailRecord.getSelectProvince()) && TextUtils.isEmpty(detailRecord.getSelectCity())) {
			row1.setVisibility(View.GONE);
			rowLayout1.setVisibility(View.GONE);
		} else {
			row1.setVisibility(View.VISIBLE);
			rowLayout1.setVisibility(View.VISIBLE);
			cityText.setText(detailRecord.getSelectProvince() + detailRecord.getSelectCity());

		}
		if (!TextUtils.isEmpty(detailRecord.getSelectAge())) {
			agesText.setText(detailRecord.getSelectAge() + "岁");
			row2.setVisibility(View.VISIBLE);
			rowLayout2.setVisibility(View.VISIBLE);

		} else {
			row2.setVisibility(View.GONE);
			rowLayout2.setVisibility(View.GONE);

		}

		// Marriage preference has no row toggle, so its text is set on every bind.
		ismarryText.setText(CommonUtils.getMarriageName(detailRecord.getSelectMarriage()));

		if (!TextUtils.isEmpty(detailRecord.getSelectHeight())) {
			selectHeightText.setText(detailRecord.getSelectHeight() + "cm");
			row3.setVisibility(View.VISIBLE);
			rowLayout3.setVisibility(View.VISIBLE);

		} else {
			row3.setVisibility(View.GONE);
			rowLayout3.setVisibility(View.GONE);

		}

		if (!TextUtils.isEmpty(detailRecord.getSelectIncome())) {

			moneyText.setText(CommonUtils.getIncomeName(detailRecord.getSelectIncome()));
			row4.setVisibility(View.VISIBLE);
			rowLayout4.setVisibility(View.VISIBLE);

		} else {
			row4.setVisibility(View.GONE);
			rowLayout4.setVisibility(View.GONE);

		}

		// The degree row has no matching spacer layout, so only row5 is toggled.
		if (!TextUtils.isEmpty(detailRecord.getSelectDegree())) {

			degreeText.setText(CommonUtils.getEducationName(detailRecord.getSelectDegree()));
			row5.setVisibility(View.VISIBLE);

		} else {
			row5.setVisibility(View.GONE);

		}

		// The address is shown whenever present, without the contactFlag check that the following
		// contact rows require.
		if (!TextUtils.isEmpty(detailRecord.getAddress())) {
			addressLayout.setVisibility(View.VISIBLE);
			if (vip != null && vip.equals("2")) {
				addressHiddenLayout.setVisibility(View.GONE);
				addressTv.setText(detailRecord.getAddress());
			} else {
				addressHiddenLayout.setVisibility(View.VISIBLE);
				addressTv.setText(maskPhone(detailRecord.getAddress()));
			}

		} else {
			addressLayout.setVisibility(View.GONE);
		}
		// The device text is never masked.
		if (!TextUtils.isEmpty(detailRecord.getDevice())) {
			deviceLayout.setVisibility(View.VISIBLE);
			deviceTv.setText(detailRecord.getDevice());

		} else {
			deviceLayout.setVisibility(View.GONE);
		}
		// Phone, WeChat, momo, QQ and email all follow one rule. A row shows only when its value
		// is non-empty and contactFlag is "1". VIP "2" then hides the masked overlay and shows the
		// raw value; any other status shows the overlay and the maskPhone result.
		if (!TextUtils.isEmpty(detailRecord.getPhone()) && !TextUtils.isEmpty(detailRecord.getContactFlag())
				&& detailRecord.getContactFlag().equals("1")) {
			phoneLayout.setVisibility(View.VISIBLE);
			if (vip != null && vip.equals("2")) {
				phoneHiddenLayout.setVisibility(View.GONE);
				botmPhoneTv.setText(detailRecord.getPhone());
			} else {
				phoneHiddenLayout.setVisibility(View.VISIBLE);
				botmPhoneTv.setText(maskPhone(detailRecord.getPhone()));
			}

		} else {
			phoneLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(detailRecord.getWechat()) && !TextUtils.isEmpty(detailRecord.getContactFlag())
				&& detailRecord.getContactFlag().equals("1")) {
			wxLayout.setVisibility(View.VISIBLE);
			if (vip != null && vip.equals("2")) {
				wxHiddenLayout.setVisibility(View.GONE);
				wxTv.setText(detailRecord.getWechat());
			} else {
				wxHiddenLayout.setVisibility(View.VISIBLE);
				wxTv.setText(maskPhone(detailRecord.getWechat()));
			}

		} else {
			wxLayout.setVisibility(View.GONE);

		}
		if (!TextUtils.isEmpty(detailRecord.getMomo()) && !TextUtils.isEmpty(detailRecord.getContactFlag())
				&& detailRecord.getContactFlag().equals("1")) {
			mmLayout.setVisibility(View.VISIBLE);

			if (vip != null && vip.equals("2")) {
				mmHiddenLayout.setVisibility(View.GONE);
				mmTv.setText(detailRecord.getMomo());
			} else {
				mmHiddenLayout.setVisibility(View.VISIBLE);
				mmTv.setText(maskPhone(detailRecord.getMomo()));
			}

		} else {
			mmLayout.setVisibility(View.GONE);

		}
		if (!TextUtils.isEmpty(detailRecord.getQq()) && !TextUtils.isEmpty(detailRecord.getContactFlag())
				&& detailRecord.getContactFlag().equals("1")) {
			qqLayout.setVisibility(View.VISIBLE);

			if (vip != null && vip.equals("2")) {
				qqHiddenLayout.setVisibility(View.GONE);
				qqTv.setText(detailRecord.getQq());
			} else {
				qqHiddenLayout.setVisibility(View.VISIBLE);
				qqTv.setText(maskPhone(detailRecord.getQq()));
			}

		} else {
			qqLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(detailRecord.getEmail()) && !TextUtils.isEmpty(detailRecord.getContactFlag())
				&& detailRecord.getContactFlag().equals("1")) {
			emailLayout.setVisibility(View.VISIBLE);

			if (vip != null && vip.equals("2")) {
				emailHiddenLayout.setVisibility(View.GONE);
				emailTv.setText(detailRecord.getEmail());
			} else {
				emailHiddenLayout.setVisibility(View.VISIBLE);
				emailTv.setText(maskPhone(detailRecord.getEmail()));
			}
		} else {
			emailLayout.setVisibility(View.GONE);
		}

		// The play icon shows only for sub-icon status "2", and the play text only for sub-text
		// status "1".
		if (!TextUtils.isEmpty(detailRecord.getSubIconStatus()) && "2".equals(detailRecord.getSubIconStatus())) {
			playIcon.setVisibility(View.VISIBLE);
		} else {
			playIcon.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(detailRecord.getSubTextStatus()) && "1".equals(detailRecord.getSubTextStatus())) {
			playText.setVisibility(View.VISIBLE);
		} else {
			playText.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires network, and shows a toast when offline. It sends app id, version, uuid, then tuid,
	 * and the result goes to a UserInfoLoadCallback bound to this activity. onCreate and the next
	 * button both call it, so tuid must already hold the target id.
	 */
	final void loadUserInfo() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchRequestFourArgs(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, tuid, new UserInfoLoadCallback(this));
	}

	/**
	 * Shows the given text in the sound dialog, which cannot be cancelled by back or outside taps.
	 * The confirm action belongs to AdlySexDialogListener.
	 */
	final void showSoundDialog(final String count) {
		LayoutInflater li = getLayoutInflater();
		View view = li.inflate(R.layout.sound_dialog, null);
		TextView dec = (TextView) view.findViewById(R.id.dec);
		dec.setText(count);
		new AlertDialog.Builder(this).setTitle("设置语音招呼").setView(view).setCancelable(false)

				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new AdlySexDialogListener(this)).show();

	}

	/**
	 * Returns null for a null URL. Otherwise prepare() blocks the calling thread until the source
	 * is ready. Any exception from setDataSource or prepare is caught, so a non-null player is not
	 * guaranteed to be prepared.
	 */
	final MediaPlayer createPlayer(String url) {
		MediaPlayer player = null;
		if (url != null) {
			player = new MediaPlayer();
			try {
				player.setDataSource(url);

				player.prepare();
			} catch (Exception e) {
			}
		}
		return player;
	}

	/**
	 * Runs from onStart and after each next-button switch. Note the id order: tuid comes before
	 * uuid here, the reverse of loadUserInfo.
	 */
	final void loadGiftList() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchObjectMapFourArgsE(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), tuid, uuid, new GiftListLoadCallback(this));
	}

	/**
	 * Sends the greeting with the fixed argument "2"; requestVoiceGreet sends the same pair with
	 * "1".
	 */
	final private void sendGreet() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, tuid, "2", new GreetingSendCallback(this));
	}

	/**
	 * isFinishing prevents showing a dialog for an activity that is closing, which would throw
	 * because its window is going away. Each call overwrites loadingDialog.
	 */
	final void showLoading() {
		if (UserDetailActivity1.this != null && !UserDetailActivity1.this.isFinishing()) {
			loadingDialog = CommonUtils.createLoadingDialog(UserDetailActivity1.this);

			loadingDialog.show();
		}
	}

	/**
	 * Nulling the field makes repeated calls, and the later check in onDestroy, do nothing.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Works like showLoading, but uses the separate loadingDialog2 so two loading states can be
	 * shown and dismissed independently.
	 */
	final void showProgress() {
		if (UserDetailActivity1.this != null && !UserDetailActivity1.this.isFinishing()) {
			loadingDialog2 = CommonUtils.createLoadingDialog(UserDetailActivity1.this);

			loadingDialog2.show();
		}
	}

	final void hideProgress() {
		if (loadingDialog2 != null) {
			loadingDialog2.dismiss();
			loadingDialog2 = null;
		}
	}

	/**
	 * Called when galleryQueue is empty. It sends uuid with the count 20 and hands the result to a
	 * NextPageLoadCallback.
	 */
	private void loadNextUser() {
		if (!NetworkUtils.isNetworkAvailable(UserDetailActivity1.this)) {
			NewToast.makeText(UserDetailActivity1.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		PaymentService.getInstance().requestPaymentsByAmount(CommonUtils.getAppId(UserDetailActivity1.this),
				CommonUtils.getAppVersionName(UserDetailActivity1.this), uuid, 20, new NextPageLoadCallback(this));
	}

	/**
	 * The popup is 80 by 90 dp, converted to pixels for the screen's density. Setting a background
	 * drawable, together with outside-touchable, lets a tap outside dismiss the window, and
	 * focusable lets the back key close it. The two item listeners handle the menu actions.
	 */
	final PopupWindow createPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.userdetail_item_, null);
		TextView tv1 = (TextView) view.findViewById(R.id.tv1);
		TextView tv3 = (TextView) view.findViewById(R.id.tv3);
		tv1.setOnClickListener(new RequestTypeOneClickListener(this));
		tv3.setOnClickListener(new UserInformClickListener(this));
		PopupWindow window = new PopupWindow(view, CommonUtils.dpToPx(this, 80.0F), CommonUtils.dpToPx(this,
				90.0F), false);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		return window;
	}

	/**
	 * Sends whatever opType currently holds, so callers must set it first, as the follow tap does
	 * with "3".
	 */
	final void followUser() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchStringMapFiveArgsG(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, tuid, opType, new OperationResultCallback(this));
	}

	/**
	 * Runs SaveUserRecordThread on a new thread, off the UI thread.
	 */
	final void saveRecord() {
		new SaveUserRecordThread(this).start();
	}

	/**
	 * Both VIP dialogs cannot be cancelled by back or outside taps. They differ only in layout and
	 * in the listener attached to the confirm button.
	 */
	final void showVipDialog() {
		LayoutInflater li = getLayoutInflater();
		View view = li.inflate(R.layout.dialog_, null);
		new AlertDialog.Builder(this).setTitle("开通VIP会员").setView(view).setCancelable(false)

				.setNegativeButton("暂时不需要", null)
				.setPositiveButton("立即开通", new Account12DialogListener(this)).show();

	}

	final void showVipSoundDialog() {
		LayoutInflater li = getLayoutInflater();
		View view = li.inflate(R.layout.detail_sound_dialog_, null);
		new AlertDialog.Builder(this).setTitle("开通VIP会员").setView(view).setCancelable(false)

				.setNegativeButton("暂时不需要", null)
				.setPositiveButton("立即开通", new Account13DialogListener(this)).show();

	}

	/**
	 * Picks the explanation from action: "chat" asks for the viewer's own face photo, "find" and
	 * "select" ask the viewer to complete their profile, "getpic" asks for an avatar, and "sound"
	 * asks for a voice greeting. If action matches none of these, the layout's text stays.
	 */
	final void showCompleteInfoDialog() {
		LayoutInflater li = getLayoutInflater();
		View view = li.inflate(R.layout.state_dialog, null);
		TextView dec = (TextView) view.findViewById(R.id.dec);
		if (action.equals("chat")) {
			dec.setText(nickname + "需要看您的样子，请先上传一张您本人的照片作为头像");

		}
		if (action.equals("find") || action.equals("select")) {
			dec.setText("基于公平原则，查看他人更多照片或资料，您需先完善自己的资料");

		}
		if (action.equals("getpic")) {
			dec.setText("向他人索要照片，您需先上传您的头像");

		}

		if (action.equals("sound")) {
			dec.setText("基于公平原则，听他人语音，您需先设置自己的语音招呼");

		}
		new AlertDialog.Builder(this).setTitle("完善资料").setView(view).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new ActionDialogListener(this)).show();

	}

	/**
	 * Sends only app id, version and uuid, with no target id; the target must come from state the
	 * callback reads.
	 */
	final void requestChat() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchRequestThreeObjectArgs(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, new StatusValueCallback(this));

	}

	final void requestVoiceGreet() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		WebApiClient.getInstance().fetchRequestFiveArgs(CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, tuid, "1", new SearchResultCallback(this));

	}

	/**
	 * Reverses the ll_iv tap in onClick, which hides the same layout.
	 */
	public void showTitleIv() {
		titleIvLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Most cases share one pattern: each checks its precondition, shows a toast and returns
		// when the check fails, and otherwise calls a request method.
		switch (v.getId()) {
		case R.id.chat_ll:
			if (tuid != null) {
				action = "chat";
				requestChat();
				break;

			} else {
				NewToast.makeText(UserDetailActivity1.this, R.drawable.fail,
						"该用户信息不完整", Toast.LENGTH_SHORT).show();
				return;

			}

		// Re-reads the follow flag from preferences on every tap, because it may have been stored
		// since onCreate cached it.
		case R.id.attention_top_tv:
			SharedPreferences lovegzPrefs = getSharedPreferences("lovegz",
					MODE_PRIVATE);
			attention = lovegzPrefs.getString(uuid + "_" + tuid, "0");

			if (attention.equals("1")) {
				Toast.makeText(UserDetailActivity1.this, "您已经关注过该用户了", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			opType = "3";
			followUser();
			break;

		// greet_top_tv and greet_ll run the same steps: require tuid, refuse when greeted is "1",
		// append "hi4@" plus a timestamp and "#" to the shared action log, then send.
		case R.id.greet_top_tv:
			if (tuid == null) {
				NewToast.makeText(UserDetailActivity1.this, R.drawable.fail, "该用户信息不完整", Toast.LENGTH_SHORT).show();
				return;
			}
			if (greeted.equals("1")) {
				NewToast.makeText(UserDetailActivity1.this, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();

				return;

			}
			MyLoveApplication.actionLog.append("hi4@" + CommonUtils.getTimeStamp() + "#");

			sendGreet();

			break;
		case R.id.greet_ll:
			if (tuid == null) {
				NewToast.makeText(UserDetailActivity1.this, R.drawable.fail, "该用户信息不完整", Toast.LENGTH_SHORT).show();
				return;
			}
			if (greeted.equals("1")) {
				NewToast.makeText(UserDetailActivity1.this, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();

				return;

			}
			MyLoveApplication.actionLog.append("hi4@" + CommonUtils.getTimeStamp() + "#");
			sendGreet();
			break;
		case R.id.next_ll:

			// Moves focus to the top layout before the next member loads.
			detailTopLayout.setFocusable(true);
			detailTopLayout.setFocusableInTouchMode(true);
			detailTopLayout.requestFocus();
			detailTopLayout.requestFocusFromTouch();
			if (galleryQueue.size() == 0) {
				loadNextUser();
				break;
			}
			// The front item is removed even when it is null or has no tuid; in that case nothing
			// loads and the next tap takes the following item.
			GalleryItem item = galleryQueue.removeFirst();
			if (item != null && item.getTuid() != null) {
				tuid = item.getTuid();
				loadUserInfo();
				loadGiftList();
			}
			break;
		case R.id.ll_iv:
			titleIvLayout.setVisibility(View.GONE);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.userdetail);
		Intent intent = getIntent();
		// tuid is required by every target-specific request, and the chat and greet taps refuse to
		// act while it is null.
		tuid = intent.getStringExtra("tuid");
		fromSource = intent.getStringExtra("from");
		String noticeType = null;
		if (intent.hasExtra("type")) {
			noticeType = intent.getStringExtra("type");
		}
		MyLoveApplication.getInstance().addActivity(this);

		SharedPreferences preference = getSharedPreferences("mylove", MODE_PRIVATE);
		SharedPreferences lovegzPrefs = getSharedPreferences("lovegz",
				MODE_PRIVATE);
		SharedPreferences selectPrefs = getSharedPreferences("select",
				MODE_PRIVATE);
		userSex = selectPrefs.getString("usersex", "1");
		// uuid must be read before submitStat below, which sends it, and before the lovegz key is
		// built from it.
		uuid = preference.getString("uuid", "0");
		if (fromSource.equals("notify")) {
			submitStat(noticeType);

		}
		attention = lovegzPrefs.getString(uuid + "_" + tuid, "0");
		regWay = preference.getString("regWay", "1");
		myFaceUrl = preference.getString("face_url", "");
		// Views are bound and the databases created before loadUserInfo issues the first request.
		bindViews();
		chatDb = new ChatDatabase(this);
		listDb = new ListDatabase(this);
		loadUserInfo();

	}

	@Override
	protected void onDestroy() {
		// Dismissing both dialogs here keeps them from outliving the destroyed window, and nulling
		// the fields mirrors hideLoading and hideProgress.
		super.onDestroy();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (loadingDialog2 != null) {
			loadingDialog2.dismiss();
			loadingDialog2 = null;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including returning from another screen, so the gift list is
		// refetched each time the page becomes visible.
		loadGiftList();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so the analytics agent can close the page session it opened.
		MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

}
