/*
 * Opens UserDetailActivity for the bound Session's uid, passed as "tuid", but only when the owning
 * PaidGridAdapter's gender field equals "2"; any other value shows a short failure toast instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GenderCheckClickListener implements View.OnClickListener {
    final PaidGridAdapter owner;
    final Session user;

    GenderCheckClickListener(PaidGridAdapter owner, Session user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The check runs at click time against the adapter's current gender, not a value captured
        // when the listener was built.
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
