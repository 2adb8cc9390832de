/*
 * Acts as the receiver for the codes that InfoActivity's callbacks post and turns each one into
 * work on screen: toasts, the loading dialog, list refreshes, the footer cards and navigation to
 * other activities. Senders leave their data in activity fields such as savedName and savedValue,
 * or in msg.obj, before posting, and the matching case reads it here. Codes and fields must
 * therefore stay paired with their senders. Most result codes first dismiss the dialog that code 3
 * or 904 opened. Codes not listed are ignored.
 */
package com.quavinia.control.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionResult;
import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GreetResult;
import unnamed.HdJoinCallback;
import unnamed.UserInfo;

class InfoMessageHandler extends Handler {
	final InfoActivity activity;
	
	InfoMessageHandler(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
			case 1:
				NewToast.makeText(activity, R.drawable.fail, activity.savedName, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				activity.showLoadingDialog();
				break;
			case 4:
				// Refreshes the adapter with userList. The footer stays visible only while the
				// list has at most five rows and firstLoad is set by 1001: with firstLoad true, 5
				// rows shows it and 6 rows hides it.
				if (activity.adapter != null && activity != null && !activity.isFinishing()) {
					activity.adapter.setData(activity.userList);
					
					// 数据不多于5条时显示加入活动的选项
					if (activity.userList.size() <= 5 && activity.firstLoad) {
						activity.footerTjLayout.setVisibility(View.VISIBLE);
					} else {
						activity.footerTjLayout.setVisibility(View.GONE);
					}
				}
				break;
			case 5:
				// 删除列表中的数据
				if (activity.userList != null && activity.userList.size() > 0) {
					// The row is found again by the deleted user's id, as the list may have been
					// reloaded since the long press. It is removed locally and from both stores
					// only after the server confirms the delete.
					for (int i = 0; i < activity.userList.size(); i++) {
						// When several rows match, the last one wins. When none matches, pageIndex
						// keeps the position stored by the long press.
						if (activity.userList.get(i).getProvince().equals(msg.obj)) {
							activity.pageIndex = i;
						}
					}
					// The row is read before it is removed, because its getProvince() value keys
					// the deletes in chatTracker and helperC.
					UserInfo user = activity.userList.get(activity.pageIndex);
					activity.userList.remove(activity.pageIndex);
					activity.chatTracker.deleteListItem(activity.uuid, user.getProvince(), "1");
					activity.helperC.deleteChatsByUuidAndTuid(activity.uuid, user.getProvince());
				}
				
				if (activity.adapter != null && activity != null && !activity.isFinishing()) {
					activity.adapter.setData(activity.userList);
				} 
				
				// 数据不多于5条时显示加入活动的选项
				if (activity.userList.size() <= 5 && activity.firstLoad) {
					activity.footerTjLayout.setVisibility(View.VISIBLE);
				} else {
					activity.footerTjLayout.setVisibility(View.GONE);
				}
				activity.dismissDialog();
				break;
			// Both 200 (failed delete request) and 300 (error result) come from the delete
			// callback and show the same toast.
			case 200:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, "删除失败，稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 201:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, "获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 300:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, "删除失败，稍后重试", Toast.LENGTH_SHORT).show();
				break;
			case 301:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedName, Toast.LENGTH_SHORT).show();
				break;
			// Routes a tapped row, where currentUser was set by the item click and msg.obj holds
			// the ActionResult. User type "5" opens ChatNoticeActivity and "6" opens ChatActivity
			// with from "99". Otherwise a picture status and then an info status other than "1"
			// open the complete-info dialog. Only when both are "1" does a chat open with the
			// name. Every chat path first resets the unread count through chatTracker.
			case 401:
				activity.dismissDialog();
				ActionResult actionResult = (ActionResult) msg.obj;
				String userType = activity.currentUser.getUserType();
				
