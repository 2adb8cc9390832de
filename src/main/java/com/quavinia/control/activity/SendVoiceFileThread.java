/*
 * Uploads a recorded voice file from a given path for an existing chat message, then sends that
 * message on with the id the server returns. It uses the same length-prefixed protobuf exchange as
 * the image threads, with the file bytes as the single attachment under a fixed file name. The
 * connection is kept in the activity's shared socket field.
 */
package com.quavinia.control.activity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

import unnamed.Attachment;
import unnamed.AttachmentBuilder;
import unnamed.ChatMessage;
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.ServerConfig;

class SendVoiceFileThread extends Thread {
    final String filePath;
    final ChatMessage message;
    final ChatActivity activity;

    SendVoiceFileThread(ChatActivity chatActivity, String filePath, ChatMessage chatMessage) {
        this.activity = chatActivity;
        this.filePath = filePath;
        this.message = chatMessage;
    }

    @Override
    public void run() {
        try {
            this.activity.socket = new Socket(ServerConfig.HOST, ServerConfig.PORT.intValue());
            CodedOutputStream outputStream = CodedOutputStream.newInstance(this.activity.socket.getOutputStream());
            RequestBuilder requestBuilder = ContentRecord.newBuilder();
            requestBuilder.setAction("message-add");
            requestBuilder.setVersion(0);
            String str = "" + System.currentTimeMillis();
            requestBuilder.setRequestId(str);
            AttachmentBuilder attachmentBuilder = Attachment.newBuilder();
            // Any exception from reading the file, connecting or parsing the reply reaches the
            // catch below, which here covers all Exceptions rather than only IOException.
            byte[] voiceBytes = ChatActivity.readFileBytes(this.filePath);
            attachmentBuilder.setFlag(0);
            attachmentBuilder.setKind(2);
            attachmentBuilder.setFileName("1254amr.amr");
            attachmentBuilder.setContent(ByteString.copyFrom(voiceBytes));
            attachmentBuilder.setTimestamp(String.valueOf(System.currentTimeMillis()));
            attachmentBuilder.setStatus(0);
            requestBuilder.addAttachment(attachmentBuilder.build());
            ContentRecord request = requestBuilder.build();
            byte[] requestBytes = request.toByteArray();
            // Values under 128 fit in one varint byte, so a 100-byte record gets the single prefix
            // byte 0x64.
            outputStream.writeRawVarint32(request.getSerializedSize());
            outputStream.writeRawBytes(ByteString.copyFrom(requestBytes));
            outputStream.flush();
            CodedInputStream inputStream = CodedInputStream.newInstance(this.activity.socket.getInputStream());
            int size = inputStream.readRawVarint32();
            Response response = ContentEntry.newBuilder().mergeFrom(inputStream.readRawBytes(size));
            // The id is not checked here: whatever getMessageId returns becomes the content, and
            // the message is sent.
            this.message.setContent(response.getMessageId());
            this.activity.sendTextMessage(this.message);
            this.activity.socket.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed upload marks the message failed, as a failed send does, so it can be resent.
            new SendMessageCallback(this.activity, this.message).onFailure();
        }
        super.run();
    }
}
