/*
 * Sends typed chat text. Trimmed input that is empty only shows a toast. Otherwise the text is
 * wrapped in a ChatMessage, appended to messages, saved through cacheHelper and handed to
 * sendTextMessage, and then the input is cleared.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ChatMessage;
import unnamed.CommonUtils;

class SendMessageClickListener implements OnClickListener {
	final ChatActivity activity;
	
	SendMessageClickListener(ChatActivity chatActivity) {
		activity = chatActivity;
	}
	
	public void onClick(View v) {
		String content = activity.chatEt.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			NewToast.makeText(activity, R.drawable.fail, "发送内容不能为空",
					Toast.LENGTH_SHORT).show();
		} else {
			ChatMessage temp = new ChatMessage();
			temp.setSourcePath(activity.faceUrl);
			// The trimmed text goes into readFlag while content stays empty, as in the messages
			// ChatHandler builds. conversationId gets a random number from CommonUtils and
			// deleteFlag gets the send time in milliseconds.
			temp.setReadFlag(content);
			temp.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
			temp.setZdWord("");
			temp.setHighlightType("1");
			temp.setHighlightUrl(activity.tuid);
			temp.setZdType(activity.uuid);
			temp.setSendTime("002");
			temp.setConversationId(CommonUtils.generateRandomNumber());
			temp.setSenderUuid("1");
			temp.setReceiverUuid("");
			temp.setSenderNickname("");
			temp.setSenderFaceUrl("");
			temp.setContent("");
			
			// 加入列表并入库
			activity.messages.add(temp);
			activity.cacheHelper.saveChat(temp);
			
			activity.sendTextMessage(temp);

			// 然后再将文本框清空
			activity.chatEt.setText("");
		}
	}
}
