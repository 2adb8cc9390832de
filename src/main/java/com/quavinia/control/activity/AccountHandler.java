/*
 * Turns result codes posted to this handler into UI changes on AccountActivity: 0 shows loaded
 * data, 1 and 2 hide progress and show a failure toast, 3 shows progress, and 4 moves the banner
 * pager to selectedIndex. Senders must fill in the activity fields a branch reads before posting
 * its code.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class AccountHandler extends Handler {

	final AccountActivity activity;

	AccountHandler(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			activity.dismissProgress();
			if (activity.products != null) {
				activity.adapter.setItems(activity.products);
				activity.buyLayout.setVisibility(View.VISIBLE);
				activity.fillProductViews();
			} else {
				activity.buyLayout.setVisibility(View.GONE);
			}
			// A comma-separated sourceTag gives one banner title per piece, e.g. "a,b" gives two
			// titles; a new single-thread scheduler then runs CyclePlayTask first after 1 second
			// and then every 3 seconds.
			if (activity.sourceTag != null) {
				activity.titles = activity.sourceTag.split(",");
				activity.bannerPager.setAdapter(new BannerPagerAdapter(activity));
				activity.executor = Executors
						.newSingleThreadScheduledExecutor();
				activity.executor.scheduleAtFixedRate(new CyclePlayTask(
						activity), 1, 3,
						TimeUnit.SECONDS);
			}
			activity.smText.setText(activity.extra);
			break;
		case 1:
			activity.dismissProgress();
			NewToast.makeText(activity, R.drawable.fail,
					activity.pageTitle, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissProgress();
			NewToast.makeText(activity, R.drawable.fail,
					"获取账户信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showProgress();
			break;
		case 4:
			activity.bannerPager.setCurrentItem(
					activity.selectedIndex);
			break;
		default:
			break;
		}
	}
}
