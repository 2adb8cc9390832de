/*
 * Caches the child views of one home_item row, attached as the row's tag, so a recycled row is
 * rebound without repeated findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;

class HomeItemHolder {
    TextView address;
    TextView age;
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    LinearLayout ll6;
    TextView name;
    ImageView sex;
    TextView tv1;
    TextView tv2;
    TextView dec = null;
    CircleImageView iv = null;
    ImageView iv1 = null;
    ImageView iv2 = null;
    ImageView iv3 = null;
    ImageView iv4 = null;
    /**
     * iv5 to iv7 receive up to three thumbnails, while iv1 to iv4 show gray or light status icons.
     */
    ImageView iv5 = null;
    ImageView iv6 = null;
    ImageView iv7 = null;
    TextView height = null;
}
