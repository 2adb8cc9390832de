/*
 * Holds the child views of one user row so an adapter can reuse them without looking each one up
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class UserItemHolder {
	LinearLayout actionLayout;
	CircleImageView avatar;
	TextView ageView;
	LinearLayout contentLayout;
	TextView nameView;
	ImageView onlineIcon;
	TextView statusView;
	TextView timeView;
	ImageView vipIcon;
}
