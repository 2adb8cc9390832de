/*
 * Uploads an image again for an existing chat message over a new socket, then sends that message
 * on as text carrying the id the server returns. The request is a length-prefixed protobuf record
 * with one attachment holding the bitmap as PNG bytes, and the reply is framed the same way. The
 * connection is stored in the activity's socket field, which the other send threads also assign.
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
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.ServerConfig;

class ResendBitmapThread extends Thread {
    final ChatActivity activity;
    final Bitmap bitmap;
    final ChatMessage message;

    ResendBitmapThread(ChatActivity activity, Bitmap bitmap, ChatMessage chatMessage) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.message = chatMessage;
    }

    @Override
    public void run() {
        try {
            // Connecting, writing and the blocking read all happen on this thread, because Android
            // rejects socket use on the main thread.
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
            // The varint length prefix tells the receiver where the record ends. For example, a
            // 300-byte record is preceded by the two bytes 0xAC 0x02.
            outputStream.writeRawVarint32(request.getSerializedSize());
            outputStream.writeRawBytes(ByteString.copyFrom(requestBytes));
            outputStream.flush();
            CodedInputStream inputStream = CodedInputStream.newInstance(this.activity.socket.getInputStream());
            // The reply uses the same framing: read the varint length, read exactly that many
            // bytes, then parse them.
            int size = inputStream.readRawVarint32();
            Response response = ContentEntry.newBuilder().mergeFrom(inputStream.readRawBytes(size));
            // The content is swapped to the server's id and the message sent only when the reply
            // carries an id. The cached row is not touched here.
            if (response.getMessageId() != null) {
                this.message.setContent(response.getMessageId());
                this.activity.sendTextMessage(this.message);
            }
            this.activity.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed upload marks the message failed, as a failed send does, so it can be resent.
            new SendMessageCallback(this.activity, this.message).onFailure();
        }
        super.run();
    }
}
