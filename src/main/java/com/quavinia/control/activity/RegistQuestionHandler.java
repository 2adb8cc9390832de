/*
 * Runs QuestionActivity's request codes on the handler's thread. 3 shows loading, and 0 hides it
 * and reopens selectedGroup. 1 shows the text left in pendingData, and 2 shows a fixed failure
 * toast.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class RegistQuestionHandler extends Handler {

	final QuestionActivity activity;

	RegistQuestionHandler(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			activity.showLoading();
			break;
		case 0:
			activity.hideLoading();
			activity.showGroup(activity.selectedGroup);
			// When code 0 arrives with stepCode "6", the flow moves to PostPicActivity with
			// from=rigst and this activity finishes. Any other stepCode stays on the page.
			if ("6".equals(activity.stepCode)) {
				Intent intent = new Intent(activity, PostPicActivity.class);
				intent.putExtra("from", "rigst");
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		case 2:
			activity.hideLoading();
			final Toast tn2 = NewToast.makeText(activity, R.drawable.fail, "编辑信息失败，请稍后重试", Toast.LENGTH_SHORT);
			tn2.show();
			break;
		case 1:
			activity.hideLoading();
			final Toast tn1 = NewToast.makeText(activity, R.drawable.fail, activity.pendingData, Toast.LENGTH_SHORT);
			tn1.show();
			break;
		default:
			break;
		}
	}
}
