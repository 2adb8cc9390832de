/*
 * Finishes WXPayEntryActivity when its title bar is tapped, the same action ClickTextListener
 * performs.
 */
package com.talvazo.wxapi;

import android.view.View;

class TitleBackListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    TitleBackListener(WXPayEntryActivity wxpayentryactivity)
    {
        activity = wxpayentryactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
