/*
 * Package-private fields only; whoever inflates a row assigns them, and nothing here checks them
 * for null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of the app list, set once when the row is inflated and reused when it is recycled.
 */
class ViewHolder {
    ImageView icon;
    TextView nameView;
    ImageView decIcon;
    TextView decView;
    TextView commitButton;
}
