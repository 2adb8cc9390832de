package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

/**
 * Runs the load-callback results on the handler's thread: 0 data, 1 network failure, 2 server
 * error text, 3 start of loading.
 */
@SuppressLint("HandlerLeak") 
class ButifulHandler extends Handler {
	
	final ButifulActivity activity;
	
	ButifulHandler(ButifulActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	switch (msg.what) {
		case 0:
			activity.hideProgress();
			activity.rankAdapter.setUsers(activity.rankItems);
			// With no rank position the item menu is shown; otherwise the user is told they are
			// ranked and the list scrolls to that position.
			if (TextUtils.isEmpty(activity.pendingNote)) {
				activity.showItemMenu();
			}else {
				Toast.makeText(activity, "恭喜您，榜上有名", Toast.LENGTH_SHORT).show();
				// Non-numeric text leaves the list where it is. The check allows pos equal to size,
				// one past the last index, and setSelection is given that value as it is.
				int pos;
				try {
					pos = Integer.valueOf(activity.pendingNote);
				} catch (NumberFormatException e) {
					break;
				}
				if (activity.rankItems!=null&&activity.rankItems.size()>=pos) {
					activity.rankList.setSelection(pos);
				}
			}
			break;
		case 1:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.pendingTitle, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showProgress();
			break;
		default:
			break;
		}
    }

}
