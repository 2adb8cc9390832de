/*
 * Shows a square screen with two recommended-user cards, up to three sized banner images, a love
 * list and eight menu tiles. onCreate reads the stored uuid and screen width, binds every view and
 * its click listener in initViews, then starts the network requests for users and banners. Each
 * request passes this activity to its callback. bindUsers and bindBanner then render from userList
 * and bannerList, which the shown code never fills itself. Five loading-dialog slots are opened
 * and closed in pairs by the show and dismiss methods, and onDestroy closes any that are still
 * open.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.LoveItem;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.Session;
import unnamed.SquareUserInfo;
import unnamed.WebApiClient;

/**
 * 广场界面
 */
public class SquareActivity extends Activity {
	private RelativeLayout titlebarGoback;
	private RelativeLayout titlebarRight;
	private TextView titleName;
	private ImageView homeIv;
	private LinearLayout cityLl;
	private LinearLayout nearLl;
	private LinearLayout wifeLl;
	private LinearLayout selectLl;
	private LinearLayout starLl;
	private LinearLayout heartLl;
	private LinearLayout butifulLl;
	private LinearLayout iloveyouLl;

	/**
	 * Views without a suffix belong to the first user card, and views ending in 1 belong to the
	 * second card, as bindUsers wires them.
	 */
	private ImageView squareFaceIv;
	private ImageView squareFaceIv1;

	private TextView squareNameTv;
	private TextView squareNameTv1;
	private TextView squareAddressTv;
	private TextView squareAddressTv1;
	private TextView squareAgeTv;
	private TextView squareAgeTv1;
	private TextView squareHeightTv;
	private TextView squareHeightTv1;
	private TextView squareCityTv;
	private TextView squareCityTv1;
	private TextView squareMarryTv;
	private TextView squareMarryTv1;
	private TextView paidMoreTv;

	private ImageView squareHappy;
	private ImageView squareHappy1;
	ImageView squareTalk;
	ImageView squareTalk1;
	private TextView squareReason;
	private TextView squareReason1;
	/**
	 * Each of these bars is resized in bindBanner to the width of the banner image with the same
	 * number.
	 */
	private RelativeLayout botRel1;
	private RelativeLayout botRel2;
	private RelativeLayout botRel3;
	/**
	 * Wrappers for the optional profile rows, hidden when a value is empty: 1 height, 2 age, 3
	 * city and 4 marriage on the first card, and 5 to 8 the same rows on the second.
	 */
	private LinearLayout linearLayout1;
	private LinearLayout linearLayout2;
	private LinearLayout linearLayout3;
	private LinearLayout linearLayout4;
	private LinearLayout linearLayout5;
	private LinearLayout linearLayout6;
	private LinearLayout linearLayout7;
	private LinearLayout linearLayout8;

	/******************** 爱心榜单 ********************/
	private LinearLayout loveLayout;
	ImageView loveIv1;
	ImageView loveIv2;
	TextView loveTv1;
	TextView loveTv2;
	TextView loveTv3;
	TextView loveTv4;
	TextView loveTv5;
	TextView loveTv6;

	/**
	 * squareIv1 to squareIv3 are sized and loaded in bindBanner; the rest here are only looked up
	 * in initViews.
	 */
	private ImageView squareIv1;
	private ImageView squareIv2;
	private ImageView squareIv3;
	private ImageView squareIv4;
	private ImageView squareIv5;
	private ImageView squareIv6;

	private TextView squareTv1;
	private TextView squareTv2;
	private TextView squareTv3;
	private TextView squareTv4;
	private TextView squareTv5;
	private TextView squareTv6;
	private TextView squareTv7;
	private TextView squareTv8;
	private TextView squareTv9;
	private TextView squareTv10;
	private TextView squareTv11;
	private TextView squareTv12;

	HashMap<String, String> paramMap;
	/**
	 * Each slot holds at most one loading dialog reference; show fills the slot and dismiss clears
	 * it.
	 */
	private Dialog firstDialog;
	private Dialog secondDialog;
	private Dialog thirdDialog;
	private Dialog fourthDialog;
	private Dialog fifthDialog;

