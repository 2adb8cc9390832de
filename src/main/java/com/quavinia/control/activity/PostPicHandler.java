/*
 * Receives the messages posted by the upload thread and the avatar callback and acts on them on
 * the main thread. On 4, a coinValue that is empty or the text "null" gives a plain success toast,
 * and any other value opens the reward dialog. Message 7 starts the second step, saving the url
 * that the socket upload stored in picUrl.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

/**
 * Runs the avatar upload's steps on the main thread: 3 shows progress, 7 saves the uploaded url
 * as the avatar, 4 to 6 end the upload.
 */
class PostPicHandler extends Handler {
	final PostPicActivity activity;

	PostPicHandler(PostPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			activity.showProgress();
			break;
		case 4:
			activity.hideProgress();
			if (TextUtils.isEmpty(activity.coinValue) || activity.coinValue.equals("null")) {
				NewToast.makeText(activity, R.drawable.suc, "上传头像成功", Toast.LENGTH_SHORT).show();
			} else {
				activity.showCoinDialog();
			}
			break;
		case 5:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.coinText, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "上传头像失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			activity.uploadAvatar(activity.picUrl);
			break;
		}
	}
}
