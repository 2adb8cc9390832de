/*
 * Shows a short "敬请期待..." toast with the fail icon instead of opening a screen. It then adds a
 * tag@time# entry to the application-wide event buffer.
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.CommonUtils;

class XfskComingSoonListener implements View.OnClickListener {
    final SquareActivity activity;

    XfskComingSoonListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null activity skips both the toast and the event entry.
        if (activity == null)
            return;
        NewToast.makeText(activity, R.drawable.fail, "敬请期待...", Toast.LENGTH_SHORT).show();
        MyLoveApplication.eventBuffer.append("xfsk@"+ CommonUtils.getCurrentTime()+"#");
    }
}