	/**
	 * Width of the default display in pixels, read once in onCreate; bindBanner derives every
	 * banner size from it.
	 */
	private int screenWidth;
	/**
	 * Read from the "mylove" preferences under key "uuid", or "0" when absent; it is sent with
	 * every request as the current user's id.
	 */
	private String userUuid;
	HashMap<String, String> extraMap;
	private HashMap<String, Object> extraObjects;
	private HashMap<String, Object> extraObjects2;
	private HashMap<String, String> stringMap;

	HashMap<String, Object> objectMap;
	ArrayList<SquareUserInfo> userList;
	ArrayList<LoveItem> itemList;
	String extraString1;
	String extraString2;
	String extraString3;
	/**
	 * These start at "0" and are overwritten by bindUsers from each card's user; a talk status of
	 * "1" selects the talked icon.
	 */
	String likeStatus1 = "0";
	String talkStatus1 = "0";
	String likeStatus2 = "0";
	String talkStatus2 = "0";
	String extraString4;

	private final int index0 = 0;
	private final int index1 = 1;
	private final int index2 = 2;
	private final int index3 = 3;
	private final int index4 = 4;
	private final int index5 = 5;
	private final int index6 = 6;
	private final int index7 = 7;
	private final int index8 = 8;
	private final int index9 = 9;
	private final int index10 = 10;
	private final int index11 = 11;
	private final int index12 = 12;
	private final int index13 = 13;
	private final int index14 = 14;
	private final int index15 = 15;
	private final int index16 = 16;
	private final int index17 = 17;
	private final int index18 = 18;
	private final int index19 = 19;
	private final int index20 = 20;

	/********************** banner ***********************/
	ArrayList<Session> bannerList = new ArrayList<Session>();

	Handler handler = new SquareHandler(this);

