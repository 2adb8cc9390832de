/*
 * Shows a daily screen of recommended profiles two cards at a time and lets the user greet one
 * profile per pair. onCreate picks the pair count from the "from" extra (3 when it is "login", 5
 * otherwise), binds the views and asks PaymentService for twice that many entries. showCards then
 * fills both cards from the flat recommendList, or opens MainLoveActivity when the list is missing
 * or has the wrong size. A tap on a card's avatar or greet button sends a greeting through
 * WebApiClient, locks both greet buttons, animates the card and starts a one-second Timer. Skip,
 * back and a list of the wrong size all open MainLoveActivity and finish this screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.RoundAngleImageView2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import unnamed.ApiService;
import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.GalleryItem;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.RemoteDataService;
import unnamed.WebApiClient;

/**
 * Acts as its own click listener for both avatars and both greet buttons, so onClick tells them
 * apart by view id.
 */
public class NewSelectOneActivity extends Activity implements View.OnClickListener {
	private ImageView greetImage1, greetImage2;
    private TextView titleText, decText, skipText, countText;
    private LinearLayout backLayout;
    private TextView nameText1, ageText1, heightText1, addressText1;
	private RoundAngleImageView2 avatarImage1, avatarImage2;
	private TextView nameText2, ageText2, heightText2, addressText2;
    private LinearLayout cardLayout1, cardLayout2;
	private ImageView skipImage;
	/**
	 * Read from the "mylove" preferences in onCreate and empty if never saved; it is passed with
	 * every greeting, list request and selection submit.
	 */
	String userUuid;
	private HashMap<String, String> headerMap;

