/*
 * Fills a chat_item2 row's duration label from the MediaPlayer the activity stored under that
 * row's position, when a message with what 966 arrives on the handler's looper.
 */
package com.quavinia.control.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class VoiceDurationHandler extends Handler {
    final ChatMessageAdapter adapter;
    final int position;
    final TextView timeView;

    VoiceDurationHandler(ChatMessageAdapter adapter, int position, TextView timeView) {
        this.adapter = adapter;
        this.position = position;
        this.timeView = timeView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 966:
                MediaPlayer player = adapter.activity.playerMap.get(position);
                // Other what values are ignored. The label shows whole seconds, so a 2500 ms clip
                // reads 2". With no player stored for the position, the label is left as it was.
                if (player != null) {
                    timeView.setText((new StringBuilder()).append(player.getDuration() / 1000).append("\"").toString());
                }
                break;
        }
    }
}
