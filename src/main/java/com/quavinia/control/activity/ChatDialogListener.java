/*
 * Dialog button handler that reads the activity's actionType at click time and opens a screen
 * matched to it; an unmatched value starts nothing.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ChatDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    ChatDialogListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // The checks are separate ifs on distinct strings, so at most one screen starts: "chat",
        // "getpic" and "face" open PostPicActivity, and "sound" opens AdlyActivity, each with an
        // empty "from" extra.
        if (activity.actionType.equals("chat") || activity.actionType.equals("getpic")) {
            Intent newIntent = new Intent(activity, PostPicActivity.class);
            newIntent.putExtra("from", "");
            activity.startActivity(newIntent);
        }
        if (activity.actionType.equals("find") || activity.actionType.equals("select")) {
            // The "find" and "select" path opens NewInfoActivity with no extras.
            Intent newIntent = new Intent(activity, NewInfoActivity.class);
            activity.startActivity(newIntent);
        }
        if (activity.actionType.equals("sound")) {
            Intent newIntent = new Intent(activity, AdlyActivity.class);
            newIntent.putExtra("from", "");
            activity.startActivity(newIntent);
        }
        if (activity.actionType.equals("face")) {
            Intent newIntent = new Intent(activity, PostPicActivity.class);
            newIntent.putExtra("from", "");
            activity.startActivity(newIntent);
        }
    }
}
