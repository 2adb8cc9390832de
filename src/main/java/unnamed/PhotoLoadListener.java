/*
 * Implements the image loader's four callbacks with empty bodies, so handing it to a display call
 * adds no behaviour of its own. It keeps the adapter in a final field that is set once in the
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Load listener of the photo wall grid: the loader shows the bitmap itself, so nothing is added.
 */
class PhotoLoadListener implements ImageLoadingListener {
	final PhotoWallAdapter adapter;

	PhotoLoadListener(PhotoWallAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Each of the four callbacks returns at once, so starting, failing, completing and cancelling
	 * are all handled alike.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
