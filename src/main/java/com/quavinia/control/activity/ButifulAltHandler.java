package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

@SuppressLint("HandlerLeak")
class ButifulAltHandler extends Handler {
	
	final ButifulActivity_ activity;
	
	ButifulAltHandler(ButifulActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	// Runs on the handler's looper and turns the codes posted by ButifulAltLoadCallback into
    	// UI changes. 3 shows progress. 0 hides it and hands rankItems to the adapter. 1 hides it
    	// and shows a fixed failure toast. 2 hides it and shows the server text kept in
    	// pendingTitle.
    	switch (msg.what) {
		case 0:
			activity.hideProgress();
			activity.rankAdapter.setUsers(activity.rankItems);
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
