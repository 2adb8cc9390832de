/*
 * Holds view references and has no behavior of its own: three rounded avatar views, three relative
 * layouts, nine image views and three text views, two text views fewer than ViewHolderA and
 * ViewHolderC.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView2;

class ViewHolderB {
    RoundAngleImageView2 avatarA;
    RoundAngleImageView2 avatarB;
    RoundAngleImageView2 avatarC;
    RelativeLayout rowLayoutA;
    RelativeLayout rowLayoutB;
    RelativeLayout rowLayoutC;
    ImageView iconG;
    ImageView iconH;
    ImageView iconI;
    ImageView iconJ;
    ImageView iconK;
    ImageView iconL;
    ImageView iconM;
    ImageView iconN;
    ImageView iconO;
    TextView textP;
    TextView textQ;
    TextView textR;
}