				if (!TextUtils.isEmpty(userType) && userType.equals("5")) {
					Intent noticeIntent = new Intent(activity, ChatNoticeActivity.class);
					activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getAvatar(),
							activity.currentUser.getProvince(), activity.uuid);
					noticeIntent.putExtra("tuid", activity.currentUser.getProvince());
					noticeIntent.putExtra("from", "");
					activity.startActivityForResult(noticeIntent, 0);
				} else if (!TextUtils.isEmpty(userType) && userType.equals("6")) {
					Intent chatIntent = new Intent(activity, ChatActivity.class);
					activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getAvatar(),
							activity.currentUser.getProvince(), activity.uuid);
					chatIntent.putExtra("tuid", activity.currentUser.getProvince());
					chatIntent.putExtra("from", "99");
					activity.startActivityForResult(chatIntent, 0);
				} else if (!actionResult.getPicStatus().equals("1")) {
					activity.showCompleteInfoDialog("pic");
				} else if (!actionResult.getInfoStatus().equals("1")) {
					activity.showCompleteInfoDialog("info");
				} else {
					Intent chatIntent = new Intent(activity, ChatActivity.class);
					activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getAvatar(),
							activity.currentUser.getProvince(), activity.uuid);
					chatIntent.putExtra("tuid", activity.currentUser.getProvince());
					chatIntent.putExtra("from", "");
					chatIntent.putExtra("name", activity.currentUser.getName());
					activity.startActivityForResult(chatIntent, 0);
				}
				break;
			// 901 (failure) and 902 (error result) of the power request both open the chat anyway.
			case 901:
				// 打开聊天处理
				activity.dismissDialog();
				activity.openChat();
				break;
			case 902:
				// 打开聊天处理
				activity.dismissDialog();
				activity.openChat();
				break;
			case 903:
				activity.dismissDialog();
				// 903 carries the open value: "0" opens the chat, and any other value shows a
				// toast and starts PowerActivity with from "99".
				String flag = (String) msg.obj;
				if (flag.equals("0")) {
					activity.openChat();
				} else {
					NewToast.makeText(activity, R.drawable.suc, "开通写信包月，和Ta畅聊吧", Toast.LENGTH_LONG).show();
					Intent powerIntent = new Intent(activity, PowerActivity.class);
					powerIntent.putExtra("from", "99");
					activity.startActivity(powerIntent);
				}
				break;
			// 904 comes from the power request's onStart and shows the same loading dialog as 3.
			case 904:
				activity.showLoadingDialog();
				break;
			case 1001:
				@SuppressWarnings("unchecked")
				ArrayList<HdJoinCallback> callbacks = (ArrayList<HdJoinCallback>) msg.obj;
				
				// With fewer than four cards, the footer is hidden and firstLoad is cleared, so
				// cases 4 and 5 keep it hidden. With four or more, the first four fill requestA to
				// requestD and their images, and any further cards are ignored.
				if (callbacks == null || callbacks.size() < 4) {
					activity.footerTjLayout.setVisibility(View.GONE);
					activity.firstLoad = false;
				} else {
					activity.firstLoad = true;
					activity.requestA = callbacks.get(0);
					activity.requestB = callbacks.get(1);
					activity.requestC = callbacks.get(2);
					activity.requestD = callbacks.get(3);
					
					activity.showImage(activity.footerImage1, activity.requestA.getImageUrl());
					activity.showImage(activity.footerImage2, activity.requestB.getImageUrl());
					activity.showImage(activity.footerImage3, activity.requestC.getImageUrl());
					activity.showImage(activity.footerImage4, activity.requestD.getImageUrl());
				}
				
				break;
			case 1004:
				activity.dismissDialog();
				
				GreetResult greetResult = (GreetResult)msg.obj;
				
				if (greetResult != null) {
					NewToast.makeText(activity, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
					
					// 是录音打招呼
					if (greetResult.getType().equals("3")) {
						// For a type "3" greeting, the cache name is FileNameUtil's name for the
						// content plus the content's extension from its last dot, for example
						// ".amr". When that file is absent or empty, File.length is 0 and
						// loadUserInfo is called with the content.
						String url = FileNameUtil.getFileName(greetResult.getContent()) 
								+ greetResult.getContent().substring(greetResult.getContent().lastIndexOf("."));
						File file = new File("/sdcard/.cacheyy/" + url);
						if (file == null || file.length() == 0) {
							activity.loadUserInfo(greetResult.getContent());
						}
					}
					
					// 插入数据库
					ChatMessage chatMessage = new ChatMessage();
					chatMessage.setSourcePath(activity.faceUrl);
					chatMessage.setReadFlag(greetResult.getReadFlag());
					chatMessage.setSenderUuid(greetResult.getType());
					chatMessage.setReceiverUuid(greetResult.getContent());
					chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
					chatMessage.setZdWord("");
					chatMessage.setHighlightType("1");
					chatMessage.setHighlightUrl(activity.savedLabel);
					chatMessage.setZdType(activity.uuid);
					chatMessage.setContent("");
					activity.helperD.saveChat(chatMessage);
					
					SharedPreferences sp = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
					// A per-user greeting count is kept under uuid + "sound", starting at 0. The
					// check runs before the increment, so the prompt can appear at counts 0, 5,
					// 10, which are the 1st, 6th and 11th greetings, and only when greetSetting is
					// "0".
					int sound = sp.getInt(activity.uuid + "sound", 0);
					SharedPreferences.Editor editor = sp.edit();
					
					// 每打5次招呼提示一次
					if (sound % 5 == 0) {
						if (activity.userSex.equals("2") && greetResult.getGreetSetting().equals("0")) {
							activity.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
						} else if (activity.userSex.equals("1") && greetResult.getGreetSetting().equals("0")) {
							activity.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
						}
					}
					
					sound++;
					editor.putInt(activity.uuid + "sound", sound);
					editor.commit();
				}
				
				break;
			// Shows the text that GreetCallback put in savedName, which is the server's rsttext or
			// its fallback.
			case 1005:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedName, Toast.LENGTH_SHORT).show();
				break;
			case 1006:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			// Codes 1070 to 1100 come from GreetCallback with the server text in savedValue. Each
			// shows that text as a long toast and then opens a page: PostPicActivity,
			// SincerityConfirmActivity, PowerActivity with from "105", or AccountActivity with
			// from "9".
			case 1070:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedValue, Toast.LENGTH_LONG).show();
				
				Intent postPicIntent = new Intent(activity, PostPicActivity.class);
				postPicIntent.putExtra("from", "");
				activity.startActivity(postPicIntent);
				
				break;
				
			case 1080:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedValue, Toast.LENGTH_LONG).show();
				
				Intent intent = new Intent(activity, SincerityConfirmActivity.class);
				activity.startActivity(intent);
				
				break;
			case 1090:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedValue, Toast.LENGTH_LONG).show();
				
				Intent guardIntent = new Intent(activity, 
						PowerActivity.class);
				guardIntent.putExtra("from", "105");
				activity.startActivity(guardIntent);
				
				break;
			case 1100:
				activity.dismissDialog();
				NewToast.makeText(activity, R.drawable.fail, activity.savedValue, Toast.LENGTH_LONG).show();
				
				Intent messageIntent = new Intent(activity, 
						AccountActivity.class);
				messageIntent.putExtra("from", "9");
				activity.startActivity(messageIntent);
				
				break;
			default:
				break;
		}
	}
}
