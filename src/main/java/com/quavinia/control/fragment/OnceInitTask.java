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
            // The flag is set before the call, as the request's callback clears it again.
            activity.isLoading = true;
            activity.loadGalleryData();
        }
    }
}
