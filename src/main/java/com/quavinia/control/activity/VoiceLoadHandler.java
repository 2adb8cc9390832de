/*
 * Receives callbacks for one voice row on the looper of the thread that created it. getView
 * creates it on the list's UI thread, so it may touch the row's views directly. Message 1 carries
 * a file path in obj, 966 means a player is already stored for this position, and 2 loads a
 * picture.
 */
package com.quavinia.control.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class VoiceLoadHandler extends Handler {
    final ChatMessageAdapter adapter;
    final int position;
    final TextView durationView;
    final ProgressBar loadingBar;
    final ImageView photoView;

    VoiceLoadHandler(ChatMessageAdapter adapter, int position, TextView durationView, ProgressBar loadingBar, ImageView photoView) {
        this.adapter = adapter;
        this.position = position;
        this.durationView = durationView;
        this.loadingBar = loadingBar;
        this.photoView = photoView;
    }

    /**
     * Case 1 creates and stores the player and hides the loading bar even when the player is null;
     * case 966 reads the player from playerMap. Both show getDuration()/1000 with a trailing
     * quote, so 12500 ms shows 12". Case 2 builds its path from faceCodes and sets the decoded
     * bitmap, which is null if decoding fails.
     */
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                String path = (String) message.obj;
                MediaPlayer player = adapter.activity.createPlayer(path);
                loadingBar.setVisibility(View.GONE);
                adapter.activity.putPlayer(position, player);
                if (player != null) {
                    durationView.setText((new StringBuilder()).append(player.getDuration() / 1000).append("\"").toString());
                }
                break;
            case 966:
                MediaPlayer player1 = adapter.activity.playerMap.get(position);
                if (player1 != null) {
                    durationView.setText((new StringBuilder()).append(player1.getDuration() / 1000).append("\"").toString());
                }
                break;
            case 2:
                String path1 = (String) message.obj;
                Bitmap bitmap = BitmapFactory.decodeFile((new StringBuilder()).append("/sdcard/.cachepic/").append(adapter.activity.faceCodes).toString());
                photoView.setImageBitmap(bitmap);
                break;
        }
    }
}
