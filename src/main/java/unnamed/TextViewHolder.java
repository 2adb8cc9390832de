/*
 * Holds the single label view that ExpandListAdapter reuses for both group and child rows.
 */
package unnamed;

import android.widget.TextView;

class TextViewHolder {

	TextView labelText;
}
