/*
 * Caches one money row's child views so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class MoneyItemHolder {
	TextView countView;
	TextView moneyView;
	ImageView selectView;
}
