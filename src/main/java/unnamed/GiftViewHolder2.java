/*
 * Caches the seven views of one gift list row. GiftListAdapter creates it once per inflated row
 * and reads it back from the row's tag afterwards.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class GiftViewHolder2 {

	TextView costView;
	TextView giftNameView;
	ImageView giftImage;
	TextView nameView;
	TextView scoreView;
	TextView timeView;
	CircleImageView avatar;
	final GiftListAdapter adapter;

	GiftViewHolder2(GiftListAdapter giftListAdapter) {
		adapter = giftListAdapter;
	}
}
