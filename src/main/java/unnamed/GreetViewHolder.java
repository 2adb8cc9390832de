/*
 * Groups references to a row's avatar, sex icon, text views, container and icons; each field stays
 * null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GreetViewHolder {
	ImageView avatarView;
	ImageView sexIcon;
	TextView timeView;
	TextView ageView;
	TextView infoView;
	TextView descView;

	TextView title;
	TextView subtitle;
	RelativeLayout container;
	ImageView statusIcon;
	ImageView moreIcon; 
	LinearLayout actionLayout;

}