	private final int msgCode0 = 0;
	private final int msgCode1 = 1;
	private final int msgCode2 = 2;
	private final int msgCode3 = 3;
	private final int msgCode4 = 4;
	private final int msgCode5 = 5;
	private final int msgCode6 = 6;
	private final int msgCode7 = 7;
	private final int msgCode8 = 8;
	private final int msgCode9 = 9;
	private final int msgCode10 = 10;
	private Dialog loadingDialog;
	private String greetingText = "";
	/**
	 * Id of the profile most recently greeted, copied from targetId1 or targetId2 in onClick.
	 */
	String chosenId = "";
	String remark = "";
	String spareText1, spareText2;
	/**
	 * Ids of the profiles on the left and right card, rewritten by showCards each time a new pair
	 * is displayed.
	 */
	private String targetId1, targetId2;
	private String spareText3, spareText4;
	String[] nicknames = new String[] { "\u7231\u7b11\u7684\u5c0f\u874c\u86aa", "\u5feb\u4e50\u5c0f\u96ea\u4eba",
			"\u5446\u840c\u7c89\u8721\u70db", "\u50bb\u50bb\u7684\u5c0f\u6eaa\u6d41",
			"\u5fe7\u90c1\u7684\u86cb\u631e", "\u5996\u8273\u7684\u5c0f\u523a\u732c",
			"\u9189\u91ba\u91ba\u7684\u68d2\u68d2\u7cd6", "\u7231\u8ff7\u8def\u7684\u997c\u5e72",
			"\u72af\u8ff7\u7cca\u7684\u7f8e\u77b3", "\u4f1a\u6492\u5a07\u7684\u82b1\u5377",
			"\u8fd8\u5355\u8eab\u7684\u6c7d\u6c34", "\u5fae\u7b11\u7684\u776b\u6bdb",
			"\u67d4\u7f8e\u7684\u88d9\u5b50", "\u6d41\u6cea\u7684\u6a59\u5b50", "\u77e5\u6027\u5c0f\u5973\u5b50",
			"\u7231\u5520\u53e8\u7684\u8461\u8404", "\u5982\u82b1\u4f3c\u7389\u7684\u5c0f\u9e1f",
			"\u9ad8\u96c5\u7684\u67e0\u6aac", "\u82d7\u6761\u7684\u6307\u7532\u6cb9",
			"\u4e0a\u81ea\u4e60\u7684\u9ea6\u7247", "\u4efb\u6027\u7684\u5c0f\u5154\u5b50",
			"\u60f3\u604b\u7231\u7684\u624b\u5957", "\u6708\u7403\u4e0a\u7684\u5c0f\u8774\u8776",
			"\u7b11\u70b9\u4f4e\u7684\u767e\u5408\u82b1", "\u60f3\u54ed\u7684\u5c0f\u9e3d\u5b50",
			"\u6587\u9759\u7684\u5c0f\u732b\u54aa", "\u80cc\u5355\u8bcd\u7684\u68c9\u82b1\u7cd6",
			"\u82ac\u82b3\u7684\u9999\u69df", "\u6cb3\u4e1c\u72ee\u543c\u7684\u5f31\u5973\u5b50",
			"Wo\u597d\u671f\u5f85", "\u8fd9\u65e0\u6307\u671b\u7684\u7231",
			"\u5c0f\u817c\u8146\u25a1\u4e0d\u662f\u9519", "\u8f7b\u63cf\u6de1\u5199\u8bc9\u4eba\u751f",
			"\u773c\u77b3\u4e2d\u4ec5\u5269\u82cd\u767d", "Aries\u6c14\u8d28", "Sily\u5c0f\u6674\u5929", "HEY1",
			"\u8d35\u4eba\u8bf1\u60d1", "\u5fc3\u52a8\u5219\u75db", "Oath", "\u5b89\u5206Moon",
			"\u897f\u74dc\u590f\u4e86\u590f\u5929", "\u8bb8\u4f60\u4e09\u751f\u77f3",
			"\u4eba\u751f\u5982\u620f\u5168\u51ed\u6f14\u6280", "\u5fcd\u5c06\u7ea2\u5c18\u5165\u7b97\u7b79",
			"\u8102\u80aa\u592a\u7231\u6211", "\u8ff7\u5931\u5728\u524d\u65b9\u7684\u8def",
			"\u8f6c\u4e16\u77ac\u95f4\u7686\u4e91\u70df", "\u98ce\u8d77\u65f6\u821e\u52a8",
			"\u7626\u7684\u53ea\u5269\u4e0b\u8089\u4e86", "\u5927\u5927\u54a7\u54a7\u5973\u6c49\u5b50",
			"\u7c89\u9171\u840c\u54d2\u53ef\u7231\u67da", "\u4e3a\u4f60\u503e\u9759\u7e41\u534e",
			"\u601d\u5ff5\u7684\u4f9d\u9644\u4f53", "\u776b\u6bdb\u4e0a\u7684\u6cea\u73e0",
			"\u6708\u5149\u4e0b\u7684\u8ff7\u832b", "\u5b88\u4e00\u4efd\u6267\u7740",
			"\u5fc3\u4e00\u591c\u9593\u84bc\u8001", "\u653e\u68c4\u5f8c\u7684\u5fc3\u75bc",
			"\u6536\u63fd\u56de\u5fc6\u8981\u591a\u4e45", "\u82b1\u843d\u51cb\u96f6\u7ea2\u5be5\u843d", "Sandm",
			"\u65e7\u68a6\u989c", "\u5fc3\u75db\u65f6\uff0c\u7231\u624d\u771f",
			"\u4efb\u6027\u7684\u5c0f\u751c\u74dc", "\u9ed1\u4e1d\u889c\u841d\u8389\u63a7" };

