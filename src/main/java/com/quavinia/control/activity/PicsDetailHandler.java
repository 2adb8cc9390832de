/*
 * Applies on the UI thread the results that the picture detail callbacks post, keyed by message
 * code: code 3 shows loading, and every other handled code hides it first. Greeting results (4 to
 * 6, 70 to 100) show toasts, store a successful greeting as a chat record, or open other screens.
 * List results (101 to 103) rebuild the pager, and VIP and action results (200 to 400, 2001 to
 * 2004) show toasts or call requestDelete. Error texts arrive through the activity's picTag and
 * picKind fields, which the callbacks set just before they post.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GreetResult;

/**
 * 图片详情页的消息处理器
 */
class PicsDetailHandler extends Handler {
	final PicsDetailActivity activity;

	PicsDetailHandler(PicsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			activity.showLoading();
			break;
		case 4:
			activity.hideLoading();
			// picSource is set to "1" before the null check, whenever code 4 arrives.
			activity.picSource = "1";
			GreetResult temp = (GreetResult) msg.obj;
			if (temp != null) {
				NewToast.makeText(activity, R.drawable.suc, "打招呼成功",
						Toast.LENGTH_SHORT).show();
				// For type "3", the cached file name is the FileNameUtil name plus the URL's
				// extension, so for example a URL ending in ".amr" keeps ".amr".
				if (temp.getType().equals("3")) {
					// 本地缓存中没有该文件时下载
					String fileName = FileNameUtil.getFileName(temp.getFileUrl())
							+ temp.getFileUrl().substring(
									temp.getFileUrl().lastIndexOf("."));
					File voiceFile = new File("/sdcard/.cacheyy/"
							+ fileName);
					// File.length returns 0 for a file that does not exist, so a missing file also
					// makes loadDetail fetch it.
					if (voiceFile == null || voiceFile.length() == 0) {
						activity.loadDetail(temp.getFileUrl());
					}
				}

				// The greeting is stored through userManager as a chat record built from the face
				// URL, the reply fields, the current time, targetUid and userUuid.
				ChatMessage message = new ChatMessage();
				message.setSourcePath(activity.savedFaceUrl);
				message.setReadFlag(temp.getReadFlag());
				message.setSenderUuid(temp.getType());
				message.setReceiverUuid(temp.getFileUrl());
				message.setDeleteFlag(CommonUtils.getCurrentTime());
				message.setZdWord("");
				message.setHighlightType("1");
				message.setHighlightUrl(activity.targetUid);
				message.setZdType(activity.userUuid);
				message.setContent("");
				activity.userManager.saveChat(message);

				// 每打招呼成功5次，提示一次设置招呼语
				SharedPreferences greetPrefs = activity
						.getSharedPreferences("mylove",
								Context.MODE_PRIVATE);
				// The counter belongs to one user: it is kept under userUuid + "sound" in the
				// "mylove" preferences and counts successful greetings.
				int soundCount = greetPrefs.getInt(
						activity.userUuid + "sound", 0);
				SharedPreferences.Editor greetEditor = greetPrefs
						.edit();
				// The check runs before the increment, so the counts 0, 5 and 10 trigger it. That
				// means the first greeting and every fifth one after it prompt, but only when
				// voiceFlag is "0".
				if (soundCount % 5 == 0) {
					if (activity.userSex.equals("2")
							&& temp.getVoiceFlag().equals("0")) {
						// 女用户
						activity.showVoiceDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
					} else if (activity.userSex.equals("1")
							&& temp.getVoiceFlag().equals("0")) {
						// 男用户
						activity.showVoiceDialog("请设置打招呼语句，吸引更多女用户回复你！");
					}
				}

				soundCount++;
				greetEditor.putInt(activity.userUuid + "sound", soundCount);
				// commit writes synchronously, so the new count is stored before the next greeting
				// arrives.
				greetEditor.commit();
			}
			break;
		case 5:
			activity.hideLoading();
			// Code 5 shows the server's error text, which the info callback put in picTag.
			NewToast.makeText(activity, R.drawable.fail, activity.picTag,
					Toast.LENGTH_SHORT).show();
			break;
		case 6:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		// Codes 11 to 13 hide loading and then show a fixed failure toast, the picTag text, or a
		// success toast.
		case 11:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "操作失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 12:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.picTag,
					Toast.LENGTH_SHORT).show();
			break;
		case 13:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, "操作成功",
					Toast.LENGTH_SHORT).show();
			break;
		// Codes 70 to 100 each show the picKind notice as a long toast and then open another
		// screen. Code 70 opens post picture, 80 opens sincerity confirm, 90 opens power with from
		// "105", and 100 opens account with from "9".
		case 70:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.picKind,
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(activity, PostPicActivity.class);
			intent.putExtra("from", "");
			activity.startActivity(intent);
			break;
		case 80:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.picKind,
					Toast.LENGTH_LONG).show();
			// This intent is the one declared in case 70; all cases of a Java switch share one
			// scope, so later cases reassign it.
			intent = new Intent(activity,
					SincerityConfirmActivity.class);
			activity.startActivity(intent);

			break;
		case 90:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.picKind,
					Toast.LENGTH_LONG).show();
			intent = new Intent(activity, PowerActivity.class);
			intent.putExtra("from", "105");
			activity.startActivity(intent);

			break;
		case 100:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.picKind,
					Toast.LENGTH_LONG).show();
			intent = new Intent(activity, AccountActivity.class);
			intent.putExtra("from", "9");
			activity.startActivity(intent);

			break;
		case 101:
			activity.hideLoading();
			break;
		case 102:
			activity.hideLoading();
			break;
		case 103:
			activity.hideLoading();
			// Code 103 means the list in MyLoveApplication was replaced, so a new adapter is built
			// and the pager goes back to currentIndex.
			activity.adapter = new PicsDetailPagerAdapter(activity, activity);
			activity.galleryPager.setAdapter(activity.adapter);
			activity.galleryPager.setCurrentItem(activity.currentIndex);
			break;
		case 200:
			activity.hideLoading();
			break;
		case 300:
			activity.hideLoading();

			// Code 300 follows a VIP status success, which has already stored vipStatus, and then
			// goes on to requestDelete.
			activity.requestDelete();
			break;
		case 400:
			activity.hideLoading();

			break;
		case 2001:
			activity.hideLoading();

			NewToast.makeText(activity, R.drawable.fail, activity.picTag,
					Toast.LENGTH_SHORT).show();
			break;
		case 2002:
			activity.hideLoading();

			// obj is the resultmsg string placed there by the send callback.
			String resultMsg = (String) msg.obj;
			NewToast.makeText(activity, R.drawable.suc, resultMsg, Toast.LENGTH_SHORT)
					.show();
			activity.requestDelete();
			break;
		case 2003:
			activity.hideLoading();

			NewToast.makeText(activity, R.drawable.fail, "操作失败，稍后重试...",
					Toast.LENGTH_SHORT).show();
			break;
		case 2004:
			activity.hideLoading();

			NewToast.makeText(activity, R.drawable.fail, activity.picTag,
					Toast.LENGTH_SHORT).show();
			// Code 2004 stands for an rstcode "2" reply: after the toast, AbActivity is opened
			// with from "2004".
			intent = new Intent(activity, AbActivity.class);
			intent.putExtra("from", "2004");
			activity.startActivity(intent);
			break;
		}
	}

}
