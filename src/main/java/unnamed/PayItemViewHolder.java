/*
 * Caches the child views of one pay_item row; it is stored as that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class PayItemViewHolder {
    ImageView icon;
    TextView title;
    TextView promoTag;
    TextView description;
}
