/*
 * Click handler that sends a greeting to requestD's tuid through InfoActivity and stores the same
 * tuid in savedLabel. requestD must be set before the click.
 */
package com.quavinia.control.fragment;

import android.view.View;

class InfoOptionFourClickListener implements View.OnClickListener
{

    final InfoActivity activity;
    InfoOptionFourClickListener(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The greeting is sent before savedLabel is updated.
        activity.sendGreeting(activity.requestD.getTuid());
        activity.savedLabel = activity.requestD.getTuid();
    }
}
