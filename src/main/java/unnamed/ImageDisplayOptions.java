/*
 * Shared Universal Image Loader options that cache in memory and on disc and draw bitmaps with
 * corners rounded by 10.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public interface ImageDisplayOptions {

	DisplayImageOptions ROUNDED_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().displayer(new RoundedBitmapDisplayer(10)).build();
}
