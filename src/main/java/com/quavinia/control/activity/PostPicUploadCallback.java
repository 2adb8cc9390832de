/*
 * Handles the reply to saving the uploaded picture as the avatar. Each field is set before its
 * message is sent, so picUrl, coinValue or coinText is already filled when the handler reads it.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/**
 * Saves the uploaded picture as the avatar: on success the new url is kept as face_url and
 * uploaded is set, so save is accepted; 4 reports success with the reward text in coinValue, 5 a
 * refusal with its text in coinText, 6 a failed request.
 */
class PostPicUploadCallback implements ResultCallback<HashMap<String, String>> {
	final PostPicActivity activity;

	PostPicUploadCallback(PostPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (result.get("rstcode").equals("1")) {
			activity.uploaded = true;
			activity.picUrl = result.get("url");
			// commit writes the preference synchronously, so face_url is stored before message 4
			// is even posted.
			activity.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
					.putString("face_url", activity.picUrl).commit();
			activity.coinValue = result.get("alertmsg");
			activity.handler.sendEmptyMessage(4);
		} else {
			// An empty or "null" rsttext falls back to the generic failure text that message 5
			// shows.
			if (TextUtils.isEmpty(result.get("rsttext")) || result.get("rsttext").equals("null")) {
				activity.coinText = "上传头像失败，请稍后重试";
			} else {
				activity.coinText = result.get("rsttext");
			}
			activity.handler.sendEmptyMessage(5);
		}
	}

	@Override
	public void onFailure() {
		activity.handler.sendEmptyMessage(6);
	}
}
