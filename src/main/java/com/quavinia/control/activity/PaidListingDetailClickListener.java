/*
 * Opens PaidDetailActivity with the listing's pageKey as the "myrank" extra, but only once
 * PaidListingHandler has set lastKey to "1" after a successful load; otherwise it shows a toast.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PaidListingDetailClickListener implements View.OnClickListener {
    final PaidListingActivity activity;

    PaidListingDetailClickListener(PaidListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.lastKey.equals("1")) {
            Intent intent = new Intent(
                    activity, PaidDetailActivity.class);
            intent.putExtra("myrank", activity.pageKey);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "获取数据不完整，请重新操作", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
