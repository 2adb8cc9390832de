/*
 * Dialog button handler that opens a follow-up screen chosen by the action string. The tab and
 * list click listeners store that string on the user detail activity.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ActionDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity1 activity;

    ActionDialogListener(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // The three checks are separate ifs, but one action matches at most one of them. "chat"
        // and "getpic" open PostPicActivity, "find" and "select" open NewInfoActivity with no
        // extras, and "sound" opens AdlyActivity. Any other value starts nothing, and a null
        // action throws.
        if (activity.action.equals("chat") || activity.action.equals("getpic")) {
            intent = new Intent(activity, PostPicActivity.class);
            intent.putExtra("from", "");
            activity.startActivity(intent);
        }
        if (activity.action.equals("find") || activity.action.equals("select")) {
            intent = new Intent(activity, NewInfoActivity.class);
            activity.startActivity(intent);
        }
        if (activity.action.equals("sound")) {
            intent = new Intent(activity, AdlyActivity.class);
            intent.putExtra("from", "");
            activity.startActivity(intent);
        }
    }
}
