/*
 * Shows another member's profile screen and the actions on it. onCreate reads the target id, the
 * launch source and an optional type from the Intent, loads the viewer's id, sex, registration
 * way, avatar URL and the stored follow state from SharedPreferences, and wires every view to a
 * listener object built with this activity. onStart fires three requests for the current targetUid
 * each time the screen becomes visible. Package-private methods such as refreshUserInfo, the
 * request* calls and the dialog builders are meant to be called back by those listener and
 * callback objects. refreshUserInfo draws whatever userInfo holds, showing contact fields in plain
 * text or partly starred.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.HorizontalGallery;
import com.quavinia.control.view.HorizontalGalleryfk;
import com.quavinia.control.view.HorizontalGallerygift;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.Contact;
import unnamed.GalleryItem;
import unnamed.ImageUtils;
import unnamed.ListDatabase;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.PicItem;
import unnamed.RemoteDataService;
import unnamed.UserProfile;
import unnamed.WebApiClient;

/**
 * Keeps the displayed user's state in mutable fields that the helper listener and callback objects
 * read and write through their reference to this activity, so all access is expected on the UI
 * thread.
 */
public class UserDetailActivity2 extends Activity {

	FrameLayout fkLayout;
	private LinearLayout allLayout;
	private Dialog loadingDialog;
	private Dialog waitDialog;

	private ImageView attrImage1, attrImage2, attrImage3, attrImage4,
			attrImage5;

	ImageView moreGetImage;
	TextView fkNumTv;
	private TextView nameTv; // 名字
	String targetUid; // 目标用户id
	private CircleImageView faceImage;

	private TextView tagTv1; // 标签1
	private TextView tagTv2; // 标签2
	private TextView tagTv3; // 标签3
	private TextView tagTv4; // 标签4

	private ImageView ktImage;

	private ImageView getImage; // 向他索要照片
	HorizontalGallery picGallery;

	private TextView ageTv;
	private TextView heightTv;
	private TextView degreeTv;
	private TextView moneyTv;
	private TextView addressTv;
	private TextView marryTv;

	/**
	 * Queue of gallery entries still to visit; onActivityResult takes from the front and switches
	 * targetUid to each entry's uid in turn.
	 */
	LinkedList<GalleryItem> pendingList = new LinkedList<GalleryItem>();

	ArrayList<GalleryItem> photoList;
	ArrayList<Contact> giftInfoList;
	ArrayList<PicItem> picInfoList;
	UserProfile userInfo;

	LinearLayout moreInfoLayout;
	private RelativeLayout relLine;
	TextView moreTv;
	private TextView loveInfoTv;
	private TextView selectTv;
	TextView numTv;

	private LinearLayout decLayout;
	private LinearLayout decsLayout;

	private TextView decTv;

	private TextView locTv;
	private TextView lastLoginTv;
	private TextView phoneTv;
	private TextView qqTv;
	private TextView wxTv;
	private TextView momoTv;
	private TextView emailTv;
	private TextView deviceTv;

	private LinearLayout firstInfoLayout;
	private LinearLayout secondInfoLayout;

	LinearLayout giftLayout;

	String extraText = "";
	String extraData;
	String remark;
	/**
	 * Read in onCreate from the "lovegz" preferences under the key myUid + "_" + targetUid, so
	 * each viewer and target pair keeps its own value.
	 */
	private String followState;// 本地保存的关系状态，默认 "0"
	private String regWay;
	private String fromSource;
	String sourceType = "";
	/**
	 * Starts at zero and is not changed anywhere in this class.
	 */
	int loadCount = 0;

	private LinearLayout bottomLayout1;
	LinearLayout bottomLayout2;
	private LinearLayout bottomLayout3;
	private LinearLayout bottomLayout4;

	private ImageView getGiftImage;
	HorizontalGallerygift giftGallery;

	/**
	 * Handler tied to this activity instance, so messages posted to it are handled on the main
	 * thread that created the activity.
	 */
	Handler uiHandler = new UserDetailHandler2(this);

	HorizontalGalleryfk mineSeeGallery;

	unnamed.GiftAdapter2 presenter;

	ListDatabase qoHelper;

	private final int codeZero = 0;
	private final int codeOne = 1;
	private final int codeTwo = 2;
	private final int codeThree = 3;
	private final int codeEleven = 11;
	private final int codeTwelve = 12;
	private final int codeThirteen = 13;
	private final int codeFourteen = 14;
	private final int codeFifteen = 15;
	private final int codeSixteen = 16;
	private final int codeSeventeen = 17;

