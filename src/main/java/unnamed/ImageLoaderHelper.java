/*
 * Sets up Universal Image Loader and supplies default display options, a subsampling decode
 * option, and a mapping from failure reason to message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class ImageLoaderHelper {

	/**
	 * RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but drops
	 * alpha.
	 */
	public static DisplayImageOptions DEFAULT_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
	
	public static BitmapFactory.Options createSampledOptions() {
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    // Asks the decoder to subsample heavily, so bitmaps decoded with these options are much
	    // smaller than the source along each side.
	    options.inSampleSize = 12;
	    return options;
	}	
	
	/**
	 * Must run once, before any display call through ImageLoader.getInstance(), and uses the
	 * library's default configuration.
	 */
	public static void initImageLoader(Context context) {
		 ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		 
		 ImageLoader.getInstance().init(config);		 
	}
	
	public static String getErrorMessage(FailReason failReason) {
		String message = null;
		switch (failReason.getType()) {
		case IO_ERROR:
			message = ImageErrorMessages.ERROR_READ_IMAGE;
			break;
		case DECODING_ERROR:
			message = ImageErrorMessages.ERROR_DECODE_IMAGE;
			break;
		case NETWORK_DENIED:
			message = ImageErrorMessages.ERROR_DOWNLOAD_DENIED;
			break;
		case OUT_OF_MEMORY:
			message = ImageErrorMessages.ERROR_OUT_OF_MEMORY;
			break;
		case UNKNOWN:
			message = ImageErrorMessages.ERROR_UNKNOWN;
			break;
		}
		// Stays null for any failure type that the switch does not list.
		return message;
	}

}
