/*
 * Carries out on the handler's thread the steps that the paid listing callback posts. Code 0 shows
 * progress, codes 1 and 2 end loading and show a failure toast, and code 3 shows the items and a
 * rank message.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

/**
 * 收费列表页handler
 */
class PaidListingHandler2 extends Handler {
	final PaidListingActivity_ activity;

	PaidListingHandler2(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.showProgress();
			break;
		// Cases 1 to 3 each stop both the refresh and the load-more indicators, so the list leaves
		// its loading state whatever the outcome.
		case 1:
			activity.dismissProgress();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试",
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissProgress();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			NewToast.makeText(activity, R.drawable.fail, activity.nameFilter,
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.dismissProgress();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			// Mode 1 stops later load-more requests from showing progress, because the callback
			// posts code 0 only in mode 0.
			activity.mode = 1;
			activity.lastKey = "1";
			activity.adapter.setItems(activity.items, activity.sexFilter);
			if (!TextUtils.isEmpty(activity.pageKey)) {
				// pageKey must hold an integer here. For example, "3" shows the near-top text,
				// "-1" shows the invitation, and "12" shows the low-exposure text.
				int myRank = Integer.valueOf(activity.pageKey);
				if (myRank > 0 && myRank < 10) {
					activity.paidDecText.setText("您当前是第" + myRank
							+ "位明星用户，再往前一点就成为“大明星”了噢 ");
					activity.clickText.setText("提升排名");
				} else {
					if (activity.pageKey.equals("-1")) {
						activity.paidDecText.setText("成为明星用户，获得更多曝光，更多异性青睐。");
						activity.clickText.setText("我要当明星");
					} else {
						activity.paidDecText.setText("您当前是第" + myRank
								+ "位明星用户，曝光还有点少噢 ");
						activity.clickText.setText("提升排名");
					}
				}
			} else {
				activity.paidDecText.setText("成为明星用户，获得更多曝光，更多异性青睐。");
				activity.clickText.setText("我要当明星");
			}
			break;
		}
	}
}
