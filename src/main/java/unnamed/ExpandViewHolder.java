/*
 * Holds one row's name view so a recycled row can be rebound without lookups.
 */
package unnamed;

import android.widget.TextView;

class ExpandViewHolder {
	TextView nameView;//名字
}
