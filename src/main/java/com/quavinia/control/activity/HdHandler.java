/*
 * Handler for HdActivity that follows HdInfoCallback and HdClaimCallback. Message 3 shows
 * progress. Every other handled code dismisses progress first, then shows a failure toast, fills
 * the content views, or acts on a claim result.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class HdHandler extends Handler {
	final HdActivity activity;
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.dismissProgress();
			NewToast.makeText(this.activity, R.drawable.fail, "获取数据失败",Toast.LENGTH_SHORT).show();
			break;
		case 1:
			this.activity.dismissProgress();
			NewToast.makeText(this.activity, R.drawable.fail, activity.bannerUrl, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			this.activity.dismissProgress();
			this.activity.loadImage(activity.imageView, activity.title);
			this.activity.contentText.setText(this.activity.content);
			// The tap that calls submitJoin is wired only after the info reply has filled the
			// text.
			this.activity.contentText.setOnClickListener(new HdRetryClickListener(this));
			break;
		case 3:
			this.activity.showProgress();
			break;
		case 4:
			this.activity.dismissProgress();
			// A non-empty picUrl is shown as a toast.
			if (!TextUtils.isEmpty(this.activity.picUrl)) {
				NewToast.makeText(this.activity, this.activity.picUrl, Toast.LENGTH_SHORT).show();
			}
			// linkUrl must not be null here. When it is "3", description picks the screen: "1"
			// opens PowerActivity, "2" AccountActivity and "3" AbActivity, each with "from" set to
			// "101". "4" opens MyGiftDepotActivity with no extras, and any other value opens
			// nothing.
			if (this.activity.linkUrl.equals("3")) {
				if (this.activity.description.equals("1")) {
					Intent intent = new Intent(activity, PowerActivity.class);
					intent.putExtra("from", "101");
					activity.startActivity(intent);
				}else if (this.activity.description.equals("2")) {
					Intent intent = new Intent(activity, AccountActivity.class);
					intent.putExtra("from", "101");
					activity.startActivity(intent);
				}else if (this.activity.description.equals("3")) {
					Intent intent = new Intent(activity, AbActivity.class);
					intent.putExtra("from", "101");
					activity.startActivity(intent);
				}else if (this.activity.description.equals("4")) {
					Intent intent = new Intent(activity, MyGiftDepotActivity.class);
					activity.startActivity(intent);
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}

	HdHandler(HdActivity hdactivity) {
		this.activity = hdactivity;
		
	}
}