	private final int codeFour = 4;
	private final int codeFive = 5;
	private final int codeSix = 6;
	private final int codeSeventy = 70;
	private final int codeEighty = 80;
	private final int codeNinety = 90;
	private final int codeHundred = 100;
	private final int codeTen = 10;
	private final int codeTwoHundred = 200;
	private final int codeThreeHundred = 300;
	private final int codeFourHundred = 400;
	private final int codeFiveHundred = 500;
	private final int codeSixHundred = 600;
	private final int codeSevenHundred = 700;

	private final int codeThousandOne = 1001;
	private final int codeThousandTwo = 1002;
	private final int codeThousandThree = 1003;

	private final int codeTwoThousandOne = 2001;
	private final int codeTwoThousandTwo = 2002;
	private final int codeTwoThousandThree = 2003;
	private final int codeTwoThousandFour = 2004;

	/**
	 * Viewer's own id from the "mylove" preferences, or "0" when nothing is stored. It is sent as
	 * the caller id in every request.
	 */
	String myUid;
	String mySex;
	/**
	 * Cleared to an empty string when a result code of 100 comes back in onActivityResult.
	 */
	String pendingPhotoId = "";

	String myFaceUrl;
	/**
	 * Filled from userInfo by refreshUserInfo; the "chat" prompt in showCompleteInfoDialog uses
	 * it, so it stays empty until a profile has been drawn.
	 */
	String nickname = "";
	ChatDatabase qnHelper;

