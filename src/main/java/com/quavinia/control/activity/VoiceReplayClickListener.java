/*
 * Plays the voice clip stored in the activity's playerMap for this row's position and runs
 * startSendAnim on the icon for the clip's length in whole seconds.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class VoiceReplayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;
    final ImageView voiceIcon;

    VoiceReplayClickListener(ChatMessageAdapter adapter, int position, ImageView voiceIcon) {
        this.adapter = adapter;
        this.position = position;
        this.voiceIcon = voiceIcon;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = adapter.activity.playerMap.get(position);
        // With no player stored yet, for example while the file is still loading, the tap does
        // nothing.
        if (player != null) {
            player.start();
            adapter.activity.startSendAnim(voiceIcon, player.getDuration() / 1000);
        }
    }
}
