/*
 * Keeps the views of one row in fields so they are found once and then reused. It has no
 * constructor, so every field stays null until filled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one search result row.
 */
class ItemViewHolder {
	ImageView avatarImage;
	ImageView sexIcon;
	ImageView talkIcon;
	TextView nameText;
	TextView ageText;
	TextView heightText;
	TextView interestText;
	TextView photoNumText;
	TextView featureText;
	TextView cityText;
	LinearLayout bgLayout;
	LinearLayout featureLayout;
	LinearLayout interestLayout;
}
