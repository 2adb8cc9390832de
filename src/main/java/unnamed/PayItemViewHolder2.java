/*
 * Plain holder for one row's text, image and container views; it has no behaviour, and each field
 * is null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表item的view holder
 */
class PayItemViewHolder2{
	
	TextView nameText;
	
	ImageView iconImage;
	TextView priceText;
	TextView leftText;
	TextView titleText;
	LinearLayout container;
	
}
