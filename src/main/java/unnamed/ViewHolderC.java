/*
 * Holds view references and has no behavior of its own, with the same twenty fields as
 * ViewHolderA: three rounded avatars, three relative layouts, nine image views and five text
 * views, each null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView2;

class ViewHolderC {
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
    TextView textS;
    TextView textT;
}
