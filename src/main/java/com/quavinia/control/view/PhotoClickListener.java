/*
 * Handles a tap on a photo's lock overlay by opening the private-photo dialog with that item's
 * name, description and URL.
 */
package com.quavinia.control.view;

import android.view.View;

import unnamed.PhotoItem;

class PhotoClickListener implements View.OnClickListener {
    final PhotoWallTask owner;
    final PhotoItem photo;

    PhotoClickListener(PhotoWallTask owner, PhotoItem photo) {
        super();
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        // Vip-only items pass type "1", whose confirm button opens the account screen. Any other
        // item passes "2", whose confirm button submits a view request.
        if (photo.getVipOnly().equals("1")) {
            owner.showPrivateDialog("1", photo.getName(), photo.getDescription(), photo.getPhotoUrl());
        } else {
            owner.showPrivateDialog("2", photo.getName(), photo.getDescription(), photo.getPhotoUrl());
        }
    }
}
