/*
 * Opens the full-size photo screen when a wall tile is tapped. The tile's index and the scroll
 * view's photo count and vip value go along as intent extras.
 */
package com.quavinia.control.view;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.BigPicsDetailActivity;

class BigPicClickListener implements View.OnClickListener {
    final PhotoWallTask owner;
    final int position;

    BigPicClickListener(PhotoWallTask owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.scrollView.context, BigPicsDetailActivity.class);
        // "select" is the index given at construction, the same index addPhotoView used to read
        // the item from SharedLists.listItems.
        intent.putExtra("select", position);
        intent.putExtra("count", owner.scrollView.count);
        intent.putExtra("vip", owner.scrollView.vip);
        owner.scrollView.context.startActivity(intent);
    }
}