	String[] taglines = new String[] { "\u5b8c\u7f8e\u7684\u9ed1\u6846\u773c\u955c", "\u53d1\u8d22\u7684\u677f\u6817",
			"\u673a\u7075\u7684\u4e4c\u9f99\u8336", "\u7231\u5531\u6b4c\u7684\u7206\u7c73\u82b1",
			"\u5174\u594b\u7684\u9e21\u86cb\u9762", "\u5e74\u8f7b\u6709\u4e3a\u7684\u8292\u679c",
			"\u5fe7\u90c1\u7684\u673a\u5668\u732b", "\u777f\u667a\u7684\u6cb9\u6761",
			"\u6210\u719f\u7684\u82e6\u74dc", "\u516b\u5757\u8179\u808c\u7684\u80e1\u841d\u535c",
			"\u4e56\u4e56\u7684\u624b\u672f\u5200", "\u72af\u50bb\u7684\u9762\u5305",
			"\u8fd1\u89c6\u7684\u4f5c\u4e1a\u672c", "\u521a\u6bc5\u7684\u9a6c\u514b\u676f",
			"\u82f1\u52c7\u65e0\u6bd4\u7684\u786c\u5e01", "\u7709\u6bdb\u7c97\u7684\u677e\u6811",
			"\u7761\u4e0d\u7740\u7684\u8c46\u82bd", "\u6363\u86cb\u7684\u51c9\u8336",
			"\u98de\u5954\u7684\u4eba\u5b57\u62d6", "\u50b2\u89c6\u4f17\u751f\u7684\u6591\u9a6c",
			"\u81f3\u4eca\u5355\u8eab\u7684\u897f\u88c5", "\u5fae\u91ba\u7684\u767d\u5f00\u6c34",
			"\u73a9\u624b\u673a\u7684\u9ec4\u74dc", "\u4e0d\u7f81\u7684\u5496\u5561\u8c46",
			"\u9500\u9b42\u7684\u5927\u6d77", "\u6f6e\u6c14\u84ec\u52c3\u7684\u9886\u5e26",
			"\u6253\u9171\u6cb9\u7684\u76ae\u86cb", "\u7559\u80e1\u5b50\u7684\u7ea2\u85af",
			"\u7231\u642d\u8baa\u7684\u663e\u793a\u5668", "\u5a01\u98ce\u51db\u51db\u7684\u98ce\u8863",
			"\u8fd8\u5355\u8eab\u7684\u5c0f\u9a6c\u9a79", "\u5584\u826f\u7684\u5927\u7070\u72fc",
			"\u60f3\u8868\u767d\u7684\u6a59\u5b50", "\u5f88\u62c9\u98ce\u7684\u94c1\u677f\u70e7",
			"\u7231\u5065\u8eab\u7684\u5315\u9996", "\u7231\u8fd0\u52a8\u7684\u5c0f\u9f99\u5934",
			"\u4e2a\u6027\u7684\u6ed1\u677f\u978b", "\u8e22\u8db3\u7403\u7684\u676f\u5b50",
			"\u88ab\u5543\u5f2f\u7684\u6708\u4eae", "\u9189\u770b\u7ea2\u5c18\u6d6e\u534e",
			"\u6df1\u77e5\u4f60\u662f\u68a6", "\u4e3b\u5e2d\u5938\u6211\u957f\u5f97\u5e05",
			"\u81f4\u547d\u7684\u66a7\u6627", "\u5b88\u4e00\u5ea7\u5b64\u57ce", "\u9152\u8bdd\u9189\u4eba\u5fc3",
			"Wo\u597d\u671f\u5f85", "Story\uff01\u5267\u7ec8", "\u7231\u60c5\u7684\u7ecf\u7eac\u7ebf",
			"\u627e\u5bfb\u4f60\u7684\u8db3\u8ff9\u221e", "\u7a7a\u57ce\u4f4f\u7740\u9897\u7a7a\u5fc3",
			"\u4e3a\u4f60\u72ec\u5531\u504f\u7231", "\u5c0f\u4f19\u7a33\u4f4f\u67b6",
			"\u53fc\u7740\u68d2\u68d2\u7cd6\u593a\u5929\u4e0b", "\u6467\u6bc1Easy",
			"\u5047\u8bbe\uff0c\u7eaf\u94f6\u94ef", "\u6212\u4e0d\u6389\u7684\u7ea0\u7ed3",
			"\u5728\u80f8\u53e3\u7684\u5c01\u5370", "\u6f5b\u610f\u8b58\u7684\u653e\u7e31",
			"\u90a3\u719f\u6089d2\u58f0\u97f3" };
	/**
	 * Flat list in which entries 2k and 2k+1 form pair k; showCards reads it only when it holds
	 * exactly pairCount * 2 items.
	 */
	ArrayList<GalleryItem> recommendList;
	Timer countdownTimer;
	/**
	 * Shown in countText, and onClick sends a greeting only while it is at least 1; onCreate
	 * starts it equal to pairCount.
	 */
	int remainingCount;
	/**
	 * Number of card pairs for this visit: 3 when opened with from "login", otherwise 5;
	 * loadRecommendList asks for twice this many profiles.
	 */
	private int pairCount;
	/**
	 * times counts the pairs still to show, so the pair index is pairCount - times. With pairCount
	 * 5, times 5 shows entries 0 and 1, and times 1 shows entries 8 and 9. A times of 0 or less
	 * leaves the screen unchanged.
	 */
	protected void showCards(int times) {
		if (times > 0) {
			// A null list or a size other than pairCount * 2 leads to the else branch, which
			// leaves for the main screen instead of indexing past the list.
			if (recommendList != null && recommendList.size() == pairCount * 2) {
				countText.setText(remainingCount + "");
				// Greet buttons are re-enabled only here, which lifts the lock that onClick sets
				// after a greeting.
				greetImage1.setClickable(true);
				greetImage2.setClickable(true);
				// Left card index is pairCount * 2 - times * 2; for pairCount 3 and times 2 that
				// is 6 - 4 = 2.
				targetId1 = recommendList.get(pairCount * 2 - times * 2).getId();
				loadImage(avatarImage1,
						recommendList.get(pairCount * 2 - times * 2).getAvatarUrl());
				nameText1.setText(recommendList.get(pairCount * 2 - times * 2)
						.getNickname());
				// Age and height are set only when present. An empty value clears the view.
				if (!TextUtils.isEmpty(recommendList.get(pairCount * 2 - times
						* 2).getAge())) {
					// The age gets the suffix 岁 and the height below gets "cm"; an empty value
					// clears the old text so a previous pair's data does not remain.
					ageText1.setText(recommendList.get(
							pairCount * 2 - times * 2).getAge()
							+ "岁");
				} else {
					ageText1.setText("");
				}
				if (!TextUtils.isEmpty(recommendList.get(pairCount * 2 - times
						* 2).getHeight())) {
					heightText1.setText(recommendList.get(pairCount * 2 - times
							* 2).getHeight()
							+ "cm");
				} else {
					heightText1.setText("");
				}
				addressText1.setText(recommendList.get(pairCount * 2 - times * 2)
						.getAddress());
				// Right card index is one past the left one; for pairCount 3 and times 2 that is 6
				// + 1 - 4 = 3.
				targetId2 = recommendList.get(pairCount * 2 + 1 - times * 2).getId();
				loadImage(avatarImage2,
						recommendList.get(pairCount * 2 + 1 - times * 2).getAvatarUrl());
				nameText2.setText(recommendList.get(pairCount * 2 + 1 - times
						* 2).getNickname());
				if (!TextUtils.isEmpty(recommendList.get(pairCount * 2 + 1
						- times * 2).getAge())) {
					ageText2.setText(recommendList.get(pairCount * 2 + 1 - times
							* 2).getAge()
							+ "岁");
				} else {
					ageText2.setText("");
				}
				
				if (!TextUtils.isEmpty(recommendList.get(pairCount * 2 + 1 - times
						* 2).getHeight())) {
					heightText2.setText(recommendList.get(pairCount * 2 + 1 - times
							* 2).getHeight()
							+ "cm");
				} else {
					heightText2.setText("");
				}
				addressText2.setText(recommendList.get(pairCount * 2 + 1 - times * 2)
						.getAddress());
				// Resets both greet icons to the normal drawable, because onClick swaps the tapped
				// one to sk_ after a greeting.
				greetImage1.setImageResource(R.drawable.sk);
				greetImage2.setImageResource(R.drawable.sk);
			} else {
				// Both branches open MainLoveActivity with an empty "from" extra and finish, so
				// the user leaves this screen whatever the source.
				if (fromSource.equals("login")) {
					Intent intent = new Intent();
					intent.setClass(NewSelectOneActivity.this,
							MainLoveActivity.class);
					intent.putExtra("from", "");
					startActivity(intent);
					this.finish();
				} else {
					Intent intent = new Intent();
					intent.setClass(NewSelectOneActivity.this,
							MainLoveActivity.class);
					intent.putExtra("from", "");
					startActivity(intent);
					this.finish();
				}
			}
		}
	}

