/*
 * Sends a voice clip that was just recorded. It copies the clip under a timestamp name and shows
 * and caches a pending chat message, then uploads the recording over a socket and sends the
 * message on as text with the id the server returns. Because the pending message appears before
 * any network work, a failed upload still leaves it in the list, where SendMessageCallback's
 * failure path handles it.
 */
package com.quavinia.control.activity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

import unnamed.Attachment;
import unnamed.AttachmentBuilder;
import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.ServerConfig;

class SendVoiceThread extends Thread {
    final ChatActivity activity;

    SendVoiceThread(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        // str first holds the copy's name, the current milliseconds plus ".amr", which is used for
        // receiverUuid and content. It is reused later for the request id, after which it no
        // longer names the file.
        String str = System.currentTimeMillis() + ".amr";
        String conversationId = CommonUtils.generateRandomNumber();
        this.activity.copyVoiceFile(str);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSourcePath(this.activity.faceUrl);
        chatMessage.setReadFlag("");
        chatMessage.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
        chatMessage.setZdWord("");
        chatMessage.setHighlightType("1");
        chatMessage.setHighlightUrl(this.activity.tuid);
        chatMessage.setZdType(this.activity.uuid);
        // senderUuid "5" here sets this apart from the image message, which stores "2" in the same
        // field. The other fields are filled the same way.
        chatMessage.setSenderUuid("5");
        chatMessage.setReceiverUuid(str);
        chatMessage.setSenderNickname("");
        chatMessage.setSenderFaceUrl("");
        chatMessage.setSendTime("002");
        chatMessage.setConversationId(conversationId);
        chatMessage.setContent(str);
        this.activity.messages.add(chatMessage);
        this.activity.handler.sendEmptyMessage(91);
        this.activity.cacheHelper.saveChat(chatMessage);
        try {
            this.activity.socket = new Socket(ServerConfig.HOST, ServerConfig.PORT.intValue());
            CodedOutputStream outputStream = CodedOutputStream.newInstance(this.activity.socket.getOutputStream());
            RequestBuilder requestBuilder = ContentRecord.newBuilder();
            requestBuilder.setAction("message-add");
            requestBuilder.setVersion(0);
            str = "" + System.currentTimeMillis();
            requestBuilder.setRequestId(str);
            AttachmentBuilder attachmentBuilder = Attachment.newBuilder();
            // The upload reads the fixed path rather than the copy named above, so the recording
            // must still be at that path when this line runs.
            byte[] voiceBytes = ChatActivity.readFileBytes("/sdcard/temp_ly.amr");
            attachmentBuilder.setFlag(0);
            attachmentBuilder.setKind(2);
            attachmentBuilder.setFileName("1254amr.amr");
            attachmentBuilder.setContent(ByteString.copyFrom(voiceBytes));
            attachmentBuilder.setTimestamp("" + System.currentTimeMillis());
            attachmentBuilder.setStatus(0);
            requestBuilder.addAttachment(attachmentBuilder.build());
            ContentRecord request = requestBuilder.build();
            byte[] requestBytes = request.toByteArray();
            outputStream.writeRawVarint32(request.getSerializedSize());
            outputStream.writeRawBytes(ByteString.copyFrom(requestBytes));
            outputStream.flush();
            CodedInputStream inputStream = CodedInputStream.newInstance(this.activity.socket.getInputStream());
            int size = inputStream.readRawVarint32();
            Response response = ContentEntry.newBuilder().mergeFrom(inputStream.readRawBytes(size));
            // The id is not checked here. The returned id goes into the message and into the
            // cached row found by conversationId, tuid and uuid, then the message is sent.
            chatMessage.setContent(response.getMessageId());
            this.activity.cacheHelper.updateSrcPath(response.getMessageId(), conversationId, this.activity.tuid, this.activity.uuid);
            this.activity.sendTextMessage(chatMessage);
            this.activity.socket.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed upload marks the message failed, as a failed send does, so it can be resent.
            new SendMessageCallback(this.activity, chatMessage).onFailure();
        }
        super.run();
    }
}
