/*
 * Click handler that greets requestA's tuid through InfoActivity and then keeps that tuid in
 * savedLabel. requestA must be non-null when the view is clicked.
 */
package com.quavinia.control.fragment;

import android.view.View;

class InfoOptionOneClickListener implements View.OnClickListener
{
    final InfoActivity activity;

    InfoOptionOneClickListener(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The greeting is sent before savedLabel is updated.
        activity.sendGreeting(activity.requestA.getTuid());
        activity.savedLabel = activity.requestA.getTuid();
    }
}
