/*
 * Caches the count text and gift image of one gift row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder3 {
	TextView countText;
	ImageView giftImage;
}
