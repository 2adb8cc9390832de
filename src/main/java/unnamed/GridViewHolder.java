/*
 * Caches a grid cell's views so GridAdapter looks them up once per inflated cell.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView;

class GridViewHolder {

	RoundAngleImageView itemImage;
	TextView ageText;
	TextView addressText;
	RelativeLayout gridLayout;
}
