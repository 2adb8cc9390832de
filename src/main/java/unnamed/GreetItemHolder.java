/*
 * Holds one greet row's child views so that getView looks them up only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GreetItemHolder {
	ImageView iv;
	ImageView sex;
	TextView time;
	TextView age;
	TextView dec,info;
	
	LinearLayout ll;
	LinearLayout ll3;
}
