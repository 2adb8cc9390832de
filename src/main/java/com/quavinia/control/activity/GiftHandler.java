/*
 * Applies GiftActivity's network results on the handler's thread. Code 2 shows loading, and 3
 * fills giftAdapter with giftItems. Codes 0 and 5 toast the text held in senderName, while 1 and 4
 * toast fixed errors. Code 6 marks a sent gift: it builds a ChatMessage, saves it through
 * giftSender and closes the screen.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import unnamed.ChatMessage;
import unnamed.CommonUtils;

class GiftHandler extends Handler {

	GiftHandler(GiftActivity giftActivity) {
		activity = giftActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.hideLoading();
			Toast.makeText(activity, activity.senderName, Toast.LENGTH_SHORT)
					.show();
			break;
		case 1:
			activity.hideLoading();
			Toast.makeText(activity, "\u83b7\u53d6\u7279\u6743\u6570\u636e\u5931\u8d25", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.showLoading();
			break;
		case 3:
			activity.hideLoading();
			activity.giftAdapter.setItems(activity.giftItems);
			break;
		case 4:
			activity.hideLoading();
			Toast.makeText(activity, "\u53d1\u9001\u793c\u7269\u5931\u8d25\uff0c\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			activity.hideLoading();
			Toast.makeText(activity, activity.senderName, Toast.LENGTH_SHORT)
					.show();
			break;
		case 6:
			activity.hideLoading();
			Toast.makeText(activity, "\u53d1\u9001\u793c\u7269\u6210\u529f", Toast.LENGTH_SHORT).show();
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.setSourcePath(activity.faceUrl);
			// msg.obj must be a String or null, since it is cast before being stored through
			// setReadFlag.
			chatMessage.setReadFlag((String) msg.obj);
			// The current time is stored through setDeleteFlag, and a random number from
			// CommonUtils becomes the conversation id.
			chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
			chatMessage.setZdWord("");
			chatMessage.setHighlightType("1");
			chatMessage.setHighlightUrl(activity.targetUid);
			chatMessage.setZdType(activity.uuid);
			chatMessage.setSenderUuid("1");
			chatMessage.setReceiverUuid("");
			chatMessage.setSenderNickname("");
			chatMessage.setSenderFaceUrl("");
			chatMessage.setContent("");
			chatMessage.setSendTime("001");
			chatMessage.setConversationId(CommonUtils.generateRandomNumber());
			activity.giftSender.saveChat(chatMessage);
			// finish runs right after the save, so a successful send always closes the gift
			// screen.
			activity.finish();
			break;
		}
	}

	final GiftActivity activity;
}
