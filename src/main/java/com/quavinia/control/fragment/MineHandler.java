package com.quavinia.control.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.HongniangActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.BannerPagerAdapter;

/**
 * Runs MineActivity's messages: 4 to 6 and 11 the user's own details, 12 to 14 the matchmaker
 * status, 15 to 18 the banners, 999 the banner page.
 */
class MineHandler extends Handler {
	final MineActivity activity;

	MineHandler(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4:
			activity.hideLoading();
			activity.setDatas();
			if (activity.listUsers != null && activity.listUsers.size() > 0) {
				activity.tellWhoSeeMe.setVisibility(View.VISIBLE);
				activity.adapter.setItems(activity.listUsers);
			} else {
				activity.tellWhoSeeMe.setVisibility(View.GONE);
			}
			break;
		case 5:
		case 13:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.tempValue, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "获取信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 11:
			activity.showLoading();
			break;
		case 12:
			activity.hideLoading();
			NewToast.makeText(activity, R.drawable.fail, "获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 14:
			activity.hideLoading();
			if ("1".equals(activity.defaultValue)) {
				activity.startActivity(new Intent(activity, HongniangActivity.class));
			} else {
				activity.showConfirmDialog();
			}
			break;
		case 16:
		case 17:
			activity.jazzyLayout.setVisibility(View.GONE);
			break;
		case 18:
			activity.jazzyLayout.setVisibility(View.VISIBLE);
			activity.pager.setAdapter(new BannerPagerAdapter(activity, activity.dateList, "1"));
			break;
		case 999:
			activity.pager.setCurrentItem((Integer) msg.obj);
			break;
		}
	}
}
