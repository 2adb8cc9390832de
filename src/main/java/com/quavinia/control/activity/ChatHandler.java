/*
 * Dispatches messages posted to ChatActivity's handler, keyed on msg.what, into work on the chat
 * screen. That work is refreshing the list adapter, showing or hiding loading, showing toasts,
 * opening dialogs or starting other activities. Many error toasts read their text from activity
 * fields such as faceUrlTemp, emptyText and userSex, so those must hold the text when the message
 * arrives. Codes 11, 72, 500, 700 and 1002 carry their data in msg.obj instead. Codes without a
 * case do nothing. Code 14 may start an AutoSendThread and code 501 attaches a
 * ChatTipClickListener, and both keep a reference back to this handler.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ChatMessage;
import unnamed.FileNameUtil;
import unnamed.GreetResult;
import unnamed.LoginToken;

class ChatHandler extends Handler {
	final ChatActivity activity;

	ChatHandler(ChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (activity.replyList == null || activity.replyList.size() == 0) {
				return;
			}

			// Each non-null reply is saved through cacheHelper before it is appended to messages,
			// so the local store and the in-memory list gain the same entries. Null entries are
			// skipped in both.
			for (int i = 0; i < activity.replyList.size(); i++) {
				ChatMessage bean = activity.replyList.get(i);
				if (bean != null) {
					// 缓存数据
					activity.cacheHelper.saveChat(bean);
					activity.messages.add(bean);
				}
			}

			// The adapter is given the list only while the activity is not finishing; the cache
			// and the list above are updated either way.
			if (!activity.isFinishing() && activity != null) {
				activity.chatListAdapter.setMessages(activity.messages);
			}

			break;
		case 1:
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp, Toast.LENGTH_SHORT).show();
			break;
		// After the list is shown it is scrolled to index size - 1, e.g. 9 for 10 messages.
		// Message polling then starts, and it starts even when the activity is finishing.
		case 2:
			if (!activity.isFinishing() && activity != null) {
				activity.chatListAdapter.setMessages(activity.messages);
				// 滚动到列表底部
				activity.chatList.setSelection(activity.messages.size() - 1);
			}
			// 开启轮询消息列表
			activity.startMsgTimer();
			break;
		case 3:
			if (!activity.isFinishing() && activity != null) {
				activity.chatListAdapter.setMessages(activity.messages);
			}
			break;
		case 4:
			activity.reloadMessages();
			break;
		case 5:
			// The toast text for code 5 is read from userSex.
			NewToast.makeText(activity, R.drawable.fail, activity.userSex, Toast.LENGTH_SHORT).show();

			if (!activity.isFinishing() && activity != null) {
				activity.chatListAdapter.setMessages(activity.messages);
			}
			break;
		case 6:
			if (!activity.isFinishing() && activity != null) {
				activity.chatListAdapter.setMessages(activity.messages);
			}
			NewToast.makeText(activity, R.drawable.fail, "发送失败，稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 8:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "畅聊操作失败",
					Toast.LENGTH_SHORT).show();
			break;
		case 9:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, "恭喜你们成为畅聊用户",
					Toast.LENGTH_SHORT).show();
			break;
		case 10:
			// 加载框
			activity.showLoading();
			break;
		case 11:
			// msg.obj must be a String for this toast; the list is refreshed before it is shown.
			activity.refreshMessages();
			NewToast.makeText(activity, R.drawable.fail, (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 12:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "操作失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 13:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 14:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, "操作成功", Toast.LENGTH_SHORT)
					.show();
			// giftId 为 "1" 时再自动发送一条消息
			if ("1".equals(activity.giftId)) {
				// The cache update runs on its own thread so it does not block the UI thread that
				// runs this handler.
				Thread autoSendingThread = new AutoSendThread(this);
				autoSendingThread.start();
			}
			break;
		case 15:
			if (!activity.isFinishing() && activity != null) {
				activity.showLoading();
			}
			break;
		case 21:
			NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		// Codes 31, 41, 51 and 61 each open a different dialog and reload the messages; 61 reloads
		// before its dialog, the others after.
		case 31:
			activity.showFaceDialog1();
			activity.reloadMessages();
			break;
		case 41:
			activity.showChatBDialog();
			activity.reloadMessages();
			break;
		case 51:
			activity.showChatDialog();
			activity.reloadMessages();
			break;
		case 61:
			activity.reloadMessages();
			activity.showChargeDialog();
			break;
		// Codes 70, 80, 90 and 100 share one pattern: hide loading, show emptyText in a long
		// toast, then open another screen. The "from" extra is empty for PostPicActivity, "102"
		// for PowerActivity and "5" for AccountActivity, and none is set for
		// SincerityConfirmActivity.
		case 70:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.emptyText,
					Toast.LENGTH_LONG).show();
			Intent splIntent = new Intent(activity, PostPicActivity.class);
			splIntent.putExtra("from", "");
			activity.startActivity(splIntent);
			break;
		case 71:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 72:
			activity.hideLoading();

			// 快捷回复语列表
			activity.historyList = (ArrayList) msg.obj;
			break;
		case 73:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "获取快捷回复语失败",
					Toast.LENGTH_SHORT).show();
			break;
		case 80:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.emptyText,
					Toast.LENGTH_LONG).show();
			Intent cIntent = new Intent(activity,
					SincerityConfirmActivity.class);
			activity.startActivity(cIntent);
			break;
		case 81:
			// Each tick writes recordSeconds as a time label, padding 0 to 9 with a zero: 7 gives
			// 00:07 and 25 gives 00:25. Once the count passes 30, callTimer is cancelled and a
			// toast about the 30-second limit replaces the label update.
			if (activity.recordSeconds <= 30) {
				if (activity.recordSeconds >= 0 && activity.recordSeconds <= 9) {
					activity.lyTimeTv.setText("00:0" + activity.recordSeconds);
				} else {
					activity.lyTimeTv.setText("00:" + activity.recordSeconds);
				}
			} else {
				// 停止计时器
				if (activity.callTimer != null) {
					activity.callTimer.cancel();
				}
				Toast.makeText(activity, "最长录音时间为30秒", Toast.LENGTH_SHORT).show();
			}
			break;
		case 90:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.emptyText,
					Toast.LENGTH_LONG).show();
			Intent pIntent = new Intent(activity, PowerActivity.class);
			pIntent.putExtra("from", "102");
			activity.startActivity(pIntent);

			break;
		case 91:
			activity.reloadMessages();
			break;
		case 100:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.emptyText,
					Toast.LENGTH_LONG).show();
			Intent pkIntent = new Intent(activity, AccountActivity.class);
			pkIntent.putExtra("from", "5");
			activity.startActivity(pkIntent);
			break;
		case 101:
			// 开通写信包包月
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.suc, "开通写信包月，和Ta畅聊吧",
					Toast.LENGTH_LONG).show();

			Intent llIntent = new Intent(activity, PowerActivity.class);
			llIntent.putExtra("from", "102");
			activity.startActivity(llIntent);
			break;
		// Codes 200 and 203 only show loading; 201 hides it and reloads the list.
		case 200:
			activity.showLoading();
			break;
		case 201:
			activity.hideLoading();
			activity.reloadMessages();
			break;
		case 202:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 203:
			activity.showLoading();
			break;
		case 204:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "操作失败，稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 300:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 400:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 500:
			activity.hideLoading();
			// 按照逻辑处理之后，需要刷新数据
			GreetResult bean = (GreetResult) msg.obj;
			if (bean != null) {
				// 类型为 "3" 时，本地没有缓存文件则下载
				if ("3".equals(bean.getType())) {
					// The cache name is FileNameUtil.getFileName of the URL plus the URL's text
					// from its last dot, so a URL ending in "b.amr" keeps ".amr". A URL with no
					// dot gives lastIndexOf -1, and substring then throws.
					String fileName = FileNameUtil.getFileName(bean.getUrl())
							+ bean.getUrl().substring(
									bean.getUrl().lastIndexOf("."));
					File f = new File("/sdcard/.cacheyy/" + fileName);
					// File.length() returns 0 for a missing file, so both an absent file and an
					// empty file lead to markRead with the URL.
					if (f == null || f.length() == 0) {
						// 加载下声音
						activity.markRead(bean.getUrl());
					}
				}

				// 重新加载并重新刷新数据, 此处手工插入一条信息
				ChatMessage m = new ChatMessage();
				// The inserted message stores the greeting type in senderUuid, the URL in
				// receiverUuid and the current time in milliseconds in deleteFlag. Like the other
				// locally built messages, it carries tuid and uuid in highlightUrl and zdType.
				m.setSourcePath(activity.faceUrl);
				m.setReadFlag(bean.getReadFlag());
				m.setSenderUuid(bean.getType());
				m.setReceiverUuid(bean.getUrl());
				m.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
				m.setZdWord("");
				m.setHighlightType("1");
				m.setHighlightUrl(activity.tuid);
				m.setZdType(activity.uuid);
				m.setContent("");

				// 加入列表并入库
				activity.messages.add(m);
				activity.cacheHelper.saveChat(m);
				activity.reloadMessages();

				// 弹窗
				// 计数为5的倍数时显示
				SharedPreferences sp = activity.getSharedPreferences("mylove",
						Context.MODE_PRIVATE);
				// The counter is kept per user under the key uuid + "sound" and starts at 0. A
				// prompt can therefore appear only at counts 0, 5, 10 and so on, i.e. the 1st, 6th
				// and 11th greeting. The counter grows on every greeting, whether or not a prompt
				// is shown.
				int soundGreet = sp.getInt(activity.uuid + "sound", 0);
				SharedPreferences.Editor editor = sp.edit();
				if ((soundGreet % 5) == 0) {
					// The prompt needs result "0": userSexValue "2" and "1" pick between the two
					// texts, and any other value shows none.
					if (activity.userSexValue.equals("2")
							&& bean.getResult().equals("0")) {
						activity.showVoiceDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
					} else if (activity.userSexValue.equals("1")
							&& bean.getResult().equals("0")) {
						activity.showVoiceDialog("请设置打招呼语句，吸引更多女用户回复你！");
					}
				}
				soundGreet = soundGreet + 1;
				editor.putInt(activity.uuid + "sound", soundGreet);
				editor.commit();
			}
			break;
		case 501:
			// userName holds HTML for the tip bar. An empty value hides the bar; otherwise it is
			// rendered and made clickable.
			if (!TextUtils.isEmpty(activity.userName)) {
				activity.decTv.setVisibility(View.VISIBLE);
				activity.decTv.setText(Html.fromHtml(activity.userName));
				activity.decTv.setOnClickListener(new ChatTipClickListener(this));
			} else {
				activity.decTv.setVisibility(View.GONE);
			}
			break;
		case 600:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.faceUrlTemp,
					Toast.LENGTH_SHORT).show();
			break;
		case 700:
			activity.hideLoading();
			// Only a token whose getToken() equals "1" counts as success; a null token or any
			// other value shows the failure toast.
			LoginToken token = (LoginToken) msg.obj;
			if (token == null || TextUtils.isEmpty(token.getToken()) || !token.getToken().equals("1")) {
				NewToast.makeText(activity, R.drawable.fail, "索取失败", Toast.LENGTH_SHORT).show();
			} else {
				ChatMessage temp = new ChatMessage();
				temp.setSourcePath(activity.faceUrl);
				// The token's expiry time becomes the message's readFlag. Unlike case 500, the
				// message is saved before it is added, and the list is refreshed rather than
				// reloaded.
				temp.setReadFlag(token.getExpireTime());
				temp.setSenderUuid("");
				temp.setReceiverUuid("");
				temp.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
				temp.setZdWord("");
				temp.setHighlightType("1");
				temp.setHighlightUrl(activity.tuid);
				temp.setZdType(activity.uuid);
				temp.setContent("");
				
				activity.cacheHelper.saveChat(temp);
				activity.messages.add(temp);
				activity.refreshMessages();
			}
			break;
		case 900:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "索取失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 1001:
			activity.showLoading();
			break;
		case 1002:
			activity.hideLoading();
			// msg.obj must be a String: codes other than "1" and "2" only hide loading without a
			// toast, and a null obj throws on equals.
			String code = (String) msg.obj;
			if (code.equals("1")) {
				// 保存成功
				NewToast.makeText(activity, R.drawable.suc, "保存成功", Toast.LENGTH_SHORT).show();
			} else if (code.equals("2")) {
				// 已经保存过了
				NewToast.makeText(activity, R.drawable.suc, "这张图片已经保存过", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1003:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "保存失败", Toast.LENGTH_SHORT).show();
			break;
		case 966:
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(activity.chatEt,
					InputMethodManager.SHOW_FORCED);
			inputManager.hideSoftInputFromWindow(activity.chatEt.getWindowToken(), 0);
			break;
		}
	}
}
