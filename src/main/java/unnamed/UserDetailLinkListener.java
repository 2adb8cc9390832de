/*
 * Opens UserDetailActivity for the bound Session, with its uid as "tuid", only when the owning
 * PaidGridAdapter's gender field equals "2"; otherwise a short failure toast is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class UserDetailLinkListener implements View.OnClickListener {
    final PaidGridAdapter owner;
    final Session user;

    UserDetailLinkListener(PaidGridAdapter owner, Session user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The adapter's gender is fetched on each tap, so listeners already attached follow later
        // changes to it.
        if (owner.gender.equals("2")) {
            Intent intent = new Intent(owner.context, UserDetailActivity.class);
            intent.putExtra("tuid", user.getUid());
            intent.putExtra("from", "");
            owner.context.startActivity(intent);
        } else {
            NewToast.makeText(owner.context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
        }

    }
}
