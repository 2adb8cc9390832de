/*
 * Dialog button handler for InfoActivity's completion prompts. Action "pic" opens PostPicActivity
 * with an empty "from" extra, and "info" opens NewInfoActivity. The two checks are independent, so
 * any other action starts nothing, and action must not be null because equals is called on it.
 */
package com.quavinia.control.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.NewInfoActivity;
import com.quavinia.control.activity.PostPicActivity;

class InfoPromptClickListener implements DialogInterface.OnClickListener {
    final InfoActivity activity;
    final String action;

    InfoPromptClickListener(InfoActivity activity, String action) {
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
            Intent intent = new Intent(activity, NewInfoActivity.class);
            activity.startActivity(intent);
        }
    }
}
