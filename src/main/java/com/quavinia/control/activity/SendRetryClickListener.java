package com.quavinia.control.activity;

import android.view.View;

import unnamed.ChatMessage;

/**
 * 重新发送消息点击
 */
class SendRetryClickListener implements View.OnClickListener {

    final ChatMessageAdapter holder;

    final ChatMessage m;

    final String status;

    SendRetryClickListener(ChatMessageAdapter holder, ChatMessage m, String status) {
        this.holder = holder;
        this.m = m;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // targetMessageId is set before the resend, so the activity already holds the conversation id
        // when sendReply runs.
        holder.activity.targetMessageId = m.getConversationId();
        holder.activity.sendReply(m, m.getReceiverUuid(), status);
    }
}
