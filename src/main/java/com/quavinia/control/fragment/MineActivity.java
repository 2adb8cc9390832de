/*
 * Shows the signed-in user's own profile screen, titled "我的空间", and routes each tap on it to
 * another screen. onCreate reads uuid and account from the "mylove" preferences, binds views and
 * listeners in init, then sends a first request through loadUserInfo; onStart sends requestRefresh
 * every time the screen becomes visible. setDatas copies the userinfo record into the views and
 * writes the avatar URL and coin value back to "mylove". Package-private final methods such as
 * setDatas, showLoading and pollImages can be called from helper classes in this package that
 * receive this activity. The poll timer and dialog are released in onStop and onDestroy, the
 * banner timer only in onDestroy.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.AbActivity;
import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.AuthActivity;
import com.quavinia.control.activity.DatingTipsActivity;
import com.quavinia.control.activity.GetMoneyActivity;
import com.quavinia.control.activity.MoreInfoActivity;
import com.quavinia.control.activity.MyGiftDepotActivity;
import com.quavinia.control.activity.MyPicsActivity;
import com.quavinia.control.activity.MyTqActivity1;
import com.quavinia.control.activity.NewInfoActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SelectActivity;
import com.quavinia.control.activity.SetActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.HappyAdapter;
import unnamed.ImageUtils;
import unnamed.ItemSummary;
import unnamed.NetworkUtils;
import unnamed.SettingsRecord;
import unnamed.UserInfo;

public class MineActivity extends Activity implements View.OnClickListener {

	private TextView age;
	private RelativeLayout backLayout, rightLayout;
	private TextView title_name;
	private ImageView home_iv;
	private ImageView image, star0, star1, star2, star3, star4;// 头像,星级图标

	private TextView name, userName, start, flowerNum, tvNum, loveStatus,
			newgift_tv;
	private LinearLayout desLayout, flowerLayout, vipLayout, sexLayout,
			lettersLayout, tqLayout;
	LinearLayout tellWhoSeeMe, jazzyLayout;
	private LinearLayout top_ll, top_ll2;
	ViewPager pager;
	private ImageView sexView, mobileImg, authorityImg, vImg, infoImg;

	private TextView postPic, home;
	private LinearLayout info, moreInfo, myPics, selectFriend,
			buyVip, abLayout, logout, giftDepot, gift_layout, powerLayout,
			sincerityLayout;

	/**
	 * Both values come from the "mylove" preferences in onCreate, and uuid is passed to every
	 * server request in this class.
	 */
	private String account, uuid;
	/**
	 * Poll timer and its task; pollImages creates them only while either is null, and onStop and
	 * onDestroy cancel and null both.
	 */
	private Timer timer;
	private TimerTask task;

	/**
	 * The one progress dialog this screen tracks; setting it back to null after dismissing lets
	 * the null checks in hideLoading, onStop and onDestroy skip a second dismiss.
	 */
	private Dialog m_Dialog;

	private final int FOUR = 4, FIVE = 5, SIX = 6;
	private final int ELEVEN = 11, TWELVE = 12, THIRTEEN = 13, FOURTEEN = 14,
			FIFTEEN = 15, SIXTEEN = 16, SEVENTEEN = 17, EIGHTEEN = 18,
			NINETEEN = 19;
	Bitmap bitmap;
	int pCount, nums;

	File mCurrentPhotoFile, tempFile;
	ArrayList<ItemSummary> dateList;
	ArrayList<UserInfo> listUsers;
	Gallery seeMeGallery;
	HashMap<String, Object> map;
	String tempValue;
	String defaultValue = "";
	HappyAdapter adapter;
	// 用户信息
	SettingsRecord userinfo;
	/**
	 * Starts as "1" and is overwritten by setDatas with the record's getTimezone value, whether or
	 * not that value is "1".
	 */
	String gender = "1";

	Handler handler = new MineHandler(this);

	/**
	 * Resets both counters to 0 on every call, even when the banner timer is already running and
	 * the method returns early. The first run happens at once and then every 6000 ms at a fixed
	 * rate. Only onDestroy cancels this timer, so it keeps running while the screen is stopped.
	 */
	final void startScrollTimer() {
		pCount = 0;
		nums = 0;
		if (m_bannerTimer != null)
			return;
		m_bannerTimer = new Timer();
		MineBannerRotateTask rotateTask = new MineBannerRotateTask(this);
		m_bannerTimer.scheduleAtFixedRate(rotateTask, 0, 6000);
	}

	Timer m_bannerTimer;

	/**
	 * The add_person drawable fills the view while the image loads, when the URL is empty, and
	 * when loading fails. RGB_565 uses two bytes per pixel instead of four, and the result is
	 * cached both in memory and on disc.
	 */
	private void loadImage(ImageView sourceImage, String url) {
		ImageLoader loader = ImageUtils.getImageLoader();
		loader.displayImage(url, sourceImage, new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.add_person)
				.showImageForEmptyUri(R.drawable.add_person)
				.showImageOnFail(R.drawable.add_person).cacheInMemory(true)
				.cacheOnDisc(true).build());
	}

	/**
	 * 设置星级图标
	 * 
	 * @param start
	 */
	private void updateStart(String start) {

		// An empty value or the text "null" keeps level at 0. Any other text that is not a whole
		// number makes Integer.valueOf throw NumberFormatException.
		int level = 0;

		if (!TextUtils.isEmpty(start) && !start.equals("null"))
			level = Integer.valueOf(start);

		// Every star is reset to gray first, so a lower level after a higher one leaves no colored
		// star behind.
		star0.setImageResource(R.drawable.star_gray);
		star1.setImageResource(R.drawable.star_gray);
		star2.setImageResource(R.drawable.star_gray);
		star3.setImageResource(R.drawable.star_gray);
		star4.setImageResource(R.drawable.star_gray);

		// Stars are colored from star0 upward, one per level. For example, "3" colors star0 to
		// star2 and leaves star3 and star4 gray; 0, negative numbers and values above 5 leave all
		// five gray.
		switch (level) {
		case 1:
			star0.setImageResource(R.drawable.star_color);
			break;
		case 2:
			star0.setImageResource(R.drawable.star_color);
			star1.setImageResource(R.drawable.star_color);
			break;
		case 3:
			star0.setImageResource(R.drawable.star_color);
			star1.setImageResource(R.drawable.star_color);
			star2.setImageResource(R.drawable.star_color);
			break;
		case 4:
			star0.setImageResource(R.drawable.star_color);
			star1.setImageResource(R.drawable.star_color);
			star2.setImageResource(R.drawable.star_color);
			star3.setImageResource(R.drawable.star_color);
			break;
		case 5:
			star0.setImageResource(R.drawable.star_color);
			star1.setImageResource(R.drawable.star_color);
			star2.setImageResource(R.drawable.star_color);
			star4.setImageResource(R.drawable.star_color);
			star3.setImageResource(R.drawable.star_color);
			break;
		}

	}

	private void loadUserInfo() {
		if (NetworkUtils.isNetworkAvailable(MineActivity.this)) {
			ApiService.getInstance().syncObjectMap4(
					CommonUtils.getAppId(MineActivity.this),
					CommonUtils.getAppVersionName(MineActivity.this), uuid, "3",
					new MineListLoadCallback(this));
		} else {
			NewToast.makeText(MineActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The first run comes 5000 ms after scheduling and then every 5000 ms. A cancelled
	 * java.util.Timer cannot take new tasks, which is why onStop nulls both fields and the next
	 * call builds a new pair.
	 */
	final void pollImages() {
		// 每5秒执行一次轮询任务
		if (timer == null || task == null) {
			timer = new Timer();
			task = new MinePollTask(this);
			try {
				timer.schedule(task, 5000, 5000);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	final void setDatas() {

		title_name.setText("我的空间");

		if (userinfo != null) {
			// 头像
			if (TextUtils.isEmpty(userinfo.getNotifyEnabled())) {
				top_ll.setVisibility(View.VISIBLE);
				name.setVisibility(View.GONE);
				loadImage(image, userinfo.getNotifyEnabled());
			} else {
				top_ll.setVisibility(View.GONE);
				name.setVisibility(View.VISIBLE);
				loadImage(image, userinfo.getNotifyEnabled());
			}
			SharedPreferences preferences = getSharedPreferences(
					"mylove", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// Stores the avatar URL and the coin value in the "mylove" preferences that the rest
			// of the app also reads.
			editor.putString("face_url", userinfo.getNotifyEnabled());
			editor.putString("coin", userinfo.getLanguage());
			editor.commit();
			// giftcount is written only when the gift depot is opened. The new-gift badge shows
			// while the server's getVersion differs from the stored value: stored "3" and server
			// "5" shows it, and opening the depot stores "5" and hides it. With nothing stored the
			// badge stays hidden, and getVersion must not be null once a value has been stored.
			String giftCount = preferences.getString("giftcount", null);
			if (giftCount != null) {
				if (!userinfo.getVersion().equals(giftCount)) {
					newgift_tv.setVisibility(View.VISIBLE);
				} else {
					newgift_tv.setVisibility(View.GONE);
				}
			} else {
				newgift_tv.setVisibility(View.GONE);
			}

			name.setText(userinfo.getSoundEnabled());
			start.setText(userinfo.getPinCode() + "天");
			age.setText(userinfo.getStartPage() + "岁");
			updateStart(userinfo.getLastUpdated());
			// Only "1" picks the male icon and the blue background; an empty, null or any other
			// value picks the female icon and the red one.
			if (!TextUtils.isEmpty(userinfo.getTimezone())
					&& userinfo.getTimezone().equals("1")) {
				gender = userinfo.getTimezone();
				sexView.setImageResource(R.drawable.male_pic);
				sexLayout
						.setBackgroundResource(R.drawable.home_item_blue_bg);
			} else {
				gender = userinfo.getTimezone();
				sexView.setImageResource(R.drawable.female_pic);
				sexLayout
						.setBackgroundResource(R.drawable.home_item_red_bg);
			}

			if (TextUtils.isEmpty(userinfo.getLanguage())) {
				flowerNum.setText("0爱币");
			} else {
				flowerNum.setText(userinfo.getLanguage() + "爱币");
			}
			// These equals calls run on the getter results directly, so each getter must return
			// non-null here. The value "2" lights the mobile, authority and V icons, and "1"
			// lights the info icon.
			if (userinfo.getLockTimeout().equals("2")) {
				mobileImg.setImageResource(R.drawable.mobile_light);
			} else {
				mobileImg.setImageResource(R.drawable.mobile_gray);
			}
			if (userinfo.getWifiOnly().equals("2")) {
				authorityImg.setImageResource(R.drawable.authority_light);
			} else {
				authorityImg.setImageResource(R.drawable.authority_gray);
			}
			if (userinfo.getDarkMode().equals("2")) {
				vImg.setImageResource(R.drawable.v_light);
			} else {
				vImg.setImageResource(R.drawable.v_gray);
			}
			if (userinfo.getLogLevel().equals("1")) {
				infoImg.setImageResource(R.drawable.info_light);
			} else {
				infoImg.setImageResource(R.drawable.info_gray);
			}

			// Empty values show "0天" rather than a bare suffix, the same way the coin text falls
			// back to "0爱币".
			if (TextUtils.isEmpty(userinfo.getProxyPort())) {
				tvNum.setText("0天");
			} else {
				tvNum.setText(userinfo.getProxyPort() + "天");
			}

		}

	}

	private void init() {

		// Every findViewById here needs setContentView(R.layout.mine) to have run first, which
		// onCreate ensures by calling init afterwards.
		age = (TextView) findViewById(R.id.age);

		backLayout = (RelativeLayout) findViewById(R.id.titlebar_goback);
		rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
		title_name = (TextView) findViewById(R.id.id_title_name);
		home_iv = (ImageView) findViewById(R.id.home_iv);
		image = (ImageView) findViewById(R.id.maine_top_iv);
		name = (TextView) findViewById(R.id.mine_top_name_tv);
		userName = (TextView) findViewById(R.id.mine_top_account_tv);
		sexView = (ImageView) findViewById(R.id.sex);
		sexLayout = (LinearLayout) findViewById(R.id.ll3);
		tellWhoSeeMe = (LinearLayout) findViewById(R.id.ll1);
		lettersLayout = (LinearLayout) findViewById(R.id.letters);
		tqLayout = (LinearLayout) findViewById(R.id.tq);
		jazzyLayout = (LinearLayout) findViewById(R.id.ll_jazzy);
		pager = (ViewPager) findViewById(R.id.gallery);
		top_ll = (LinearLayout) findViewById(R.id.mine_top_ll);
		top_ll2 = (LinearLayout) findViewById(R.id.mine_top_ll2);
		star0 = (ImageView) findViewById(R.id.iv5);
		star1 = (ImageView) findViewById(R.id.iv6);
		star2 = (ImageView) findViewById(R.id.iv7);
		star3 = (ImageView) findViewById(R.id.iv8);
		star4 = (ImageView) findViewById(R.id.iv9);

		desLayout = (LinearLayout) findViewById(R.id.mine_top_des_ll);
		flowerLayout = (LinearLayout) findViewById(R.id.mine_top_flower_ll);
		vipLayout = (LinearLayout) findViewById(R.id.mine_top_vip_ll);
		start = (TextView) findViewById(R.id.mine_top_des_tv);
		flowerNum = (TextView) findViewById(R.id.mine_top_flower_tv);
		tvNum = (TextView) findViewById(R.id.mine_top_vip_tv);
		newgift_tv = (TextView) findViewById(R.id.tv_newgift);

		gift_layout = (LinearLayout) findViewById(R.id.mygift);
		gift_layout.setOnClickListener(new OpenGiftClickListener(this));

		seeMeGallery = (Gallery) findViewById(R.id.mine_see_gallery);

		postPic = (TextView) findViewById(R.id.tv1);
		home = (TextView) findViewById(R.id.tv2);
		info = (LinearLayout) findViewById(R.id.tv3);
		moreInfo = (LinearLayout) findViewById(R.id.tv4);
		myPics = (LinearLayout) findViewById(R.id.tv5);
		selectFriend = (LinearLayout) findViewById(R.id.tv6);
		buyVip = (LinearLayout) findViewById(R.id.tv7);
		abLayout = (LinearLayout) findViewById(R.id.tv8);
		logout = (LinearLayout) findViewById(R.id.tv9);

		vImg = (ImageView) findViewById(R.id.iv1);
		infoImg = (ImageView) findViewById(R.id.iv2);
		authorityImg = (ImageView) findViewById(R.id.iv3);
		mobileImg = (ImageView) findViewById(R.id.iv4);

		loveStatus = (TextView) findViewById(R.id.love_tv);
		giftDepot = (LinearLayout) findViewById(R.id.ll_mygiftdepot);
		powerLayout = (LinearLayout) findViewById(R.id.tv_hi_set);
		powerLayout.setOnClickListener(new OpenAdlyClickListener(this));

		sincerityLayout = (LinearLayout) findViewById(R.id.tv_sincerity);

		// The back button in the title bar is hidden and the right-hand title bar area is shown.
		backLayout.setVisibility(View.GONE);
		rightLayout.setVisibility(View.VISIBLE);

		seeMeGallery.setOnItemClickListener(new UserItemClickListener3(this));

		onClickListener();

		if (this != null) {
			// The adapter is built with this activity and attached to the gallery whose item
			// clicks go to UserItemClickListener3. The account name shown comes from preferences
			// and is an empty string if none was saved.
			adapter = new HappyAdapter(this);
			seeMeGallery.setAdapter(adapter);
			userName.setText(account);
		}

	}

	/**
	 * Routes taps on these views to onClick. The gift, power and gallery views get their own
	 * listener objects in init instead.
	 */
	private void onClickListener() {
		image.setOnClickListener(this);
		home_iv.setOnClickListener(this);
		name.setOnClickListener(this);
		desLayout.setOnClickListener(this);
		flowerLayout.setOnClickListener(this);
		vipLayout.setOnClickListener(this);
		postPic.setOnClickListener(this);
		home.setOnClickListener(this);
		info.setOnClickListener(this);
		moreInfo.setOnClickListener(this);
		myPics.setOnClickListener(this);
		selectFriend.setOnClickListener(this);
		buyVip.setOnClickListener(this);
		abLayout.setOnClickListener(this);
		logout.setOnClickListener(this);
		loveStatus.setOnClickListener(this);
		sincerityLayout.setOnClickListener(this);
		lettersLayout.setOnClickListener(this);
		tqLayout.setOnClickListener(this);
		giftDepot.setOnClickListener(this);
		findViewById(R.id.tv_auth).setOnClickListener(this);
		findViewById(R.id.tv_getmoney).setOnClickListener(this);
	}

	// 请求刷新用户信息
	private void requestRefresh() {
		if (this != null) {
			// Shows a short toast and sends nothing when there is no network; loadUserInfo and
			// requestStatus handle this the same way.
			if (NetworkUtils.isNetworkAvailable(this)) {
				ApiService.getInstance().downloadObjectMap3(
						CommonUtils.getAppId(this),
						CommonUtils.getAppVersionName(this), uuid,
						new MineUserInfoCallback(this));
			} else {
				NewToast.makeText(MineActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	private void requestStatus() {
		if (this != null) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				ApiService.getInstance().reportMap3(CommonUtils.getAppId(this),
						CommonUtils.getAppVersionName(this), uuid,
						new MineStatusCallback(this));
			} else {
				NewToast.makeText(MineActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch starts its screen and returns at once. No result is expected back, so any
		// new data is picked up by the requestRefresh that onStart sends when the user comes back.
		switch (v.getId()) {
		case R.id.tv1:// 发布图片
			Intent intent = new Intent(this, PostPicActivity.class);
			intent.putExtra("from", "");
			startActivity(intent);
			break;
		case R.id.tv2:
			if (this != null) {
				Intent intent2 = new Intent(this, MainLoveActivity.class);
				intent2.putExtra("from", "");
				startActivity(intent2);
			}
			break;
		case R.id.tv3:// 个人资料
			if (this != null) {
				startActivity(new Intent(this, NewInfoActivity.class));
			}
			break;
		case R.id.tv4:// 更多资料
			if (this != null) {
				startActivity(new Intent(this, MoreInfoActivity.class));
			}
			break;
		case R.id.home_iv:// 设置
			if (this != null) {
				startActivity(new Intent(this, SetActivity.class));
			}
			break;
		case R.id.tv5:// 我的图片
			if (this != null) {
				startActivity(new Intent(this, MyPicsActivity.class));
			}
			break;
		case R.id.tv6:// 筛选好友
			if (this != null) {
				startActivity(new Intent(this, SelectActivity.class));
			}
			break;
		case R.id.tv7:// Vip中心
			if (this != null) {
				Intent intent3 = new Intent(this, AccountActivity.class);
				intent3.putExtra("from", "23");
				startActivity(intent3);
				// Events are appended to the shared application buffer as name@timestamp#. The top
				// VIP block opens the same screen with the same extra but logs "myvip2", so the
				// two entry points can be told apart.
				MyLoveApplication.eventBuffer.append("myvip1@"
						+ CommonUtils.getTimeStamp() + "#");

			}
			break;
		case R.id.tv8:// AB列表
			if (this != null) {
				Intent intent4 = new Intent(this, AbActivity.class);
				intent4.putExtra("from", "57");
				startActivity(intent4);
				// The top coin block opens the same screen with the same extra but logs "ab"
				// instead of "myab".
				MyLoveApplication.eventBuffer.append("myab@" + CommonUtils.getTimeStamp()
						+ "#");

			}
			break;
		case R.id.tv9:
			if (this != null) {
				// The logout item only sends the status request. Its callback MineStatusCallback
				// handles what happens next.
				requestStatus();
			}
			break;
		case R.id.maine_top_iv:
			Intent intent6 = new Intent(this, PostPicActivity.class);
			intent6.putExtra("from", "");
			startActivity(intent6);
			break;
		case R.id.mine_top_name_tv:
			if (this != null) {
				startActivity(new Intent(this, NewInfoActivity.class));
			}
			break;
		case R.id.love_tv:
			if (this != null) {
				startActivity(new Intent(this, DatingTipsActivity.class));
			}
			break;
		case R.id.mine_top_des_ll:
			if (this != null) {
				Intent intent7 = new Intent(this, PowerActivity.class);
				intent7.putExtra("from", "114");
				startActivity(intent7);
			}
			break;
		case R.id.mine_top_vip_ll:
			if (this != null) {
				Intent intent8 = new Intent(this, AccountActivity.class);
				intent8.putExtra("from", "23");
				startActivity(intent8);
				MyLoveApplication.eventBuffer.append("myvip2@"
						+ CommonUtils.getTimeStamp() + "#");
			}
			break;
		case R.id.mine_top_flower_ll:
			if (this != null) {
				Intent intent5 = new Intent(this, AbActivity.class);
				intent5.putExtra("from", "57");
				startActivity(intent5);
				MyLoveApplication.eventBuffer.append("ab@" + CommonUtils.getTimeStamp()
						+ "#");
			}
			break;
		case R.id.tq:
			startActivity(new Intent(this, MyTqActivity1.class));
			break;
		case R.id.ll_mygiftdepot:
			if (this != null) {
				if (userinfo != null) {
					// giftcount is saved before the depot opens, so the next setDatas finds it
					// equal to getVersion and hides the new-gift badge.
					SharedPreferences.Editor editor = getSharedPreferences(
							"mylove", MODE_PRIVATE).edit();
					editor.putString("giftcount", userinfo.getVersion());
					editor.commit();
				}
				startActivity(new Intent(this, MyGiftDepotActivity.class));
			}
			break;
		case R.id.letters:
			Intent intent9 = new Intent(this, PowerActivity.class);
			intent9.putExtra("from", "114");
			startActivity(intent9);
			break;
		case R.id.tv_sincerity:
			startActivity(new Intent(this, SincerityConfirmActivity.class));
			break;
		case R.id.tv_auth:// 我的认证
			startActivity(new Intent(this, AuthActivity.class));
			break;
		case R.id.tv_getmoney:// 话费领取
			startActivity(new Intent(this, GetMoneyActivity.class));
			break;
		default:
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws an
		// AndroidRuntimeException if this order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences preferences = getSharedPreferences(
				"mylove", MODE_PRIVATE);
		// uuid falls back to "0" and account to an empty string when the user has never been
		// saved.
		uuid = preferences.getString("uuid", "0");
		account = preferences.getString("account", "");
		init();

		// Runs only once per creation, while onStart sends requestRefresh on every start, so a
		// fresh launch sends both requests.
		loadUserInfo();
	}

	@Override
	protected void onDestroy() {
		// onStop usually runs before this, and the null checks make the second round of cancels a
		// no-op. The banner timer is cancelled only here.
		super.onDestroy();

		if (m_bannerTimer != null) {
			m_bannerTimer.cancel();
			m_bannerTimer = null;
		}

		if (m_Dialog != null) {
			m_Dialog.dismiss();
			m_Dialog = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so the Umeng analytics SDK can record the time spent
		// on this screen.
		MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		requestRefresh();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// The poll timer and dialog are released whenever the screen leaves view; pollImages can
		// start a new timer later because both fields are nulled.
		if (m_Dialog != null) {
			m_Dialog.dismiss();
			m_Dialog = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Showing progress
	 */
	final void showLoading() {
		// Skips creating a dialog once the activity is finishing, since showing a dialog on a
		// finishing activity can fail with a window token error.
		if (this == null || isFinishing())
			return;

		// The new dialog replaces whatever m_Dialog held, so hideLoading dismisses only the most
		// recent one.
		m_Dialog = CommonUtils
				.createLoadingDialog(this);
		m_Dialog.show();
	}

	/**
	 * Dismissing progress
	 */
	final void hideLoading() {
		if (m_Dialog != null) {
			m_Dialog.dismiss();
			m_Dialog = null;
		}
	}

	// 确认对话框
	final void showConfirmDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.hf_dialog,
				null);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		// The custom layout is set on the window only after show(), because AlertDialog builds its
		// own content when it is first shown and would replace a view set earlier.
		dialog.show();

		dialog.getWindow().setContentView(layout);
		// Cancel and OK each get a listener holding this activity and the dialog; a tap outside
		// the dialog also closes it.
		layout.findViewById(R.id.dialog_cancle).setOnClickListener(
				new DialogCancelListener(this, dialog));
		layout.findViewById(R.id.dialog_ok).setOnClickListener(
				new DismissDialogListener(this, dialog));
	}
}
