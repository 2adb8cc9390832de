/*
 * Caches the picture and badge views of one PicsItemAdapter row.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.quavinia.control.view.RoundAngleImageView2;

class PicsItemViewHolder {
	RoundAngleImageView2 pic;
	RelativeLayout badgeLayout;
}
