/*
 * Builds an outgoing ChatMessage from the trimmed input text, adds it to messageList, saves it
 * through helper and hands it to sendMessageInternal; blank input only shows a toast.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ChatMessage;
import unnamed.CommonUtils;

class SendButtonClickListener implements View.OnClickListener {

    final ChatLoveActivity activity;

    SendButtonClickListener(ChatLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            NewToast.makeText(activity, R.drawable.fail,
                    "发送内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The field is cleared first; the message is marked outgoing with type "1", status
            // "002" (shown in progress by ChatMessageAdapter2) and a random conversation id that
            // SendMessageCallback2 later uses to update its stored status.
            activity.inputEdit.setText("");
            ChatMessage m = new ChatMessage();
            m.setSourcePath(activity.faceUrl);
            m.setReadFlag(content);
            m.setDeleteFlag(CommonUtils.getCurrentTime());
            m.setZdWord("");
            m.setHighlightType("1");
            m.setHighlightUrl(activity.toUserId);
            m.setZdType(activity.uuid);

            m.setSendTime("002");
            m.setConversationId(CommonUtils.generateRandomNumber());
            activity.messageList.add(m);

            activity.helper.saveChat(m);
            // 发送消息
            activity.sendMessageInternal(m);
        }
    }
}
