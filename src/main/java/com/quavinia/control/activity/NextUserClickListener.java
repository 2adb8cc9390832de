/*
 * Moves the detail screen to the next user in the activity's queue and then scrolls back to the
 * top. When the queue is empty it calls requestGiftList instead of loading a user.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.ScrollView;

import unnamed.GalleryItem;

class NextUserClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	NextUserClickListener(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Clears the greeted flag first, so GreetClickListener accepts a greeting for whichever
		// user is shown next.
		activity.pendingValue = "";
		if(activity.pendingQueue.size()==0){
        	activity.requestGiftList();
        }else{
        	GalleryItem item = activity.pendingQueue.removeFirst();
        	// A null entry, or one with no uid, is consumed without loading anything.
        	if(item!=null&&item.getUid()!=null){
        		activity.targetUid = item.getUid();
        		activity.reloadLists();
        	  	activity.requestStatus();
        		activity.requestPhotoList();
        	}
        }
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	
}