	/**
	 * Returns null only for a null path. If setDataSource or prepare throws, the exception is
	 * swallowed and the caller still gets the player object, which may not be prepared. prepare()
	 * runs synchronously, so a slow source blocks the calling thread.
	 */
	final MediaPlayer createPlayer(String filePath) {
		MediaPlayer mediaPlayer = null;
		if (filePath != null) {
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
			} catch (Exception e) {

			}
		}
		return mediaPlayer;
	}

	/**
	 * The text depends on sourceType: "find" or "select", "getpic", "sound", "chat" and "face"
	 * each set their own message. Any other value leaves the layout's default text in the dialog.
	 * Because of setCancelable(false) the back key does nothing, so only the two buttons close it.
	 */
	final void showCompleteInfoDialog() {
		View detailView = getLayoutInflater().inflate(R.layout.state_dialog,
				null);
		TextView detailDec = (TextView) detailView.findViewById(R.id.dec);

		if (this.sourceType.equals("find") || this.sourceType.equals("select")) {
			detailDec.setText("基于公平原则，查看他人更多照片或资料，您需先完善自己的资料");
		}
		if (this.sourceType.equals("getpic")) {
			detailDec.setText("向他人索要照片，您需先上传您的头像");
		}

		if (this.sourceType.equals("sound")) {
			detailDec.setText("基于公平原则，听他人语音，您需先设置自己的语音招呼");
		}

		if (this.sourceType.equals("chat")) {
			detailDec.setText(nickname + "需要看您的样子，请先上传一张您本人的照片作为头像");
		}

		if (this.sourceType.equals("face")) {
			detailDec.setText("基于公平原则，看他人头像，您需先上传自己的头像");
		}

		AlertDialog detailDialog = new AlertDialog.Builder(UserDetailActivity2.this)
				.setTitle("完善资料").setView(detailView).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new UserDetailActionListener(this)).show();
	}

	/**
	 * Each call builds fresh options: RGB_565 decoding uses two bytes per pixel instead of four.
	 * The moren drawable stands in while loading, for an empty URI and on failure, and results are
	 * cached in memory and on disk.
	 */
	private void displayAvatar(ImageView avatarView, String uri) {
		ImageUtils.getImageLoader().displayImage(
				uri,
				avatarView,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true).build());
	}

	/**
	 * Sends the viewer's id together with the caller's type and number values, and lets
	 * OperationCallback2 handle the reply. When offline it only shows a short toast and sends
	 * nothing.
	 */
	final void sendRequest(String type, String number) {
		// 判断网络为真则联网
		if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			WebApiClient.getInstance().fetchStringMapFiveArgs(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, type, number, new OperationCallback2(this));
		} else {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * detail becomes the dialog body. mode, whoId and title are not shown here; they go to
	 * DialogClickListener and are only used when the user presses the positive button.
	 */
	final void showPrivatePhotoDialog(final String mode, final String title,
								final String detail, final String whoId) {
		View detailView = getLayoutInflater().inflate(R.layout.state_dialog,
				null);
		TextView detailDec = (TextView) detailView.findViewById(R.id.dec);
		detailDec.setText(detail);
		AlertDialog detailDialog = new AlertDialog.Builder(UserDetailActivity2.this)
				.setTitle("查看私密照片").setView(detailView).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",
						new DialogClickListener(this, mode, whoId, title)).show();
	}

	/**
	 * Not cancelable: the user must pick "暂时不需要", which just closes the dialog, or "立即开通", which
	 * is handled by AccountRechargeDialogListener.
	 */
	final void showVipDialog() {
		View detailView = getLayoutInflater().inflate(
				R.layout.detail_sound_dialog_, null);
		AlertDialog detailDialog = new AlertDialog.Builder(UserDetailActivity2.this)
				.setTitle("开通VIP会员").setView(detailView).setCancelable(false)
				.setNegativeButton("暂时不需要", null)
				.setPositiveButton("立即开通", new AccountRechargeDialogListener(this))
				.show();
	}

	/**
	 * nick is placed in the dialog's body text. The positive button goes to SexDialogListener2 and
	 * the negative button only closes the dialog.
	 */
	final void showSoundDialog(final String nick) {
		View detailView = getLayoutInflater().inflate(R.layout.sound_dialog,
				null);
		TextView detailDec = (TextView) detailView.findViewById(R.id.dec);
		detailDec.setText(nick);
		AlertDialog detailDialog = new AlertDialog.Builder(UserDetailActivity2.this)
				.setTitle("设置语音招呼").setView(detailView).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new SexDialogListener2(this)).show();
	}

	/**
	 * Returned unchanged for a null input, and also when masking throws.
	 */
	private static final String NO_STRING = "****";

	/**
	 * Keeps a short prefix and stars the rest. The loop starts at length - (length / 3) * 2 - 1,
	 * using integer division. For 11 characters that is 11 - 6 - 1 = 4, so 4 stay and 7 become
	 * '*'. For lengths 1 and 3 the start is 0, so everything is starred. For an empty string the
	 * start is -1, the first write throws, the catch logs it, and "****" comes back.
	 */
	private String maskString(String showString) {
		String sString = NO_STRING;
		if (showString != null) {
			try {
				char[] cStrings = showString.toCharArray();
				// Integer division makes the kept prefix grow in steps. For example, 6 characters
				// give 6 - 4 - 1 = 1 kept, and 9 characters give 9 - 6 - 1 = 2 kept.
				int startPos = cStrings.length - cStrings.length / 3 * 2 - 1;
				for (int index = startPos; index < cStrings.length; index++) {
					cStrings[index] = '*';
				}
				sString = String.valueOf(cStrings);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		return sString;
	}

	/**
	 * Does nothing while userInfo is null. Otherwise it fills every profile view from the current
	 * userInfo, so calling it again after userInfo is replaced redraws the whole screen.
	 */
	final void refreshUserInfo() {
		if (userInfo != null) {
			this.nickname = userInfo.getDisplayName();
			displayAvatar(faceImage, userInfo.getConstellation());
			nameTv.setText(userInfo.getDisplayName());

			// Each of the five attribute icons shows its underscore variant only when its value is
			// exactly "1". Empty, null or any other value falls back to the plain drawable.
			if (!TextUtils.isEmpty(userInfo.getIncome())) {
				if (userInfo.getIncome().equals("1")) {
					attrImage1.setImageResource(R.drawable.iv1_);
				} else {
					attrImage1.setImageResource(R.drawable.iv1);
				}
			} else {
				attrImage1.setImageResource(R.drawable.iv1);
			}

			if (!TextUtils.isEmpty(userInfo.getEducation())) {
				if (userInfo.getEducation().equals("1")) {
					attrImage2.setImageResource(R.drawable.iv2_);
				} else {
					attrImage2.setImageResource(R.drawable.iv2);
				}
			} else {
				attrImage2.setImageResource(R.drawable.iv2);
			}

			if (!TextUtils.isEmpty(userInfo.getHobby())) {
				if (userInfo.getHobby().equals("1")) {
					attrImage3.setImageResource(R.drawable.iv3_);
				} else {
					attrImage3.setImageResource(R.drawable.iv3);
				}
			} else {
				attrImage3.setImageResource(R.drawable.iv3);
			}

			if (!TextUtils.isEmpty(userInfo.getHouse())) {
				if (userInfo.getHouse().equals("1")) {
					attrImage4.setImageResource(R.drawable.iv4_);
				} else {
					attrImage4.setImageResource(R.drawable.iv4);
				}
			} else {
				attrImage4.setImageResource(R.drawable.iv4);
			}

			if (!TextUtils.isEmpty(userInfo.getGender())) {
				if (userInfo.getGender().equals("1")) {
					attrImage5.setImageResource(R.drawable.iv5_);
				} else {
					attrImage5.setImageResource(R.drawable.iv5);
				}
			} else {
				attrImage5.setImageResource(R.drawable.iv5);
			}
			// Only the first two space-separated tokens are shown; any further tokens are ignored.
			// A single token hides the second tag view.
			if (TextUtils.isEmpty(userInfo.getLanguage())) {
				tagTv1.setVisibility(View.GONE);
				tagTv2.setVisibility(View.GONE);
			} else {
				String[] tagArray = splitDetails(userInfo.getLanguage());
				if (tagArray != null) {
					if (tagArray.length >= 2) {
						tagTv1.setVisibility(View.VISIBLE);
						tagTv2.setVisibility(View.VISIBLE);
						tagTv1.setText(tagArray[0]);
						tagTv2.setText(tagArray[1]);
					} else {
						tagTv1.setVisibility(View.VISIBLE);
						tagTv2.setVisibility(View.GONE);
						tagTv1.setText(tagArray[0]);
					}
				}
			}
			if (TextUtils.isEmpty(userInfo.getEthnicity())) {
				tagTv3.setVisibility(View.GONE);
				tagTv4.setVisibility(View.GONE);
			} else {
				String[] tagArray = splitTags(userInfo.getEthnicity());
				if (tagArray != null) {
					if (tagArray.length >= 2) {
						tagTv3.setVisibility(View.VISIBLE);
						tagTv4.setVisibility(View.VISIBLE);
						tagTv3.setText(tagArray[0]);
						tagTv4.setText(tagArray[1]);
					} else {
						tagTv3.setVisibility(View.VISIBLE);
						tagTv4.setVisibility(View.GONE);
						tagTv3.setText(tagArray[0]);
					}
				}
			}

			// getCar equal to "1" writes 男 after the getWeight value and 岁; anything else writes
			// 女.
			if (userInfo.getCar().equals("1")) {
				ageTv.setText(userInfo.getWeight() + "岁  " + "男");
			} else {
				ageTv.setText(userInfo.getWeight() + "岁  " + "女");
			}

			// The optional rows are hidden when their value is empty. Otherwise they show the raw
			// value, or for degree, money and marriage a name looked up through CommonUtils. The
			// height row adds a "cm" suffix.
			if (!TextUtils.isEmpty(userInfo.getSmoking())) {
				heightTv.setVisibility(View.VISIBLE);
				heightTv.setText(userInfo.getSmoking() + "cm");
			} else {
				heightTv.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(userInfo.getReligion())) {
				degreeTv.setVisibility(View.VISIBLE);
				degreeTv.setText(CommonUtils.getEducationName(userInfo
						.getReligion()));
			} else {
				degreeTv.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(userInfo.getDrinking())) {
				moneyTv.setVisibility(View.VISIBLE);
				moneyTv.setText(CommonUtils.getIncomeName(userInfo
						.getDrinking()));
			} else {
				moneyTv.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfo.getHeight())) {
				addressTv.setVisibility(View.VISIBLE);
				addressTv.setText(userInfo.getHeight());
			} else {
				addressTv.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfo.getAge())) {
				marryTv.setVisibility(View.VISIBLE);
				marryTv.setText(CommonUtils.getMarriageName(userInfo.getAge()));
			} else {
				marryTv.setVisibility(View.GONE);
			}

			// The signature and a red "收起" label are joined and parsed with Html.fromHtml, so
			// markup inside the signature is also interpreted. With no signature the text reads
			// "无更多信息".
			if (!TextUtils.isEmpty(userInfo.getSignature())) {
				String decString = userInfo.getSignature()
						+ "<font color=\"#fe5858\" size=\"15\" >收起 < </font>";
				moreTv.setText(Html.fromHtml(decString));
			} else {
				moreTv.setText("无更多信息");
			}
			if (!TextUtils.isEmpty(userInfo.getBio())) {
				loveInfoTv.setText(userInfo.getBio());
			}

			// A null website becomes an empty string before it is parsed as HTML.
			selectTv.setText(Html.fromHtml(userInfo.getWebsite() == null ? "" : userInfo.getWebsite()));

			// getBloodType "2" hides ktImage and shows last login, location and contact fields in
			// plain text. Every other value shows the same rows passed through maskString and
			// leaves ktImage as it is.
			if (userInfo.getBloodType().equals("2")) {
				ktImage.setVisibility(View.GONE);
				firstInfoLayout.setVisibility(View.GONE);
				secondInfoLayout.setVisibility(View.VISIBLE);
				lastLoginTv.setText("最后登录时间：" + userInfo.getLastLoginTime());
				locTv.setText("地点：" + userInfo.getProvinceCode());
				// Contact rows are filled only when getNickname is "1". Otherwise the contact
				// block is swapped for the "该用户联系方式不对外开放" notice. Each row is hidden when its
				// value is empty.
				if (userInfo.getNickname().equals("1")) {
					if (!TextUtils.isEmpty(userInfo.getQq())) {
						phoneTv.setVisibility(View.VISIBLE);
						phoneTv.setText("手机号：" + userInfo.getQq());
					} else {
						phoneTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getPhone())) {
						qqTv.setVisibility(View.VISIBLE);
						qqTv.setText("QQ：" + userInfo.getPhone());
					} else {
						qqTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getWechat())) {
						wxTv.setVisibility(View.VISIBLE);
						wxTv.setText("微信：" + userInfo.getWechat());
					} else {
						wxTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getCompany())) {
						momoTv.setVisibility(View.VISIBLE);
						momoTv.setText("陌陌：" + userInfo.getCompany());
					} else {
						momoTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getEmail())) {
						emailTv.setVisibility(View.VISIBLE);
						emailTv.setText("邮箱：" + userInfo.getEmail());
					} else {
						emailTv.setVisibility(View.GONE);
					}
				} else {
					decLayout.setVisibility(View.VISIBLE);
					decsLayout.setVisibility(View.GONE);
					decTv.setText("该用户联系方式不对外开放");
				}
			} else {
				firstInfoLayout.setVisibility(View.GONE);
				secondInfoLayout.setVisibility(View.VISIBLE);
				// Same layout as the branch above, but every value goes through maskString, so for
				// example an 11-character number keeps its first 4 characters.
				lastLoginTv.setText("最后登录时间：" + maskString(userInfo.getLastLoginTime()));
				locTv.setText("地点：" + maskString(userInfo.getProvinceCode()));
				if (userInfo.getNickname().equals("1")) {
					if (!TextUtils.isEmpty(userInfo.getQq())) {
						phoneTv.setVisibility(View.VISIBLE);
						phoneTv.setText("手机号：" + maskString(userInfo.getQq()));
					} else {
						phoneTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getPhone())) {
						qqTv.setVisibility(View.VISIBLE);
						qqTv.setText("QQ：" + maskString(userInfo.getPhone()));
					} else {
						qqTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getWechat())) {
						wxTv.setVisibility(View.VISIBLE);
						wxTv.setText("微信：" + maskString(userInfo.getWechat()));
					} else {
						wxTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getCompany())) {
						momoTv.setVisibility(View.VISIBLE);
						momoTv.setText("陌陌：" + maskString(userInfo.getCompany()));
					} else {
						momoTv.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(userInfo.getEmail())) {
						emailTv.setVisibility(View.VISIBLE);
						emailTv.setText("邮箱：" + maskString(userInfo.getEmail()));
					} else {
						emailTv.setVisibility(View.GONE);
					}
				} else {
					decLayout.setVisibility(View.VISIBLE);
					decsLayout.setVisibility(View.GONE);
					decTv.setText("该用户联系方式不对外开放");
				}
			}

			// The device row is set in both branches and is never masked.
			deviceTv.setText("最后登录设备：" + userInfo.getCountryCode());
		}
	}

	/**
	 * Must run after setContentView, because every findViewById here depends on R.layout.detail.
	 * Listeners get this activity so they can call back into its package-private methods.
	 */
	private void initViews() {
		findViewById(R.id.ll_back).setOnClickListener(
				new UserDetailFinishListener(this));

		findViewById(R.id.more).setOnClickListener(
				new ShowPopupClickListener2(this));

		// Replaced further down, when SoundClickListener is set on the same R.id.lb view, because
		// a view keeps only its most recent click listener.
		findViewById(R.id.lb).setOnClickListener(
				new BlankClickListener(this));

		allLayout = (LinearLayout) findViewById(R.id.all_ll);
		faceImage = (CircleImageView) findViewById(R.id.face_iv);
		nameTv = (TextView) findViewById(R.id.name);
		attrImage1 = (ImageView) findViewById(R.id.iv1);
		attrImage2 = (ImageView) findViewById(R.id.iv2);
		attrImage3 = (ImageView) findViewById(R.id.iv3);
		attrImage4 = (ImageView) findViewById(R.id.iv4);
		attrImage5 = (ImageView) findViewById(R.id.iv5);
		tagTv1 = (TextView) findViewById(R.id.xg1);
		tagTv2 = (TextView) findViewById(R.id.xg2);
		tagTv3 = (TextView) findViewById(R.id.xg3);
		tagTv4 = (TextView) findViewById(R.id.xg4);

		getImage = (ImageView) findViewById(R.id.get);
		picGallery = (HorizontalGallery) findViewById(R.id.pics);

		ageTv = (TextView) findViewById(R.id.age);
		heightTv = (TextView) findViewById(R.id.height);
		degreeTv = (TextView) findViewById(R.id.degree);
		moneyTv = (TextView) findViewById(R.id.money);
		addressTv = (TextView) findViewById(R.id.address);
		marryTv = (TextView) findViewById(R.id.marry);

		moreInfoLayout = (LinearLayout) findViewById(R.id.more_info);

		relLine = (RelativeLayout) findViewById(R.id.rel_line);
		moreTv = (TextView) findViewById(R.id.more_tv);

		loveInfoTv = (TextView) findViewById(R.id.love_info);
		selectTv = (TextView) findViewById(R.id.select_tv);
		numTv = (TextView) findViewById(R.id.num_tv);
		getGiftImage = (ImageView) findViewById(R.id.getgift_iv);
		giftGallery = (HorizontalGallerygift) findViewById(R.id.gifts);
		locTv = (TextView) findViewById(R.id.tv_loc);

		firstInfoLayout = (LinearLayout) findViewById(R.id.ll1);
		secondInfoLayout = (LinearLayout) findViewById(R.id.ll2);

		lastLoginTv = (TextView) findViewById(R.id.time_tv);
		decLayout = (LinearLayout) findViewById(R.id.ll_dec);
		decsLayout = (LinearLayout) findViewById(R.id.ll_decs);
		phoneTv = (TextView) findViewById(R.id.phone_tv);
		qqTv = (TextView) findViewById(R.id.qq_tv);
		wxTv = (TextView) findViewById(R.id.wx_tv);
		momoTv = (TextView) findViewById(R.id.mm_tv);
		emailTv = (TextView) findViewById(R.id.email_tv);

		deviceTv = (TextView) findViewById(R.id.xh_tv);

		bottomLayout1 = (LinearLayout) findViewById(R.id.ll_botm1);
		bottomLayout2 = (LinearLayout) findViewById(R.id.ll_botm2);
		bottomLayout3 = (LinearLayout) findViewById(R.id.ll_botm3);
		bottomLayout4 = (LinearLayout) findViewById(R.id.ll_botm4);
		decTv = (TextView) findViewById(R.id.dec_tv);
		moreGetImage = (ImageView) findViewById(R.id.more_get);
		fkNumTv = (TextView) findViewById(R.id.fk_num);
		giftLayout = (LinearLayout) findViewById(R.id.gift_ll);
		fkLayout = (FrameLayout) findViewById(R.id.fk_ll);

		mineSeeGallery = (HorizontalGalleryfk) findViewById(R.id.mine_see_gallery1);

		moreInfoLayout.setOnClickListener(new ShowEditPanelListener(this));

		// Starting state: moreTv is visible and moreInfoLayout is gone. The two listeners set here
		// are what change it afterwards.
		moreTv.setOnClickListener(new HideEditPanelListener(this));
		moreTv.setVisibility(View.VISIBLE);
		moreInfoLayout.setVisibility(View.GONE);

		getGiftImage.setOnClickListener(new GiftClickListener(this));
		findViewById(R.id.kt_tv1).setOnClickListener(
				new OpenAccountListener(this));
		findViewById(R.id.kt_tv2).setOnClickListener(
				new OpenAccountAltListener(this));
		ktImage = (ImageView) findViewById(R.id.kt_iv);
		ktImage.setOnClickListener(new OpenAccountSecondListener(this));

		bottomLayout1.setOnClickListener(new RequestTypeThreeListener(this));
		bottomLayout2.setOnClickListener(new SayHiClickListener(this));
		bottomLayout3.setOnClickListener(new NextVisitorClickListener(this));
		bottomLayout4.setOnClickListener(new ChatClickListener(this));
		// R.id.get is the same view as getImage, so this sets getImage's click listener.
		findViewById(R.id.get).setOnClickListener(
				new GetPicClickListener(this));

		findViewById(R.id.lb).setOnClickListener(
				new SoundClickListener(this));

		picGallery.setOnItemClickListener(new SelectItemListener(this));
		faceImage.setOnClickListener(new FaceClickListener(this));
	}

	/**
	 * Splits on single spaces, so two spaces in a row produce an empty token, and trailing empty
	 * tokens are dropped by String.split. For example "a b" gives ["a", "b"].
	 */
	private String[] splitTags(String tagStr) {
		String[] tagArray = tagStr.split(" ");
		return tagArray;
	}

	/**
	 * Builds a new popup on every call. It is 80dp by 90dp, converted to pixels for the current
	 * density. Setting a non-null background together with outside-touchable and focusable lets a
	 * tap outside or the back key dismiss it.
	 */
	final PopupWindow createMorePopup() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View popupView = inflater.inflate(R.layout.userdetail_item_, null);
		TextView firstTextView = (TextView) popupView.findViewById(R.id.tv1);
		TextView secondTextView = (TextView) popupView.findViewById(R.id.tv3);

		firstTextView.setOnClickListener(new RequestTypeOneListener(this));

		secondTextView.setOnClickListener(new UserInformClickListener2(this));
		PopupWindow morePopupWindow = new PopupWindow(popupView,
				CommonUtils.dpToPx(this, 80.0F),
				CommonUtils.dpToPx(this, 90.0F), false);
		morePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		morePopupWindow.setOutsideTouchable(true);
		morePopupWindow.setFocusable(true);

		return morePopupWindow;
	}

	/**
	 * Same single-space split as splitTags; refreshUserInfo uses it for the getLanguage tags.
	 */
	private String[] splitDetails(String detailStr) {
		String[] tagArray = detailStr.split(" ");
		return tagArray;
	}

	/**
	 * Sends the remark field for myUid and targetUid, so remark must be assigned before this is
	 * called. RemarkCallback handles the reply.
	 */
	final void submitRemark() {
		if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			WebApiClient.getInstance().fetchStringMapFiveArgsG(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, targetUid, remark, new RemarkCallback(this));
		} else {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike the other requests, being offline is silent here: no toast is shown and nothing is
	 * fetched.
	 */
	final void loadBitmap(String url) {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			RemoteDataService.getInstance().fetchString(url,
					new EmptyStringCallback3(this));
		}
	}

	/**
	 * Each call starts a new SaveChatRecordThread on this activity; repeated calls run threads at
	 * the same time.
	 */
	final void startLoadThread() {
		new SaveChatRecordThread(this).start();
	}

	/**
	 * Called only from onCreate when the launch source is "notify", and it passes the Intent's
	 * "type" extra as the id. Offline it returns silently.
	 */
	private void requestNotifyDetail(String id) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			MapRequestQueue.getInstance().submitStringMap4(
					CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), myUid, id,
					new EmptyMapCallback3(this));
		}
	}

	/**
	 * This and the next two methods form the trio that onStart runs and that onActivityResult
	 * re-runs for each new targetUid. Each one shows the network toast when offline.
	 */
	final void requestFavorite() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			WebApiClient.getInstance().fetchRequestFourObjectArgs(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, targetUid, new UserDetailCallback2(this));
		}
	}

	final void requestBlock() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			WebApiClient.getInstance().fetchObjectMapFourArgs(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, targetUid, new UserListCallback2(this));
		}
	}

	final void requestRelation() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			// The argument order here is targetUid first and then myUid, the reverse of the
			// neighbouring requests.
			WebApiClient.getInstance().fetchObjectMapFourArgsE(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					targetUid, myUid, new GiftListCallback(this));
		}
	}

	final void requestAlbum() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			// Sends the fixed value "2" with the pair of ids; GreetCallback handles the reply.
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, targetUid, "2", new GreetCallback(
							this));
		}
	}

	/**
	 * Asks PaymentService for the viewer's entries with an amount of 20. onActivityResult calls it
	 * once pendingList is empty.
	 */
	final void requestGiftsPage() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone,
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			int scale = 20;
			PaymentService.getInstance().requestPaymentsByAmount(CommonUtils.getAppId(this),
					CommonUtils.getAppVersionName(this), myUid, scale, new NextPageCallback(this));
		}
	}

	/**
	 * Sends only the viewer's id, not targetUid.
	 */
	final void requestPrivateStatus() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			WebApiClient.getInstance().fetchRequestThreeObjectArgs(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, new PrivateStatusCallback(this));
		}
	}

	final void requestFollowStatus() {
		if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
			NewToast.makeText(this.getApplicationContext(),
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

		} else {
			// Same pair of ids as requestFavorite, plus the fixed value "1".
			WebApiClient.getInstance().fetchRequestFiveArgs(
					CommonUtils.getAppId(this.getApplicationContext()),
					CommonUtils.getAppVersionName(this.getApplicationContext()),
					myUid, targetUid, "1", new SearchCallback2(this));
		}
	}

	/**
	 * The isFinishing check keeps a dialog from being shown on an activity that is closing. A
	 * second call replaces the field, and only the newest dialog is then reachable by
	 * dismissLoadingDialog.
	 */
	final void showLoadingDialog() {
		if (this != null && !this.isFinishing()) {
			loadingDialog = CommonUtils.createLoadingDialog(this);
			loadingDialog.show();
		}
	}

	/**
	 * Nulls the field after dismissing, so a second call is a no-op.
	 */
	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Works like showLoadingDialog but uses its own field, so the two dialogs can be shown and
	 * dismissed independently.
	 */
	final void showWaitDialog() {
		if (this != null && !this.isFinishing()) {
			waitDialog = CommonUtils.createLoadingDialog(this);
			waitDialog.show();
		}
	}

	final void dismissWaitDialog() {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a result code of 100 is acted on; requestCode and data are ignored. With
		// pendingList empty it asks for the gifts page. Otherwise it pops the next item and, when
		// that item has a uid, switches targetUid to it and repeats the three profile requests.
		if (resultCode == 100) {
			pendingPhotoId = "";
			if (pendingList.size() == 0) {
				requestGiftsPage();
			} else {
				GalleryItem item = pendingList.removeFirst();
				if (item != null && item.getUid() != null) {
					this.targetUid = item.getUid();
					this.requestFavorite();
					this.requestRelation();
					this.requestBlock();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.detail);
		Intent intent = getIntent();
		// "from" is compared with equals further down, so the launching Intent is expected to
		// carry it.
		targetUid = intent.getStringExtra("tuid");
		fromSource = intent.getStringExtra("from");
		String type = null;
		if (intent.hasExtra("type")) {
			type = intent.getStringExtra("type");
		}
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		SharedPreferences gzInfoSharedPreferences = getSharedPreferences(
				"lovegz", Context.MODE_PRIVATE);
		SharedPreferences selectSharedPreferences = getSharedPreferences(
				"select", Context.MODE_PRIVATE);
		// Defaults: sex "1" from the "select" preferences, uid "0", regWay "1" and an empty face
		// URL from "mylove".
		mySex = selectSharedPreferences.getString("usersex", "1");
		myUid = settings.getString("uuid", "0");
		if (fromSource.equals("notify")) {
			this.requestNotifyDetail(type);
		}
		// Must come after myUid and targetUid are read, because the key is built from both.
		followState = gzInfoSharedPreferences
				.getString(myUid + "_" + targetUid, "0");
		regWay = settings.getString("regWay", "1");
		myFaceUrl = settings.getString("face_url", "");
		// Views are bound before the database helpers are created. Any requests sent earlier only
		// deliver results through their callbacks.
		initViews();
		qnHelper = new ChatDatabase(this);
		qoHelper = new ListDatabase(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so the analytics library can track the time this screen is in the
		// foreground.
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
		// Runs every time the activity becomes visible, including on return from another screen,
		// so these three requests repeat for whatever targetUid holds at that moment.
		this.requestRelation();
		this.requestFavorite();
		this.requestBlock();
	}

}
