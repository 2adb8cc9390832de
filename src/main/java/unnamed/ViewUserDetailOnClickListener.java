/*
 * On a tap, sends the bound Session's uid as "tuid" to UserDetailActivity if the owning
 * PaidGridAdapter's gender equals "2"; other values only show a short failure toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class ViewUserDetailOnClickListener implements View.OnClickListener {
    final PaidGridAdapter owner;
    final Session user;

    ViewUserDetailOnClickListener(PaidGridAdapter owner, Session user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The check reads the adapter's gender at click time, so changing the field later alters
        // the outcome for existing listeners.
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
