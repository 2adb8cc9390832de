/*
 * When the player started by ShakeHandler's code 2 finishes, this releases it and opens
 * YFActivity1 from the YFActivity that the given ShakeHandler holds.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.media.MediaPlayer;

class ShakeCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShakeHandler activity;
    final MediaPlayer player;

    ShakeCompletionListener(ShakeHandler activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
        Intent intent = new Intent(activity.activity, YFActivity1.class);
        activity.activity.startActivity(intent);
    }
}
