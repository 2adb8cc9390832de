/*
 * Moves to the next queued user: with pendingList empty it calls requestGiftsPage, otherwise it
 * pops the first item and requests favorite, relation and block state for its uid.
 */
package com.quavinia.control.activity;

import android.view.View;

import unnamed.GalleryItem;

class NextVisitorClickListener implements View.OnClickListener{

	final UserDetailActivity2 activity;

	NextVisitorClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		// Clearing the greeted flag lets SayHiClickListener greet the next user.
		activity.pendingPhotoId="";
		if(activity.pendingList.size() == 0){
			activity.requestGiftsPage();
		} else {
			GalleryItem item = activity.pendingList.removeFirst();
			if (item != null && item.getUid() != null) {
				activity.targetUid = item.getUid();
				activity.requestFavorite();
				activity.requestRelation();
				activity.requestBlock();
			}
		}
	}
}
