/*
 * Holds the one picture view cached in each PicGridAdapter cell.
 */
package unnamed;

import com.quavinia.control.view.RoundAngleImageView1;

class PicGridViewHolder {
	RoundAngleImageView1 pic;
}
