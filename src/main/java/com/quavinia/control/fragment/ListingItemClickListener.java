/*
 * Routes a tap on a listing entry to another screen, chosen by the entry's jump flag and jump
 * type. Nothing happens unless the flag is exactly "1"; the type then picks the target. Every
 * screen is started from the activity held by the HomeHandler passed in. Most types open a user
 * detail page for the entry's target id, one opens a chat notice page for it, and one opens a paid
 * listing page with no extras.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.activity.UserDetailActivity;

import unnamed.Slogan;

class ListingItemClickListener implements View.OnClickListener {

    private final HomeHandler holder;

    private final Slogan item;

    ListingItemClickListener(HomeHandler holder, Slogan item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Both getters are null-checked before equals, so an entry missing either value falls
        // through without starting anything.
        if (item.getJumpFlag() != null && item.getJumpFlag().equals("1")) {
            if (item.getJumpType() != null && item.getJumpType().equals("1")) {
                // Type "1": the target id goes out as "tuid" with an empty "from", the same extras
                // the user detail branches use.
                Intent intent = new Intent(holder.activity, ChatNoticeActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("2")) {
                // Types "2", "3", "5", "6" and "8" each have their own branch, but all build this
                // same intent, so a change to one must be copied to the others to keep them
                // consistent.
                Intent intent = new Intent(holder.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("3")) {
                Intent intent = new Intent(holder.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("4")) {
                // Type "4" carries no extras, so the paid listing page gets nothing from the
                // tapped entry.
                Intent intent = new Intent(holder.activity, PaidListingActivity.class);
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("5")) {
                Intent intent = new Intent(holder.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("6")) {
                Intent intent = new Intent(holder.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("8")) {
                Intent intent = new Intent(holder.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTargetId());
                holder.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("7")) {

            }
        }
    }
}
