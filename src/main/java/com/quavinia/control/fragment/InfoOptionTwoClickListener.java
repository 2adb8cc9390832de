/*
 * Click handler that greets the user with requestB's tuid and copies that tuid into InfoActivity's
 * savedLabel. requestB has to be assigned before the view can be clicked.
 */
package com.quavinia.control.fragment;

import android.view.View;

class InfoOptionTwoClickListener implements View.OnClickListener
{

    final InfoActivity activity;

    InfoOptionTwoClickListener(InfoActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // The greeting is sent before savedLabel is updated.
        activity.sendGreeting(activity.requestB.getTuid());
        activity.savedLabel = activity.requestB.getTuid();
    }
}
