/*
 * Tapping closes the source dialog first and then starts the system image picker.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Closes the photo source dialog and picks an image from the gallery; the result comes back
 * under request code 1, which onActivityResult passes on to the crop step.
 */
class PostPicGalleryListener implements View.OnClickListener {
	final PostPicActivity activity;

	PostPicGalleryListener(PostPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.faceDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 1);
	}
}
