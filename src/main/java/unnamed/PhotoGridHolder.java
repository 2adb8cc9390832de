/*
 * Caches the photo view and overlay container of one grid cell for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class PhotoGridHolder {
	ImageView photo; //照片
	RelativeLayout photoContainer;
}
