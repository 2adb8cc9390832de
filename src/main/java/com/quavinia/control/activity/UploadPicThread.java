/*
 * Uploads a bitmap over a raw socket on its own thread, then registers the returned photo with the
 * activity. It builds a record with one attachment holding the image bytes, sends it after a
 * varint length prefix, reads one length-prefixed reply, and posts code 9 to hide loading. Any
 * exception posts code 6 instead.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Attachment;
import unnamed.AttachmentBuilder;
import unnamed.ContentEntry;
import unnamed.ContentRecord;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.ServerConfig;

class UploadPicThread extends Thread {

	final MyPicsActivity activity;
	final Bitmap bitmap;

	UploadPicThread(MyPicsActivity activity, Bitmap img) {
		this.activity = activity;
		bitmap = img;
	}

	@Override
	public void run() {

		try {

			// 通过 Socket 接口上传图片
			activity.socket = new Socket(ServerConfig.host, ServerConfig.port);

			CodedOutputStream output = CodedOutputStream
					.newInstance(activity.socket.getOutputStream());

			RequestBuilder reqRocodbuilder = ContentRecord.newBuilder();

			reqRocodbuilder.setAction("message-add");
			reqRocodbuilder.setStatus(0);
			reqRocodbuilder.setTimestamp("" + System.currentTimeMillis());

			AttachmentBuilder attBuilder = Attachment.newBuilder();
			attBuilder.setIndex(0);
			attBuilder.setType(2);
			attBuilder.setFileName("124wewew.jpg");
			attBuilder.setData(ByteString.copyFrom(activity.toPngBytes(bitmap)));
			attBuilder.setTimestamp("" + System.currentTimeMillis());
			attBuilder.setFlag(0);

			reqRocodbuilder.setAttachment(attBuilder.build());

			ContentRecord requestRecord = reqRocodbuilder.build();

			// A varint prefix takes one byte for sizes under 128; a 300-byte record, for example,
			// is prefixed by 0xAC 0x02.
			byte[] requestBuffer = requestRecord.toByteArray();

			// 先写长度前缀, 再写消息体
			output.writeRawVarint32(requestRecord.getSerializedSize());
			output.writeRawBytes(ByteString.copyFrom(requestBuffer));
			output.flush();

			CodedInputStream input = CodedInputStream.newInstance(activity.socket
					.getInputStream());
			// The reply uses the same framing: a varint length, then exactly that many bytes.
			int protoSize = input.readRawVarint32();

			byte[] protoBuffer = input.readRawBytes(protoSize);

			Response response = ContentEntry.newBuilder().mergeFrom(protoBuffer);
			// Loading is hidden as soon as a reply is parsed, before the photo is passed on.
			activity.handler.sendEmptyMessage(9);

			// Only a non-null photo in the reply is sent on to uploadPics, as [{"photo": photo,
			// "type": userSex}].
			if (response.getPhoto() != null) {

				JSONArray arr = new JSONArray();

				JSONObject item = new JSONObject();
				item.put("photo", response.getPhoto());
				item.put("type", activity.userSex);
				arr.put(item);

				activity.uploadPics(arr);
			}
			activity.socket.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Code 6 hides loading and tells the user that the upload failed.
			activity.handler.sendEmptyMessage(6);
		}

		super.run();
	}
}
