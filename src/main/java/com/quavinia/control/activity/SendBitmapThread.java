/*
 * Sends a new image. It saves the bitmap to the cache under a timestamp name and shows and stores
 * a pending chat message right away. It then uploads the PNG bytes over a socket and sends the
 * message on with the id the server returns. Since the pending message is added and saved before
 * any network work, it is already listed when an upload fails, and SendMessageCallback's failure
 * path then runs for it.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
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

class SendBitmapThread extends Thread {
    final ChatActivity activity;
    final Bitmap bitmap;

    SendBitmapThread(ChatActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The file name is the current milliseconds plus ".jpg". The random conversationId is what
        // later finds this message's cached row for updateSrcPath.
        String fileName = System.currentTimeMillis() + ".jpg";
        String conversationId = CommonUtils.generateRandomNumber();
        this.activity.saveCachePic(this.bitmap, fileName);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSourcePath(this.activity.faceUrl);
        chatMessage.setReadFlag("");
        chatMessage.setDeleteFlag(String.valueOf(System.currentTimeMillis()));
        chatMessage.setZdWord("");
        // Setter names do not match what is stored here. tuid goes into highlightUrl and uuid into
        // zdType, and the file name goes into both receiverUuid and content.
        chatMessage.setHighlightType("1");
        chatMessage.setHighlightUrl(this.activity.tuid);
        chatMessage.setZdType(this.activity.uuid);
        chatMessage.setSenderUuid("2");
        chatMessage.setReceiverUuid(fileName);
        chatMessage.setContent(fileName);
        chatMessage.setSenderNickname("");
        chatMessage.setSenderFaceUrl("");
        chatMessage.setSendTime("002");
        chatMessage.setConversationId(conversationId);
        // Code 91 is posted right after the add, before the cache save and the upload, so the
        // pending message shows first.
        this.activity.messages.add(chatMessage);
        this.activity.handler.sendEmptyMessage(91);
        this.activity.cacheHelper.saveChat(chatMessage);
        try {
            this.activity.socket = new Socket(ServerConfig.HOST, ServerConfig.PORT.intValue());
            CodedOutputStream outputStream = CodedOutputStream.newInstance(this.activity.socket.getOutputStream());
            RequestBuilder requestBuilder = ContentRecord.newBuilder();
            requestBuilder.setAction("message-add");
            requestBuilder.setVersion(0);
            String str = "" + System.currentTimeMillis();
            requestBuilder.setRequestId(str);
            AttachmentBuilder attachmentBuilder = Attachment.newBuilder();
            attachmentBuilder.setFlag(0);
            attachmentBuilder.setKind(2);
            attachmentBuilder.setFileName("124wewew.jpg");
            attachmentBuilder.setContent(ByteString.copyFrom(this.activity.bitmapToPngBytes(this.bitmap)));
            attachmentBuilder.setTimestamp("" + System.currentTimeMillis());
            attachmentBuilder.setStatus(0);
            requestBuilder.addAttachment(attachmentBuilder.build());
            ContentRecord request = requestBuilder.build();
            byte[] requestBytes = request.toByteArray();
            // Same framing as the other upload threads: a varint size, the record bytes, then a
            // reply framed the same way.
            outputStream.writeRawVarint32(request.getSerializedSize());
            outputStream.writeRawBytes(ByteString.copyFrom(requestBytes));
            outputStream.flush();
            CodedInputStream inputStream = CodedInputStream.newInstance(this.activity.socket.getInputStream());
            int size = inputStream.readRawVarint32();
            Response response = ContentEntry.newBuilder().mergeFrom(inputStream.readRawBytes(size));
            // With an id, the content becomes that id, updateSrcPath writes it to the cached row
            // found by conversationId, tuid and uuid, and the message is sent as text. A reply
            // without an id leaves the file name as content.
            if (response.getMessageId() != null) {
                chatMessage.setContent(response.getMessageId());
                this.activity.cacheHelper.updateSrcPath(response.getMessageId(), conversationId, this.activity.tuid, this.activity.uuid);
                this.activity.sendTextMessage(chatMessage);
            }
            this.activity.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed upload marks the message failed, as a failed send does, so it can be resent.
            new SendMessageCallback(this.activity, chatMessage).onFailure();
        }
        super.run();
    }
}
