/*
 * Applies GetMoneyActivity's network results to its screen on the handler's thread.
 * GetMoneyInfoCallback sends 0 to 3 for the task-list request, and GetMoneyTakeCallback sends 3 to
 * 6 for the claim. Code 3 (show loading) is shared by both, and every other case hides loading
 * first. Error toasts for 1 and 5 show workId, which the callbacks fill with the server's text or
 * a fallback.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.TaskAdapter;

class GetMoneyHandler extends Handler {

	GetMoneyHandler(GetMoneyActivity getMoneyActivity) {
		activity = getMoneyActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.hideLoading();
			// The fixed text is followed by lastCode, which holds the response's "cantake" value.
			activity.moneyText.setText("\u5b8c\u6210\u4ee5\u4e0a\u4efb\u52a1\u540e\uff0c\u60a8\u5f53\u6708\u53ef\u4ee5\u9886\u53d6\u8bdd\u8d39\u91d1\u989d\uff1a"
					+ activity.lastCode);
			// lastPhone holds "istake". Only "0" leaves commitText as a live button, coloured by
			// taskState ("finish"): red when "1", gray otherwise. Any other value, including null,
			// shows the submitted state and disables clicks.
			if (activity.lastPhone != null && activity.lastPhone.equals("0")) {
				if (activity.taskState.equals("1")) {
					activity.commitText
							.setBackgroundResource(R.drawable.red_shape);
				} else {
					activity.commitText
							.setBackgroundResource(R.drawable.gray_shape);
				}
			} else {
				activity.commitText.setText("\u5df2\u63d0\u4ea4");
				activity.commitText.setBackgroundResource(R.drawable.gray_shape);
				activity.commitText.setClickable(false);
			}

			// A new TaskAdapter over workItems replaces the list's adapter; when "array" was
			// absent, the list keeps its previous adapter.
			if (activity.workItems != null) {
				final TaskAdapter taskAdapter = new TaskAdapter(activity,
						activity.workItems);
				activity.workList.setAdapter(taskAdapter);

			}
			break;
		case 1:
			activity.hideLoading();
			if (activity != null) {
				NewToast toast = NewToast.makeText(activity,
						R.drawable.fail, activity.workId, Toast.LENGTH_SHORT);
				toast.show();
			}
			break;
		case 2:
			activity.hideLoading();
			if (activity != null) {
				NewToast toast = NewToast.makeText(activity,
						R.drawable.fail, "\u83b7\u53d6\u4efb\u52a1\u5217\u8868\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT);
				toast.show();
			}
			break;
		case 3:
			activity.showLoading();
			break;
		case 4:
			activity.hideLoading();
			if (activity != null) {
				// After a failed claim, cases 4 and 5 re-enable commitText so the user can try
				// again.
				activity.commitText.setClickable(true);
				NewToast toast = NewToast.makeText(activity,
						R.drawable.fail, "\u9886\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT);
				toast.show();
			}
			break;
		case 5:
			activity.hideLoading();
			if (activity != null) {
				activity.commitText.setClickable(true);
				NewToast toast = NewToast.makeText(activity,
						R.drawable.fail, activity.workId, Toast.LENGTH_SHORT);
				toast.show();
			}
			break;
		case 6:
			activity.hideLoading();
			if (activity != null) {
				NewToast toast = NewToast.makeText(activity,
						R.drawable.suc, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT);
				toast.show();
				// A successful claim puts the button into the same submitted state as an "istake"
				// value other than "0".
				activity.commitText.setText("\u5df2\u63d0\u4ea4");
				activity.commitText.setBackgroundResource(R.drawable.gray_shape);
				activity.commitText.setClickable(false);
			}
			break;
		}
	}

	final GetMoneyActivity activity;
}
