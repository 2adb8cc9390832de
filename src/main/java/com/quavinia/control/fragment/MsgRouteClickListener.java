/*
 * Click handler for the notice strip, built by MainMessageHandler case 9 with the notice currently
 * shown. Nothing happens unless the notice's clickable flag is "1"; then its jump type picks a
 * screen. Type "1" opens ChatNoticeActivity, "4" opens PaidListingActivity, and "2", "3", "5", "6"
 * and "8" all open UserDetailActivity. Every opened screen except PaidListingActivity receives the
 * notice's tuid and an empty from extra. Type "7", a null type or any other value opens nothing.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.PaidListingActivity;
import com.quavinia.control.activity.UserDetailActivity;

import unnamed.Slogan;

class MsgRouteClickListener implements View.OnClickListener {

    final MainMessageHandler owner;
    final Slogan item;

    MsgRouteClickListener(MainMessageHandler owner, Slogan item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The null check comes before equals, so a notice without a clickable flag is ignored
        // instead of throwing.
        if (item.getClickable() != null && item.getClickable().equals("1")) {
            if (item.getJumpType() != null && item.getJumpType().equals("1")) {
                // Chat and detail screens receive the same two extras: from set to the empty
                // string, and tuid copied from the notice.
                Intent intent = new Intent(owner.activity, ChatNoticeActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("2")) {
                Intent intent = new Intent(owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("3")) {
                Intent intent = new Intent(owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("4")) {
                // PaidListingActivity is started with no extras, so the notice's tuid is not
                // passed on.
                Intent intent = new Intent(owner.activity, PaidListingActivity.class);
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("5")) {
                Intent intent = new Intent(owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("6")) {
                Intent intent = new Intent(owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("8")) {
                Intent intent = new Intent(owner.activity, UserDetailActivity.class);
                intent.putExtra("from", "");
                intent.putExtra("tuid", item.getTuid());
                owner.activity.startActivity(intent);
            } else if (item.getJumpType() != null && item.getJumpType().equals("7")) {
            }
        }
    }
}
