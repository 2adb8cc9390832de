/*
 * Dialog button handler for InfoedActivity's completion prompts. Action "pic" starts
 * PostPicActivity with an empty "from" extra, and "info" starts NewInfoActivity without extras.
 * Each check runs on its own, so an unknown action does nothing, and a null action would fail on
 * equals.
 */
package com.quavinia.control.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.NewInfoActivity;
import com.quavinia.control.activity.PostPicActivity;

class InfoedPromptClickListener implements DialogInterface.OnClickListener
{
    final InfoedActivity activity;
    final String action;

    InfoedPromptClickListener(InfoedActivity activity, String action)
    {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action.equals("pic")) {
            Intent intent = new Intent(activity, PostPicActivity.class);
            intent.putExtra("from", "");
            activity.startActivity(intent);
        }
        if (action.equals("info")) {
            Intent intentInfo = new Intent(activity, NewInfoActivity.class);
            activity.startActivity(intentInfo);
        }
    }
}