	SharedPreferences.Editor prefsEditor;

	ChatDatabase viewHelper;
	HashMap<String, Object> paramMap;
	HashMap<String, String> extraParams;
	private TextView descText;
	Animation shaker;
	ScaleAnimation anim;
	String fromSource;
	String faceUrl = "";
	ArrayList<String> list;

	/**
	 * Loads the avatar asynchronously through the shared ImageLoader. The moren drawable is shown
	 * while loading, for an empty URL and on failure. RGB_565 uses two bytes per pixel, and the
	 * image is cached in memory and on disk.
	 */
	private void loadImage(ImageView avatar, String urlString) {
		ImageLoader loader = ImageUtils.getImageLoader();
		DisplayImageOptions options = (new DisplayImageOptions.Builder())
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		loader.displayImage(urlString, avatar, options);

	}

	/**
	 * Sends no request without a network; otherwise it fetches the given string through
	 * RemoteDataService, handing the result to StringNoOpCallback.
	 */
	final void loadProfile(String resultString) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			
		} else {
			RemoteDataService.getInstance().fetchString(resultString,
					new StringNoOpCallback(NewSelectOneActivity.this));
		}
	}

    /**
     * Must run after setContentView in onCreate, since every lookup is by id in the selectone
     * layout. It shows the skip text with its own listener and hides the back bar and skip image.
     */
    private void bindViews() {
        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        titleText = (TextView) findViewById(R.id.id_title_name);
        decText = (TextView) findViewById(R.id.dec);
        skipText = (TextView) findViewById(R.id.login_tv);
        skipText.setVisibility(View.VISIBLE);
        skipText.setText("跳过");
        countText = (TextView) findViewById(R.id.count_tv);
        avatarImage1 = (RoundAngleImageView2) findViewById(R.id.select_iv1);
        nameText1 = (TextView) findViewById(R.id.select_name1);
        ageText1 = (TextView) findViewById(R.id.select_age1);
        heightText1 = (TextView) findViewById(R.id.select_height1);
        addressText1 = (TextView) findViewById(R.id.select_address1);
        greetImage1 = (ImageView) findViewById(R.id.select_ll1);
        avatarImage2 = (RoundAngleImageView2) findViewById(R.id.select_iv2);
        nameText2 = (TextView) findViewById(R.id.select_name2);
        ageText2 = (TextView) findViewById(R.id.select_age2);
        heightText2 = (TextView) findViewById(R.id.select_height2);
        addressText2 = (TextView) findViewById(R.id.select_address2);
        greetImage2 = (ImageView) findViewById(R.id.select_ll2);
        cardLayout1 = (LinearLayout) findViewById(R.id.ll1);
        cardLayout2 = (LinearLayout) findViewById(R.id.ll2);
        descText = (TextView) findViewById(R.id.tv_desc);
        titleText.setText("每日精选推荐");
        backLayout.setVisibility(View.GONE);
        skipImage = (ImageView) findViewById(R.id.skip);
        skipImage.setVisibility(View.GONE);
        skipText.setOnClickListener(new SkipToMainListener(this));
    }

	/**
	 * Shows a network toast and sends nothing when offline; otherwise it posts the greeting for
	 * the given profile id together with userUuid, with GreetCallback4 handling the reply.
	 */
	private void sendGreeting(String iuuid) {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			String uid = CommonUtils.getAppId(getApplicationContext());
			String token = CommonUtils.getAppVersionName(getApplicationContext());
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(uid, token, userUuid, iuuid,
					"3", new GreetCallback4(this));
		}
	}

    /**
     * All four views route to onClick, but the greet buttons start unclickable, so onClick ignores
     * taps until showCards has filled the first pair.
     */
    private void bindClickListeners() {
        greetImage1.setOnClickListener(this);
        greetImage2.setOnClickListener(this);
        avatarImage1.setOnClickListener(this);
        avatarImage2.setOnClickListener(this);
        greetImage1.setClickable(false);
        greetImage2.setClickable(false);
    }

    /**
     * Requests pairCount * 2 profiles (6 for the login flow, 10 otherwise), which is exactly the
     * size showCards accepts. Without a network only a toast appears and the cards stay empty.
     */
    private void loadRecommendList() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            String uid = CommonUtils.getAppId(this);
            String token = CommonUtils.getAppVersionName(this);
            PaymentService.getInstance().requestPaymentsByAmount(uid, token, userUuid, pairCount * 2, new StrongRecommendCallback(this));
        }
    }
	/**
	 * Created with this activity; message handling lives in SelectOneHandler.
	 */
	Handler viewHandler = new SelectOneHandler(this);

	/**
	 * Only remark, the value "1", and the saved "locdetail" preference are filled in. Every other
	 * positional argument is an empty string, so the argument order must match fetchMap37
	 * exactly.
	 */
	final void submitSelection() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) { // 网络判断
			NewToast.makeText(NewSelectOneActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// Reads "locdetail" from the same "mylove" preferences file that onCreate uses,
			// falling back to an empty string.
			ApiService.getInstance().fetchMap37(CommonUtils.getAppId(getApplicationContext()),
					CommonUtils.getAppVersionName(getApplicationContext()),
					userUuid, "", "", "", remark,
					"", "", "", "", "", "", "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "",
					"1",
					"", "", "", "", "", "", "",
					getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("locdetail", ""),
					new NicknameEditCallback(NewSelectOneActivity.this));
		}
	}

	/**
	 * Skips the dialog while the activity is finishing, since showing a dialog on a window that is
	 * going away fails.
	 */
	final void showLoading() {
		if (NewSelectOneActivity.this == null || isFinishing()) {
			return;
		}
		loadingDialog = CommonUtils.createLoadingDialog(NewSelectOneActivity.this);
		loadingDialog.show();
	}

	/**
	 * Clearing the field makes repeated calls harmless and lets onDestroy tell whether a dialog is
	 * still open.
	 */
	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Each call creates a new Timer that first fires after one second and then every second. Any
	 * previous timer is cancelled first. onClick makes greet buttons unclickable before calling
	 * this, so a single tap starts only one timer per pair.
	 */
	private void startCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		countdownTimer = new Timer();
		MessageTimerTask timerTask = new MessageTimerTask(this);
		countdownTimer.schedule(timerTask, 1000, 1000);
	}
	
	/**
	 * Leaves decText unchanged when list is null or empty; otherwise nextInt(size) gives an index
	 * from 0 to size - 1.
	 */
	public void showRandomTip() {
		if (list != null&& list.size() > 0) {
			Random random = new Random();
			int index = random.nextInt(list.size());
			decText.setText(list.get(index));
		}
	}
	
	/**
	 * Moves the view up to 10 pixels right and down, with CycleInterpolator(30) repeating the
	 * motion 30 times within the 1000 ms run, about 33 ms per cycle.
	 */
	public void shakeView(ImageView skipimage) {
		shaker = new TranslateAnimation(0, 10, 0, 10);
		shaker.setInterpolator(new CycleInterpolator(30));
		shaker.setDuration(1000);
		skipimage.setAnimation(shaker);
		shaker.startNow();
	}

	/**
	 * The avatar and the greet button of each card behave the same way. Each one is allowed only
	 * while remainingCount is at least 1 and the greet buttons are clickable. Both greet buttons
	 * are disabled until showCards enables them for the next pair, which blocks double greetings.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.select_iv1:
				if (remainingCount >= 1 && greetImage1.isClickable()) {
					// Appends an event record of the form hi3@<timestamp># to the application's
					// shared event buffer before the greeting is sent.
					MyLoveApplication.eventBuffer.append("hi3@"
							+ CommonUtils.getTimeStamp() + "#");
					chosenId = targetId1;
					// The message is built from the name currently shown on the card, so it must
					// run before showCards replaces the pair.
					greetingText = greetingText = "我向" + nameText1.getText().toString() + "打了个招呼";
					//点击招呼之后的处理
					sendGreeting(targetId1);
					greetImage1.setImageResource(R.drawable.sk_);
					// The card is made focusable and given focus before the scale animation starts
					// on it.
					cardLayout1.setFocusable(true); 
					cardLayout1.setFocusableInTouchMode(true); 
					cardLayout1.requestFocus();
					cardLayout1.requestFocusFromTouch();
					playScaleAnimation(cardLayout1);
					// Both buttons are locked before the countdown starts, so a second tap on
					// either card during the countdown fails the isClickable check.
					greetImage1.setClickable(false);
					greetImage2.setClickable(false);
					startCountdown();
				}
				break;
			case R.id.select_iv2:
				if (remainingCount >= 1 && greetImage1.isClickable()) {
					MyLoveApplication.eventBuffer.append("hi3@"
							+ CommonUtils.getTimeStamp() + "#");
					chosenId = targetId2;
					greetingText = greetingText = "我向" + nameText2.getText().toString() + "打了个招呼";
					sendGreeting(targetId2);

					greetImage2.setImageResource(R.drawable.sk_);
					cardLayout2.setFocusable(true); 
					cardLayout2.setFocusableInTouchMode(true); 
					cardLayout2.requestFocus();
					cardLayout2.requestFocusFromTouch();
					playScaleAnimation(cardLayout2);
					greetImage1.setClickable(false);
					greetImage2.setClickable(false);
					startCountdown();
				}
				break;
			case R.id.select_ll1:
				if (remainingCount >= 1 && greetImage1.isClickable()) {
					MyLoveApplication.eventBuffer.append("hi3@"
							+ CommonUtils.getTimeStamp() + "#");
					chosenId = targetId1;
					greetingText = greetingText = "我向" + nameText1.getText().toString() + "打了个招呼";
					sendGreeting(targetId1);
					greetImage1.setImageResource(R.drawable.sk_);
					cardLayout1.setFocusable(true); 
					cardLayout1.setFocusableInTouchMode(true); 
					cardLayout1.requestFocus();
					cardLayout1.requestFocusFromTouch();
					playScaleAnimation(cardLayout1);
					greetImage1.setClickable(false);
					greetImage2.setClickable(false);
					startCountdown();
				}
				break;
			case R.id.select_ll2:
				if (remainingCount >= 1 && greetImage1.isClickable()) {
					MyLoveApplication.eventBuffer.append("hi3@"
							+ CommonUtils.getTimeStamp() + "#");
					chosenId = targetId2;
					greetingText = greetingText = "我向" + nameText2.getText().toString() + "打了个招呼";
					sendGreeting(targetId2);

					greetImage2.setImageResource(R.drawable.sk_);
					cardLayout2.setFocusable(true); 
					cardLayout2.setFocusableInTouchMode(true); 
					cardLayout2.requestFocus();
					cardLayout2.requestFocusFromTouch();
					playScaleAnimation(cardLayout2);
					greetImage1.setClickable(false);
					greetImage2.setClickable(false);
					startCountdown();
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Grows the card from 80% to full size around its centre over 600 ms, speeding up toward the
	 * end. fillAfter is false, so the view keeps its normal size once the animation ends.
	 */
	private void playScaleAnimation(LinearLayout card) {
		anim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(600);
		anim.setFillAfter(false);
		anim.setStartOffset(0);
		anim.setInterpolator(this, android.R.anim.accelerate_interpolator);
		card.setAnimation(anim);
		anim.startNow();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectone);
		// Registers this screen with the application's activity list.
		MyLoveApplication.getInstance().addActivity(this);
		viewHelper = new ChatDatabase(this);

		// userUuid and faceUrl default to empty strings when the preferences were never written.
		SharedPreferences pre = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		prefsEditor = pre.edit();
		userUuid = pre.getString("uuid", "");
		faceUrl = pre.getString("face_url", "");

		Intent intent = getIntent();
		fromSource = intent.getStringExtra("from");
		// Any source other than "login" gets five pairs and the nickname dialog wiring; the login
		// flow gets three pairs.
		if (!fromSource.equals("login")) {
			remainingCount = 5;
			pairCount = 5;

			// The dialog layout is inflated here; its ok button saves the EditText through
			// NicknameSaveListener and cancel uses NoOpClickListener.
			View dview = getLayoutInflater().inflate(
					R.layout.dialog, (ViewGroup) findViewById(R.id.dialog));
			EditText et_1 = (EditText) dview.findViewById(R.id.etname);

			dview.findViewById(R.id.ok).setOnClickListener(
					new NicknameSaveListener(NewSelectOneActivity.this, et_1));

			dview.findViewById(R.id.cancel).setOnClickListener(
					new NoOpClickListener(NewSelectOneActivity.this));
		} else {
			remainingCount = 3;
			pairCount = 3;
		}
		// Views must be bound before listeners are set, and pairCount must be set before
		// loadRecommendList sizes its request.
		bindViews();
		bindClickListeners();
		loadRecommendList();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses any open loading dialog so it is not left attached to the destroyed window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// Cancelling stops the timer thread so no more ticks reach this activity after it is
		// destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					// On back key-down both branches open MainLoveActivity with an empty "from"
					// extra and finish this screen.
					if (fromSource.equals("login")) {
						Intent intent = new Intent();
						intent.setClass(NewSelectOneActivity.this,
								MainLoveActivity.class);
						intent.putExtra("from", "");
						startActivity(intent);
						NewSelectOneActivity.this.finish();
					} else {
						Intent intent = new Intent();
						intent.setClass(NewSelectOneActivity.this,
								MainLoveActivity.class);
						intent.putExtra("from", "");
						startActivity(intent);
						NewSelectOneActivity.this.finish();
					}
					break;
				default:
					break;
			}
		}
		// Returning true for the back key consumes it, so the default back handling does not also
		// close the activity; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume to be called in pairs with the same
		// activity.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Logs a choose@<timestamp># event each time the screen becomes visible.
		MyLoveApplication.eventBuffer.append("choose@"
				+ CommonUtils.getTimeStamp() + "#");
	}


	@Override
	public void onStop() {
		super.onStop();
		// The countdown stops whenever the screen leaves the foreground; the next greeting in
		// onClick starts a fresh timer through startCountdown.
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

}
