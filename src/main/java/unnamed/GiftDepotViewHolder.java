/*
 * Caches the four child views of one gift depot row in the row's tag, so getView looks them up
 * only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GiftDepotViewHolder {
	TextView giftNameView;
	ImageView giftImage;
	TextView giftNumView;
	TextView timeView;
	final GiftDepotAdapter adapter;

	GiftDepotViewHolder(GiftDepotAdapter adapter2) {
		adapter = adapter2;
	}
}
