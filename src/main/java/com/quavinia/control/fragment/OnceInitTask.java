package com.quavinia.control.fragment;

import java.util.TimerTask;

/**
 * Starts the gallery load once; the isLoading flag keeps later runs from loading again.
 */
class OnceInitTask extends TimerTask {

    final HomeActivity2 activity;

    OnceInitTask(HomeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isLoading) {
            activity.loadGalleryData();
            // The flag is set after the call, so it only blocks runs that begin after this one.
            activity.isLoading = true;
        }
    }
}
