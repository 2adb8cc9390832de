/*
 * Caches the six child views of one VIP row, filled by VipListAdapter.getView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VipItemHolder {
	ImageView checkView;
	LinearLayout container;
	TextView descView;
	TextView discountView;
	TextView noteView;
	TextView tipView;
}
