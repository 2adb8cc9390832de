/*
 * Holds the views of one mine_happy_item row for HappyAdapter's recycling.
 */
package unnamed;

import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class HappyViewHolder {

	CircleImageView avatar;
	TextView ageText;
	TextView addressText;
}
