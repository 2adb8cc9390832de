/*
 * Turns message codes from the detail activity's background work into UI changes on the looper of
 * the thread that built it. Each code picks one branch. Most branches close the loading or wait
 * dialog, show a toast, and read results the sender left in activity fields such as extraData,
 * extraText, picInfoList, photoList and giftInfoList, or in msg.obj. Codes 3 and 17 open those
 * dialogs; RemarkCallback, for one, posts 3 in onStart and 11, 12 or 13 afterwards. Case 400
 * routes by the sourceType that a click listener set before requestPrivateStatus.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ChatMessage;
import unnamed.CircleAvatarAdapter;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GalleryItem;
import unnamed.GiftAdapter2;
import unnamed.GreetResult;
import unnamed.LoginToken;
import unnamed.PhotoGridAdapter;
import unnamed.PicItem;

class UserDetailHandler2 extends Handler {
	final UserDetailActivity2 activity;

	UserDetailHandler2(UserDetailActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// User data loaded: the profile is refreshed, and a non-null picInfoList is also
			// stored in the application's items field and bound to picGallery.
			case 0:
				activity.dismissLoadingDialog();
				activity.refreshUserInfo();
				if(activity.picInfoList != null) {
					MyLoveApplication.getInstance().items=activity.picInfoList;
					// The adapter is given userInfo's VIP status, so userInfo must be set before
					// code 0 is posted with a photo list.
					PhotoGridAdapter adapter = new PhotoGridAdapter(activity, activity.picInfoList, activity.userInfo.getVipStatus());
			       	activity.picGallery.setAdapter(adapter); 
			       	// Scrolls back to loadCount, the position SelectItemListener last recorded.
			       	activity.picGallery.setSelection(activity.loadCount);
			       	// The more-images control needs at least three photos: two hide it, three show
			       	// it.
			       	if(activity.picInfoList != null && activity.picInfoList.size() >= 3){
			       		activity.moreGetImage.setVisibility(View.VISIBLE);
			       	} else {
			       		activity.moreGetImage.setVisibility(View.GONE);
			       	}
				}
				break;
			// Failure toasts read extraData, which the sender must fill before posting; return and
			// break end the method alike, since nothing follows the switch.
			case 1:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			case 2:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			// Start code that opens the loading dialog.
			case 3:
				activity.showLoadingDialog();
				break;
			// A greeting succeeded. pendingPhotoId becomes "1", so SayHiClickListener refuses
			// another greeting until NextVisitorClickListener resets it.
			case 4:
				activity.dismissLoadingDialog();
				activity.bottomLayout2.setClickable(true);
				activity.pendingPhotoId="1";
				// With a null GreetResult nothing below runs, yet the flag above stays set.
				GreetResult result = (GreetResult) msg.obj;
				if (result != null) {
					NewToast.makeText(activity, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
					// The cache name is FileNameUtil.getFileName of the URL plus the URL's text
					// from its last dot, so a URL ending ".mp3" gives a name ending ".mp3".
					if(result.getType().equals("3")){
						String name = FileNameUtil.getFileName(result.getFileUrl()) + result.getFileUrl().substring(result.getFileUrl().lastIndexOf("."));
						File file = new File("/sdcard/.cacheyy/" + name);
						// File.length is 0 for a missing file as well as an empty one, so either
						// case triggers loadBitmap.
						if(file == null || file.length() == 0){
							activity.loadBitmap(result.getFileUrl());
						}
					}
					// Saves the greeting locally through qnHelper.saveChat, with the result's
					// fields, the current time, targetUid and myUid.
					ChatMessage message = new ChatMessage();
					message.setSourcePath(activity.myFaceUrl);
					message.setReadFlag(result.getReadFlag());
					message.setSenderUuid(result.getType());
					message.setReceiverUuid(result.getFileUrl());
					message.setDeleteFlag(CommonUtils.getCurrentTime());
					message.setZdWord("");
					message.setHighlightType("1");
					message.setHighlightUrl(activity.targetUid);
					message.setZdType(activity.myUid);
					message.setContent("");
					activity.qnHelper.saveChat(message);

					// 弹出系统弹框
					SharedPreferences shared = activity
							.getSharedPreferences("mylove", Context.MODE_PRIVATE);
					// The greeting counter is kept per user in the "mylove" preferences under
					// myUid plus "sound", starting from 0.
					int greetCount = shared.getInt(activity.myUid
							+ "sound", 0);
					SharedPreferences.Editor editor = shared.edit();
					// The check runs before the increment, so stored counts 0, 5 and 10 prompt on
					// the 1st, 6th and 11th greeting.
					if(greetCount % 5 == 0){
						// A prompt needs greetingStatus "0", and its text depends on mySex being
						// "2" or "1"; other values get none.
						if (activity.mySex.equals("2") && result.getGreetingStatus().equals("0")) {
							activity.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");	
						} else if(activity.mySex.equals("1") && result.getGreetingStatus().equals("0")){
							activity.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");	
						}
					}
					greetCount = greetCount + 1;
					editor.putInt(activity.myUid + "sound", greetCount);
					editor.commit();

				}
				break;
			// Greeting refused with a server message in extraData; bottomLayout2 is made clickable
			// here too.
			case 5:
				activity.dismissLoadingDialog();
				activity.bottomLayout2.setClickable(true);
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			// Greeting failed with no message from the server, so a fixed text is shown.
			case 6:
				activity.dismissLoadingDialog();
				activity.bottomLayout2.setClickable(true);
				NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			// Visitor list loaded: pendingList is replaced by photoList, and its first entry
			// becomes targetUid, whose favorite, block and relation state is then requested.
			case 10:
				activity.dismissLoadingDialog();
				if (activity.photoList != null) {
					activity.pendingList.clear();
					activity.pendingList.addAll(activity.photoList);
					GalleryItem item = activity.pendingList.removeFirst();
					if (item != null && item.getUid() != null) {
						activity.targetUid = item.getUid();
						activity.requestFavorite();
						activity.requestBlock();
						activity.requestRelation();
					}
				}
				break;
			// Posted by RemarkCallback.onFailure.
			case 11:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			// Posted by RemarkCallback when rstcode is not "1", with extraData already set.
			case 12:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				break;
			// Posted by RemarkCallback after rstcode "1".
			case 13:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.suc, "操作成功", Toast.LENGTH_SHORT).show();
				break;
			// Gift list loaded: the wait dialog from code 17 closes, counts are summed into numTv
			// and the list is bound through presenter.
			case 14:
				activity.dismissWaitDialog();
				if(activity.giftInfoList != null){
					int num = 0;
					for(int i=0;i<activity.giftInfoList.size() ;i++){
						// Counts are numeric strings; for example "2" and "3" show 5, while a
						// non-numeric count throws NumberFormatException.
						num = num + Integer.valueOf(activity.giftInfoList.get(i).getCount());
					}
					activity.numTv.setText(num+"");
					activity.presenter = new GiftAdapter2(activity, activity.giftInfoList);
					activity.giftGallery.setAdapter(activity.presenter);
				}
				// The gift row is 95 dp high with no gifts and 110 dp otherwise, each with a 15 dp
				// top margin.
				if(activity.giftInfoList == null || activity.giftInfoList.size() == 0){
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
							CommonUtils.dpToPx(activity, 95));
					params.setMargins(0, CommonUtils.dpToPx(activity, 15), 0, 0);
					
					activity.giftLayout.setLayoutParams(params);
				} else {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
							CommonUtils.dpToPx(activity, 110));
					params.setMargins(0, CommonUtils.dpToPx(activity, 15), 0, 0);
					
					activity.giftLayout.setLayoutParams(params);
				}
				break;
			// Codes 15 and 16 close the wait dialog on failure, showing extraData or a fixed text.
			case 15:
				activity.dismissWaitDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			case 16:
				activity.dismissWaitDialog();
				NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			case 17:
				activity.showWaitDialog();
				break;
			// Codes 70, 80, 90 and 100 show extraText, not extraData, in a long toast, then open
			// PostPicActivity, SincerityConfirmActivity, PowerActivity or AccountActivity.
			case 70:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraText, Toast.LENGTH_LONG).show();
				Intent postIntent = new Intent(activity,
						PostPicActivity.class);
				postIntent.putExtra("from", "");
				activity.startActivity(postIntent);
				return;
			case 80:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraText, Toast.LENGTH_LONG).show();
				Intent sincerityIntent = new Intent(activity, SincerityConfirmActivity.class);
				activity.startActivity(sincerityIntent);
				return;
			case 90:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraText, Toast.LENGTH_LONG).show();
				Intent powerIntent = new Intent(activity, PowerActivity.class);
				powerIntent.putExtra("from", "105");
				activity.startActivity(powerIntent);
				return;
			case 100:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraText, Toast.LENGTH_LONG).show();
				Intent openVipIntent = new Intent(activity, AccountActivity.class);
				openVipIntent.putExtra("from", "9");
				activity.startActivity(openVipIntent);
				return;
			case 200:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, "获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			// Failure with a server message in extraData.
			case 300:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			// Status reply: msg.obj is an ActionResult, and each if block below acts only for its
			// sourceType. A gate field other than "1" shows the complete-info dialog.
			case 400:
				activity.dismissLoadingDialog();
				ActionResult result1 = (ActionResult) msg.obj;
				if(activity.sourceType.equals("chat")){
					if(result1.getChatStatus().equals("1")) {
						Intent intent = new Intent(activity, ChatActivity.class);
						intent.putExtra("tuid", activity.targetUid);
						intent.putExtra("from", "");
						intent.putExtra("name", activity.nickname);
						activity.startActivity(intent);
					} else {
						activity.showCompleteInfoDialog();
					}
				}
				if(activity.sourceType.equals("select")){
					// Grid taps are gated by photoStatus, then the picture at loadCount decides;
					// status "0" opens PicsDetailActivity at once.
					if(result1.getPhotoStatus().equals("1")) {
						PicItem photo = activity.picInfoList.get(activity.loadCount);
						if(photo.getStatus().equals("0")){
							Intent intent = new Intent(activity, PicsDetailActivity.class);
							intent.putExtra("select", activity.loadCount);
							intent.putExtra("tuid", activity.targetUid);
							intent.putExtra("from", "1");
							intent.putExtra("vipstatus", activity.userInfo.getVipStatus());
							// Request code 100 returns the viewer's result to the activity's
							// onActivityResult.
							activity.startActivityForResult(intent, 100);
						} else {
							// For other statuses, privateType "1" opens only for userInfo VIP
							// status "2", and type "2" opens once buyStatus is not "0". Any other
							// type asks for a newer version, and blocked pictures go to
							// showPrivatePhotoDialog.
							if(photo.getPrivateType().equals("1")){
								if(activity.userInfo.getVipStatus().equals("2")){
									Intent intent = new Intent(activity, PicsDetailActivity.class);
									intent.putExtra("select", activity.loadCount);
									intent.putExtra("tuid", activity.targetUid);
									intent.putExtra("from", "1");
									intent.putExtra("vipstatus", activity.userInfo.getVipStatus());
									activity.startActivityForResult(intent, 100);
								} else {
									activity.showPrivatePhotoDialog("1", photo.getPrice(), photo.getDiscountPrice(), photo.getPicId());
								}
							} else if(photo.getPrivateType().equals("2")){
								if(photo.getBuyStatus().equals("0")){
									activity.showPrivatePhotoDialog("2", photo.getPrice(), photo.getDiscountPrice(), photo.getPicId());
								} else {
									Intent intent = new Intent(activity, PicsDetailActivity.class);
									intent.putExtra("select", activity.loadCount);
									intent.putExtra("tuid", activity.targetUid);
									intent.putExtra("from", "1");
									intent.putExtra("vipstatus", activity.userInfo.getVipStatus());
									activity.startActivityForResult(intent, 100);
								}
							} else {
								NewToast.makeText(activity, R.drawable.fail, "请升级新版本", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						activity.showCompleteInfoDialog();
					}
				}
				if(activity.sourceType.equals("face")){
					// The avatar branch is gated by chatStatus and opens the viewer with from "2",
					// an empty select value and the face URL.
					if(result1.getChatStatus().equals("1")) {
						Intent intent = new Intent(activity, PicsDetailActivity.class);
						intent.putExtra("select", "");
						intent.putExtra("tuid", activity.targetUid);
						intent.putExtra("faceurl", activity.userInfo.getFaceUrl());
						intent.putExtra("from", "2");
						intent.putExtra("vipstatus", activity.userInfo.getVipStatus());
						activity.startActivityForResult(intent, 100);
					} else {
						activity.showCompleteInfoDialog();
					}
				}
				if(activity.sourceType.equals("getpic")){
					// Picture requests go on to requestFollowStatus when photoStatus is "1".
					if(result1.getPhotoStatus().equals("1")) {
						activity.requestFollowStatus();
					} else {
						activity.showCompleteInfoDialog();
					}
				}
				
				if(activity.sourceType.equals("sound")){
					// Playback needs soundStatus "1" and userInfo VIP status "2"; otherwise the
					// VIP or complete-info dialog shows, and an empty sound URL gives a toast.
					if(result1.getSoundStatus().equals("1")) {
						if(activity.userInfo.getVipStatus().equals("2")){
							if(TextUtils.isEmpty(activity.userInfo.getSoundUrl())){
								NewToast.makeText(activity, R.drawable.fail, "该用户未设置语音", Toast.LENGTH_SHORT).show();
							} else {
								MediaPlayer mediaPlayer = activity.createPlayer(activity.userInfo.getSoundUrl());
								mediaPlayer.start();
								int totalTime = mediaPlayer.getDuration()/1000;// 播放时间
							}
						} else {
							activity.showVipDialog();
						}
					} else {
						activity.showCompleteInfoDialog();
					}
				}
				break;
			// Codes 500 and 600 close the loading dialog with a fixed text or extraData.
			case 500:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, "索取失败，请稍后重试", Toast.LENGTH_SHORT).show();
				return;
			case 600:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			// Only a token of exactly "1" takes the success path, saving a local chat record with
			// the expire time as read flag.
			case 700:
				activity.dismissLoadingDialog();
				LoginToken token = (LoginToken) msg.obj;
				if(TextUtils.isEmpty(token.getToken()) || !token.getToken().equals("1")){
					NewToast.makeText(activity, R.drawable.fail, "索取失败", Toast.LENGTH_SHORT).show();
				} else {
					NewToast.makeText(activity, R.drawable.suc, "索取成功", Toast.LENGTH_SHORT).show();
					ChatMessage message = new ChatMessage();
					message.setSourcePath(activity.myFaceUrl);
					message.setReadFlag(token.getExpireTime());
					message.setSenderUuid("");
					message.setReceiverUuid("");
					message.setDeleteFlag(CommonUtils.getCurrentTime());
					message.setZdWord("");
					message.setHighlightType("1");
					message.setHighlightUrl(activity.targetUid);
					message.setZdType(activity.myUid);
					message.setContent("");
					activity.qnHelper.saveChat(message);
				}
				return;
			// Visitor avatars arrive as a list in msg.obj; for example 4 items show fkLayout
			// labelled with 4, while null or empty hides it.
			case 1001:
				ArrayList<unnamed.OrderDetail> imgList = (ArrayList<unnamed.OrderDetail>)msg.obj;
				if(imgList != null && imgList.size() != 0){
					activity.fkLayout.setVisibility(View.VISIBLE);
					CircleAvatarAdapter adapter = new CircleAvatarAdapter(activity, imgList);
					activity.mineSeeGallery.setAdapter(adapter);
					activity.fkNumTv.setText("最近" + imgList.size() + "访客");
				} else {
					activity.fkLayout.setVisibility(View.GONE);
				}break;
			// Codes 1001 to 1003 leave the loading dialog untouched; 1002 and 1003 just hide the
			// visitor row.
			case 1002:
				activity.fkLayout.setVisibility(View.GONE);
				break;
			case 1003:
				activity.fkLayout.setVisibility(View.GONE);
				break;
			case 2001:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				return;
			// The success text comes as a String in msg.obj, and requestFavorite is called again
			// afterwards.
			case 2002:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.suc, (String)msg.obj, Toast.LENGTH_SHORT).show();
				activity.requestFavorite();
				return;
			case 2003:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, "操作失败，稍后重试...", Toast.LENGTH_SHORT).show();
				return;
			// Shows extraData, then opens AbActivity with from "9".
			case 2004:
				activity.dismissLoadingDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.extraData, Toast.LENGTH_SHORT).show();
				Intent abIntent = new Intent(activity, AbActivity.class);
            	abIntent.putExtra("from", "9");
            	activity.startActivity(abIntent);
			default:
				break;
		}
	}
}
