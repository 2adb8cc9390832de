/*
 * Returns the picked birthday to the calling screen with result code 100, then closes
 * BirthdayActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class BirthdaySaveListener implements View.OnClickListener {
    final BirthdayActivity activity;

    BirthdaySaveListener(BirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String time = "";
        // All three parts must be non-empty; otherwise "birth" is sent as an empty string. The
        // parts are joined as given with hyphens, and no padding is added here.
        if (!TextUtils.isEmpty(activity.year) && !TextUtils.isEmpty(activity.month)
                && !TextUtils.isEmpty(activity.day)) {
            time = activity.year + "-" + activity.month + "-" + activity.day;
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("birth", time);
        activity.setResult(100, mIntent);
        activity.finish();
    }
}
