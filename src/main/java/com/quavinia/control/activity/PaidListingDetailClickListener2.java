/*
 * Opens the paid detail screen with the user's rank once the list has loaded, and otherwise shows
 * a short notice.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PaidListingDetailClickListener2 implements View.OnClickListener {
	final PaidListingActivity_ activity;

	PaidListingDetailClickListener2(PaidListingActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Handler case 3 sets lastKey to "1" after a successful load, and by then pageKey holds
		// the myrank value sent here.
		if (activity.lastKey.equals("1")) {
			Intent intent = new Intent(activity, PaidDetailActivity.class);
			intent.putExtra("myrank", activity.pageKey);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "获取数据不完整，请重新操作", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
