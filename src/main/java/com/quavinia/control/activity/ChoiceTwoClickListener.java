/*
 * Opens the system image picker from the chat screen when tapped, starting it for a result so the
 * chosen picture comes back to the chat activity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ChoiceTwoClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChoiceTwoClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // Picks a photo from the gallery; onActivityResult sends it under request code 0.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.activity.startActivityForResult(intent, 0);
    }
}
