/*
 * Plays the voice clip stored in the activity's playerMap for this row's position and runs
 * startVoiceAnim on the icon for the clip's length in whole seconds.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class VoicePlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;
    final ImageView voiceIcon;

    VoicePlayClickListener(ChatMessageAdapter adapter, int position, ImageView voiceIcon) {
        this.adapter = adapter;
        this.position = position;
        this.voiceIcon = voiceIcon;
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = adapter.activity.playerMap.get(position);
        // With no player stored yet, for example before the cached file was found, the tap does
        // nothing.
        if (player != null) {
            player.start();
            adapter.activity.startVoiceAnim(voiceIcon, player.getDuration() / 1000);
        }
    }
}
