/*
 * Sends the avatar in one framed protocol buffer request over a new socket and reads one framed
 * reply. The request carries the action message-add and a single attachment with index 0, type 2
 * and the name face.png, holding the bitmap's bytes. The socket is kept in the activity's socket
 * field while the exchange runs. It is closed after the reply is read, and any IOException ends in
 * message 6.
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
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.ServerConfig;

/**
 * Uploads the cropped avatar over the socket; the returned url goes to picUrl and message 7 asks
 * the handler to save it as the avatar, message 6 reports a failed upload.
 */
class PostPicUploadTask extends Thread {
	final PostPicActivity activity;
	final Bitmap bitmap;

	PostPicUploadTask(PostPicActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		try {
			activity.socket = new Socket(ServerConfig.host, ServerConfig.port);
			CodedOutputStream output = CodedOutputStream.newInstance(activity.socket.getOutputStream());
			RequestBuilder requestBuilder = ContentRecord.newBuilder();
			requestBuilder.setAction("message-add");
			requestBuilder.setStatus(0);
			requestBuilder.setTimestamp("" + System.currentTimeMillis());
			AttachmentBuilder attachmentBuilder = Attachment.newBuilder();
			attachmentBuilder.setIndex(0);
			attachmentBuilder.setType(2);
			attachmentBuilder.setFileName("face.png");
			attachmentBuilder.setData(ByteString.copyFrom(activity.bitmapToBytes(bitmap)));
			attachmentBuilder.setTimestamp("" + System.currentTimeMillis());
			attachmentBuilder.setFlag(0);
			requestBuilder.setAttachment(attachmentBuilder.build());
			ContentRecord request = requestBuilder.build();
			// Each message is framed as a varint byte length followed by the serialized bytes. A
			// 300-byte request goes out as the two varint bytes 0xAC 0x02 and then the 300 bytes.
			output.writeRawVarint32(request.getSerializedSize());
			output.writeRawBytes(ByteString.copyFrom(request.toByteArray()));
			output.flush();
			CodedInputStream input = CodedInputStream.newInstance(activity.socket.getInputStream());
			// The reply uses the same framing, so the varint read here says how many bytes to read
			// before parsing.
			int size = input.readRawVarint32();
			Response response = ContentEntry.newBuilder().mergeFrom(input.readRawBytes(size));
			activity.socket.close();
			// A missing or empty photo url counts as failure, so message 7 is only sent once
			// picUrl holds a non-empty url.
			if (response.getPhoto() == null || response.getPhoto().length() == 0) {
				activity.handler.sendEmptyMessage(6);
			} else {
				activity.picUrl = response.getPhoto();
				activity.handler.sendEmptyMessage(7);
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(6);
		}
	}
}
