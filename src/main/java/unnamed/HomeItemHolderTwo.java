/*
 * Holds the views of a row that carries three entries, named One, Two and Three. Each entry has
 * its own layout, avatar, name, age, info text and badge.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView;

class HomeItemHolderTwo {
    /**
     * The list adapter passed in at construction; it stays fixed for the holder's life.
     */
    final HomeListAdapter adapter;
    TextView ageOne;
    TextView ageThree;
    TextView ageTwo;
    RoundAngleImageView avatarOne;
    RoundAngleImageView avatarThree;
    RoundAngleImageView avatarTwo;
    ImageView badgeOne;
    ImageView badgeThree;
    ImageView badgeTwo;
    TextView infoOne;
    TextView infoThree;
    TextView infoTwo;
    RelativeLayout layoutOne;
    RelativeLayout layoutThree;
    RelativeLayout layoutTwo;
    TextView nameOne;
    TextView nameThree;
    TextView nameTwo;

    HomeItemHolderTwo(HomeListAdapter listAdapter) {
        this.adapter = listAdapter;
    }
}
