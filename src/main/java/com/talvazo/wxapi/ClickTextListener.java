/*
 * Finishes WXPayEntryActivity when clicked; that activity attaches this listener to its click_tv
 * text.
 */
package com.talvazo.wxapi;

import android.view.View;

class ClickTextListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    ClickTextListener(WXPayEntryActivity wxpayentryactivity)
    {
        activity = wxpayentryactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