	/**
	 * 加载界面组件
	 */
	private void initViews() {
		// Every lookup relies on setContentView having loaded R.layout.square first; an id missing
		// from that layout leaves its field null.
		titlebarGoback = (RelativeLayout) findViewById(R.id.titlebar_goback);
		titlebarRight = (RelativeLayout) findViewById(R.id.titlebar_right);
		titleName = (TextView) findViewById(R.id.id_title_name);
		homeIv = (ImageView) findViewById(R.id.home_iv);
		cityLl = (LinearLayout) findViewById(R.id.city_ll);
		nearLl = (LinearLayout) findViewById(R.id.near_ll);
		wifeLl = (LinearLayout) findViewById(R.id.wife_ll);
		selectLl = (LinearLayout) findViewById(R.id.select_ll);
		starLl = (LinearLayout) findViewById(R.id.star_ll);
		heartLl = (LinearLayout) findViewById(R.id.heart_ll);
		butifulLl = (LinearLayout) findViewById(R.id.butiful_ll);
		iloveyouLl = (LinearLayout) findViewById(R.id.iloveyou_ll);

		squareFaceIv = (ImageView) findViewById(R.id.square_face_iv);
		squareFaceIv1 = (ImageView) findViewById(R.id.square_face_iv1);
		squareNameTv = (TextView) findViewById(R.id.square_name_tv);
		squareNameTv1 = (TextView) findViewById(R.id.square_name_tv1);
		squareAddressTv = (TextView) findViewById(R.id.square_address_tv);
		squareAddressTv1 = (TextView) findViewById(R.id.square_address_tv1);
		squareAgeTv = (TextView) findViewById(R.id.square_age_tv);
		squareAgeTv1 = (TextView) findViewById(R.id.square_age_tv1);
		squareHeightTv = (TextView) findViewById(R.id.square_height_tv);
		squareHeightTv1 = (TextView) findViewById(R.id.square_height_tv1);
		squareCityTv = (TextView) findViewById(R.id.square_city_tv);
		squareCityTv1 = (TextView) findViewById(R.id.square_city_tv1);
		squareMarryTv = (TextView) findViewById(R.id.square_marry_tv);
		squareMarryTv1 = (TextView) findViewById(R.id.square_marry_tv1);

		squareHappy = (ImageView) findViewById(R.id.square_happy);
		squareHappy1 = (ImageView) findViewById(R.id.square_happy1);
		squareTalk = (ImageView) findViewById(R.id.square_talk);
		squareTalk1 = (ImageView) findViewById(R.id.square_talk1);
		squareReason = (TextView) findViewById(R.id.square_reason);
		squareReason1 = (TextView) findViewById(R.id.square_reason1);

		squareIv1 = (ImageView) findViewById(R.id.square_iv1);
		squareIv2 = (ImageView) findViewById(R.id.square_iv2);
		squareIv3 = (ImageView) findViewById(R.id.square_iv3);
		squareIv4 = (ImageView) findViewById(R.id.square_iv4);
		squareIv5 = (ImageView) findViewById(R.id.square_iv5);
		squareIv6 = (ImageView) findViewById(R.id.square_iv6);

		squareTv1 = (TextView) findViewById(R.id.square_tv1);
		squareTv2 = (TextView) findViewById(R.id.square_tv2);
		squareTv3 = (TextView) findViewById(R.id.square_tv3);
		squareTv4 = (TextView) findViewById(R.id.square_tv4);
		squareTv5 = (TextView) findViewById(R.id.square_tv5);
		squareTv6 = (TextView) findViewById(R.id.square_tv6);
		squareTv7 = (TextView) findViewById(R.id.square_tv7);
		squareTv8 = (TextView) findViewById(R.id.square_tv8);
		squareTv9 = (TextView) findViewById(R.id.square_tv9);
		squareTv10 = (TextView) findViewById(R.id.square_tv10);
		squareTv11 = (TextView) findViewById(R.id.square_tv11);
		squareTv12 = (TextView) findViewById(R.id.square_tv12);

		botRel1 = (RelativeLayout) findViewById(R.id.bot_rel1);
		botRel2 = (RelativeLayout) findViewById(R.id.bot_rel2);
		botRel3 = (RelativeLayout) findViewById(R.id.bot_rel3);

		/******************** 爱心榜单 ********************/
		loveLayout = (LinearLayout) findViewById(R.id.love_ll);
		paidMoreTv = (TextView) findViewById(R.id.square_paid_more);
		// Both listeners receive this activity, so they can call back into its methods.
		paidMoreTv.setOnClickListener(new PaidListingFourthListener(this));
		loveLayout.setOnClickListener(new LoveListClickListener(this));
		loveIv1 = (ImageView) findViewById(R.id.love_iv1);
		loveIv2 = (ImageView) findViewById(R.id.love_iv2);
		loveTv1 = (TextView) findViewById(R.id.love_tv1);
		loveTv2 = (TextView) findViewById(R.id.love_tv2);
		loveTv3 = (TextView) findViewById(R.id.love_tv3);
		loveTv4 = (TextView) findViewById(R.id.love_tv4);
		loveTv5 = (TextView) findViewById(R.id.love_tv5);
		loveTv6 = (TextView) findViewById(R.id.love_tv6);

		linearLayout1 = (LinearLayout) findViewById(R.id.ll1);
		linearLayout2 = (LinearLayout) findViewById(R.id.ll2);
		linearLayout3 = (LinearLayout) findViewById(R.id.ll3);
		linearLayout4 = (LinearLayout) findViewById(R.id.ll4);
		linearLayout5 = (LinearLayout) findViewById(R.id.ll5);
		linearLayout6 = (LinearLayout) findViewById(R.id.ll6);
		linearLayout7 = (LinearLayout) findViewById(R.id.ll7);
		linearLayout8 = (LinearLayout) findViewById(R.id.ll8);

		// The title bar keeps only its title; both corner buttons are removed from layout.
		titleName.setText("广场");
		titlebarRight.setVisibility(View.GONE);
		titlebarGoback.setVisibility(View.GONE);
		// Each of the eight menu tiles gets its own listener object built around this activity.
		cityLl.setOnClickListener(new PaidListingWltyClickListener(this));
		nearLl.setOnClickListener(new NearbyClickListener(this));
		wifeLl.setOnClickListener(new BeautifulClickListener(this));
		selectLl.setOnClickListener(new BeautifulDirectClickListener(this));
		starLl.setOnClickListener(new XzppComingSoonListener(this));
		heartLl.setOnClickListener(new XylxComingSoonListener(this));
		butifulLl.setOnClickListener(new MlphComingSoonListener(this));
		iloveyouLl.setOnClickListener(new XfskComingSoonListener(this));
	}

