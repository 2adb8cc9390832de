package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Sets the loaded bitmap on the given view. Mode "0" shows it as is, and any other mode passes it
 * through CommonUtils.blurBitmap first.
 */
class ImageLoadListener implements ImageLoadingListener {
	final String mode;
	final ImageView imageView;
	final PhotoGalleryAdapter adapter;

	public void onLoadingCancelled(String target, View view) {
	}

	/**
	 * Cancel, failure and start callbacks do nothing, so a failed load leaves whatever the view
	 * already shows.
	 */
	public void onLoadingComplete(String target, View view, final Bitmap bitmap) {
		if (mode.equals("0")) {
			imageView.setImageDrawable(new BitmapDrawable(bitmap));
		} else {
			final Bitmap processed = CommonUtils.blurBitmap(bitmap);
			imageView.setImageDrawable(new BitmapDrawable(processed));
		}
	}

	public void onLoadingFailed(String s, View view, FailReason failreason) {
	}

	public void onLoadingStarted(String s, View view) {
	}

	ImageLoadListener(PhotoGalleryAdapter adapter, String str, ImageView imgview) {
		super();
		this.adapter = adapter;
		mode = str;
		imageView = imgview;
	}
}
