/*
 * Chooses what to open from the CommentInfo's content code. "1" opens HdWebActivity with the
 * item's comment time as the "url" extra, "2" opens HdActivity, and any other value does nothing.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HdActivity;
import com.quavinia.control.activity.HdWebActivity;

import unnamed.CommentInfo;

class HdEntryClickListener implements View.OnClickListener {
    final HomeHandler holder;
    final CommentInfo item;

    HdEntryClickListener(HomeHandler holder, CommentInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Both branches start the new screen from the activity held by the HomeHandler.
        if (item.getCommentContent().equals("1")) {
            Intent intent = new Intent(holder.activity, HdWebActivity.class);
            intent.putExtra("url", item.getCommentTime());
            holder.activity.startActivity(intent);
        } else if (item.getCommentContent().equals("2")) {
            Intent intent = new Intent(holder.activity, HdActivity.class);
            holder.activity.startActivity(intent);
        }
    }
}
