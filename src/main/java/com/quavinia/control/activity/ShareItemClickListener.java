/*
 * Sends a tapped quick-reply phrase as a chat message and closes the picker dialog.
 */
package com.quavinia.control.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.QuickReplyItem;

/**
 * ListView监听器
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
	
	private final ChatActivity activity;
	private final ArrayList<QuickReplyItem> items;
	private final Dialog dialog;
	
	/**
	 * 构造方法
	 * @param activity 拥有当前监听器的Activity
	 * @param items 对话框使用的ListView数据化集合
	 * @param dialog 展示对话框实例
	 */
	ShareItemClickListener(ChatActivity activity, ArrayList<QuickReplyItem> items, Dialog dialog) {
		this.activity = activity;
		this.items = items;
		this.dialog = dialog;
	}
	
	/**
	 * 实现具体的监听方法
	 * @param parent 对应视图
	 * @param view 被点击的视图
	 * @param position 视图对应的下标
	 * @param id 视图对应的行id
	 */
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		
		final String content = items.get(position).getText();
		
		// The new message starts with status "002", the current time in deleteFlag and a random
		// conversation id; highlightUrl holds tuid and zdType holds uuid, the keys
		// UnsentResendThread later passes to updatePstatus.
		final ChatMessage message = new ChatMessage();
		message.setSourcePath(activity.faceUrl);
		message.setReadFlag(content);
		message.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
		message.setZdWord("");
		message.setHighlightType("1");
		message.setHighlightUrl(activity.tuid);
		message.setZdType(activity.uuid);
		message.setSenderUuid("1");
		message.setReceiverUuid("");
		message.setSenderNickname("");
		message.setSenderFaceUrl("");
		message.setSendTime("002");
		message.setConversationId(CommonUtils.generateRandomNumber());
		message.setContent("");
		// Adding to activity.messages and saving to the cache before sendTextMessage means a
		// cached row exists for any later updatePstatus on this conversation id.
		activity.messages.add(message);
		activity.cacheHelper.saveChat(message);
		activity.sendTextMessage(message);
		dialog.dismiss();
		
	}
	
}
