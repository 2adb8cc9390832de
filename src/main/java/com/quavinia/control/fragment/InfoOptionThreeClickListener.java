/*
 * Click handler that passes requestC's tuid to InfoActivity.sendGreeting and records the same tuid
 * in savedLabel. requestC must be set before any click.
 */
package com.quavinia.control.fragment;

import android.view.View;

class InfoOptionThreeClickListener implements View.OnClickListener
{

    final InfoActivity activity;

    InfoOptionThreeClickListener(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The greeting is sent before savedLabel is updated.
        activity.sendGreeting(activity.requestC.getTuid());
        activity.savedLabel = activity.requestC.getTuid();
    }
}
