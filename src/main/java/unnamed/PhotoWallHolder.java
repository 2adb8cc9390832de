/*
 * Keeps one cell's outer layout, image and cover overlay so the cell can be reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class PhotoWallHolder {
	RelativeLayout container;
	ImageView picView;
	RelativeLayout overlay;
}
