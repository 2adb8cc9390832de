/*
 * Click handler for the icon that MainMessageHandler sets up on message 18. The CommentInfo's
 * content field picks the target: "1" opens HdWebActivity and "2" opens HdActivity.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.HdActivity;
import com.quavinia.control.activity.HdWebActivity;

import unnamed.CommentInfo;

class HdBannerClickListener implements View.OnClickListener {

    final MainMessageHandler owner;
    final CommentInfo banner;

    HdBannerClickListener(MainMessageHandler owner, CommentInfo banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The url extra is taken from getCommentTime. Content other than "1" or "2" does nothing.
        // The content must be non-null, because equals is called on it.
        if (banner.getCommentContent().equals("1")) {
            Intent intent = new Intent(owner.activity, HdWebActivity.class);
            intent.putExtra("url", banner.getCommentTime());
            owner.activity.startActivity(intent);
        } else if (banner.getCommentContent().equals("2")) {
            Intent intent = new Intent(owner.activity, HdActivity.class);
            owner.activity.startActivity(intent);
        }
    }
}