	final void loadImage(ImageView imageView, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. The moren drawable stands
		// in while loading, for an empty url and on failure, and results are cached in memory and
		// on disc.
		DisplayImageOptions options =
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Universal Image Loader loads asynchronously and sets the bitmap on the view once it is
		// ready.
		imageLoader.displayImage(url, imageView, options);
	}

	/**
	 * 发起打招呼
	 * 
	 * @param uuid
	 */
	final void requestTalk(String uuid, String type) {
		if (this == null) {
			return;
		}
		// Offline, only a toast is shown and no greeting is sent.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// The request carries app id, version name, own uuid, target uuid and an empty string;
			// GreetCallback2 is given the type so it can act on the reply.
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this),
					userUuid, uuid, "", new GreetCallback2(this, type));
		}
	}

	/**
	 * 加载广场数据
	 */
	final void bindUsers() {
		// Precondition: userList is non-null with at least two entries, or get throws
		// IndexOutOfBoundsException. A null entry simply skips that card.
		SquareUserInfo user1 = userList.get(0);
		if (user1 != null) {
			loadImage(squareFaceIv, user1.getAvatarUrl());
			squareNameTv.setText(user1.getName());
			// Province and city are joined with no separator, so "广东" and "深圳" show as "广东深圳".
			squareAddressTv.setText(user1.getProvince() + user1.getCity());
			// Each optional row is made visible only when its value is non-empty and set to GONE
			// otherwise. For example, age "25" shows "25岁", and height "170" shows "170cm".
			if (!TextUtils.isEmpty(user1.getAge())) {
				squareAgeTv.setText(user1.getAge() + "岁");
				linearLayout2.setVisibility(View.VISIBLE);
			} else {
				linearLayout2.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(user1.getHeight())) {
				squareHeightTv.setText(user1.getHeight() + "cm");
				linearLayout1.setVisibility(View.VISIBLE);
			} else {
				linearLayout1.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(user1.getCity())) {
				squareCityTv.setText(user1.getCity());
				linearLayout3.setVisibility(View.VISIBLE);
			} else {
				linearLayout3.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(user1.getMarriage())) {
				// The stored marriage value is shown through CommonUtils.getMarriageName rather
				// than as raw text.
				squareMarryTv.setText(CommonUtils.getMarriageName(user1.getMarriage()));
				linearLayout4.setVisibility(View.VISIBLE);
			} else {
				linearLayout4.setVisibility(View.GONE);
			}
			squareReason.setText("推荐理由：" + user1.getReason());
			// equals is called on both statuses below, so a null like or talk status throws
			// NullPointerException.
			likeStatus1=user1.getLikeStatus();
			talkStatus1=user1.getTalkStatus();

			if (likeStatus1.equals("1")) {
			}
			// Only the exact string "1" selects the talked icon; any other value shows the plain
			// talk icon.
			if (talkStatus1.equals("1")) {
				squareTalk.setImageResource(R.drawable.talked);
			} else {
				squareTalk.setImageResource(R.drawable.talk);
			}

			// Each listener captures user1, so a tap acts on the user bound here even if userList
			// changes later.
			squareTalk.setOnClickListener(new SayHelloFirstListener(this, user1));
			squareFaceIv.setOnClickListener(new UserDetailFirstListener(this, user1));
		}
		// The second card mirrors the first, using the views with suffix 1 and the rows in
		// linearLayout5 to linearLayout8.
		SquareUserInfo user2 = userList.get(1);
		if (user2 != null) {
			loadImage(squareFaceIv1, user2.getAvatarUrl());
			squareNameTv1.setText(user2.getName());
			squareAddressTv1.setText(user2.getProvince() + user2.getCity());
			if (!TextUtils.isEmpty(user2.getAge())) {
				squareAgeTv1.setText(user2.getAge() + "岁");
				linearLayout6.setVisibility(View.VISIBLE);
			} else {
				linearLayout6.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(user2.getHeight())) {
				squareHeightTv1.setText(user2.getHeight() + "cm");
				linearLayout5.setVisibility(View.VISIBLE);
			} else {
				linearLayout5.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(user2.getCity())) {
				squareCityTv1.setText(user2.getCity());
				linearLayout7.setVisibility(View.VISIBLE);
			} else {
				linearLayout7.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(user2.getMarriage())) {
				squareMarryTv1.setText(CommonUtils.getMarriageName(user2.getMarriage()));
				linearLayout8.setVisibility(View.VISIBLE);
			} else {
				linearLayout8.setVisibility(View.GONE);
			}

			squareReason1.setText("推荐理由：" + user2.getReason());
			likeStatus2=user2.getLikeStatus();
			talkStatus2=user2.getTalkStatus();

			if (likeStatus2.equals("1")) {
			}
			if (talkStatus2.equals("1")) {
				squareTalk1.setImageResource(R.drawable.talked);
			} else {
				squareTalk1.setImageResource(R.drawable.talk);
			}
			squareTalk1.setOnClickListener(new SayHelloSecondListener(this, user2));
			squareFaceIv1.setOnClickListener(new UserDetailSecondListener(this, user2));
		}

	}

	/**
	 * 显示banner
	 */
	final void bindBanner() {
		// The checks are nested, so banner n is drawn only when the list has at least n entries.
		// For a width of 1080 px, the first image is 720 by 720 and the others are 360 by 360.
		if (bannerList.size() >= 1) {
			Session banner1 = bannerList.get(0);
			if (banner1 != null) {
				LayoutParams iv_params = squareIv1.getLayoutParams();
				// Multiplying before dividing keeps more precision in integer math: 1001 * 2 / 3
				// gives 667, while 1001 / 3 * 2 gives 666.
				iv_params.height = screenWidth * 2 / 3;
				iv_params.width = screenWidth * 2 / 3;
				squareIv1.setLayoutParams(iv_params);

				LayoutParams re_params = botRel1.getLayoutParams();
				if (this == null) {
					return;
				}
				// The caption bar is 30 dp tall, converted to pixels, and exactly as wide as the
				// image above it.
				re_params.height = CommonUtils.dpToPx(this, 30);
				re_params.width = screenWidth * 2 / 3;
				botRel1.setLayoutParams(re_params);

				loadImage(squareIv1, banner1.getImageUrl());
				// Each banner gets its own listener class, so taps on different banners lead to
				// different handling.
				squareIv1.setOnClickListener(new PaidListingFirstListener(this));
			}

			if (bannerList.size() >= 2) {
				Session banner2 = bannerList.get(1);
				if (banner2 != null) {
					LayoutParams iv_params = squareIv2.getLayoutParams();
					iv_params.height = screenWidth / 3;
					iv_params.width = screenWidth / 3;
					squareIv2.setLayoutParams(iv_params);

					LayoutParams re_params = botRel2.getLayoutParams();
					if (this == null) {
						return;
					}
					re_params.height = CommonUtils.dpToPx(this, 30);
					re_params.width = screenWidth / 3;
					botRel2.setLayoutParams(re_params);

					loadImage(squareIv2, banner2.getImageUrl());
					squareIv2.setOnClickListener(new PaidListingSecondListener(this));
				}

				if (bannerList.size() >= 3) {
					Session banner3 = bannerList.get(2);
					if (banner3 != null) {
						LayoutParams iv_params = squareIv3.getLayoutParams();
						iv_params.height = screenWidth / 3;
						iv_params.width = screenWidth / 3;
						squareIv3.setLayoutParams(iv_params);

						LayoutParams re_params = botRel3.getLayoutParams();
						if (this == null) {
							return;
						}
						re_params.height = CommonUtils.dpToPx(this, 30);
						re_params.width = screenWidth / 3;
						botRel3.setLayoutParams(re_params);

						loadImage(squareIv3, banner3.getImageUrl());
						squareIv3.setOnClickListener(new PaidListingThirdListener(this));
					}
				}
			}
		}
	}

	/**
	 * 加载Banner数据
	 */
	private void loadBannerList() {
		if (this == null) {
			return;
		}
		// Offline, a toast is shown and no banner request is made.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// StrongRecommendCallback receives the reply to this request for app id, version name
			// and uuid.
			PaymentService.getInstance().requestPayInfo(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), userUuid, new StrongRecommendCallback(this));
		}
	}

	/**
	 * 加载广场数据
	 */
	private void loadUserList() {
		if (this == null) {
			return;
		}
		// Skips the requests while the activity is closing, for example when onRestart runs during
		// finish.
		if (this.isFinishing()) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Today's stars go to TodayStarCallback, which fills bannerList; the two user cards to
			// SquareUserListCallback, which fills userList for bindUsers.
			PaymentService.getInstance().requestPaymentsWithFrom(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), userUuid, "2", 1, new TodayStarCallback(this));
			PaymentService.getInstance().requestPayStatus(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), userUuid, new SquareUserListCallback(this));
		}
	}



	/******************** 提示框的显示与关闭 ********************/
	final void showFirstDialog() {
		if (this != null) {
			// Showing again before dismissing overwrites the reference held in this slot.
			firstDialog = CommonUtils.createLoadingDialog(this);
			firstDialog.show();
		}
	}

	final void showSecondDialog() {
		if (this != null) {
			secondDialog = CommonUtils.createLoadingDialog(this);
			secondDialog.show();
		}
	}

	final void showThirdDialog() {
		if (this != null) {
			thirdDialog = CommonUtils.createLoadingDialog(this);
			thirdDialog.show();
		}
	}

	final void showFourthDialog() {
		if (this != null) {
			fourthDialog = CommonUtils.createLoadingDialog(this);
			fourthDialog.show();
		}
	}

	final void showFifthDialog() {
		if (this != null) {
			fifthDialog = CommonUtils.createLoadingDialog(this);
			fifthDialog.show();
		}
	}

	/**
	 * Clearing the slot after dismiss makes a repeated call a no-op.
	 */
	final void dismissFirstDialog() {
		if (firstDialog != null) {
			firstDialog.dismiss();
			firstDialog = null;
		}
	}

	final void dismissSecondDialog() {
		if (secondDialog != null) {
			secondDialog.dismiss();
			secondDialog = null;
		}
	}

	final void dismissThirdDialog() {
		if (thirdDialog != null) {
			thirdDialog.dismiss();
			thirdDialog = null;
		}
	}

	final void dismissFourthDialog() {
		if (fourthDialog != null) {
			fourthDialog.dismiss();
			fourthDialog = null;
		}
	}

	final void dismissFifthDialog() {
		if (fifthDialog != null) {
			fifthDialog.dismiss();
			fifthDialog = null;
		}
	}

	/******************** 生命周期方法 ********************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square);
		// Registers this activity with the application-wide list kept by MyLoveApplication.
		MyLoveApplication.getInstance().addActivity(this);
		userUuid = getSharedPreferences("mylove", MODE_PRIVATE).getString("uuid", "0");
		WindowManager wm = this.getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();// 屏幕宽度
		// The order matters: views are bound before the requests start, so their callbacks find
		// fields already set.
		initViews();
		loadUserList();
		loadBannerList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any loading dialog still showing is dismissed so it does not outlive the activity's
		// window.
		if (firstDialog != null) {
			firstDialog.dismiss();
			firstDialog = null;
		}
		if (secondDialog != null) {
			secondDialog.dismiss();
			secondDialog = null;
		}
		if (thirdDialog != null) {
			thirdDialog.dismiss();
			thirdDialog = null;
		}
		if (fourthDialog != null) {
			fourthDialog.dismiss();
			fourthDialog = null;
		}
		if (fifthDialog != null) {
			fifthDialog.dismiss();
			fifthDialog = null;
		}
	}

	@Override
	public void onPause() {
		// Must stay paired with MobclickAgent.onResume in onResume so each visit is recorded as
		// one span.
		super.onPause();
		// 页面结束
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from a stopped state refreshes only the user cards; banners are loaded once,
		// in onCreate.
		loadUserList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 页面开始
		MobclickAgent.onResume(this);
	}

}
