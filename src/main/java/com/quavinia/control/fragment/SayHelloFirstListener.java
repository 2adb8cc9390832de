/*
 * Greets the user it was built with. If talkStatus1 is already "1", it toasts that a greeting was
 * already sent. Otherwise it asks SquareActivity to request a talk with slot "1".
 */
package com.quavinia.control.fragment;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.SquareUserInfo;

class SayHelloFirstListener implements View.OnClickListener {
    final SquareActivity activity;
    final SquareUserInfo item;

    SayHelloFirstListener(SquareActivity activity, SquareUserInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // SquareHandler's greeting-success case sets talkStatus1 to "1" when extraString4 is "1",
        // and that is what switches later clicks to the toast.
        if (activity.talkStatus1.equals("1")) {
            if (activity == null)
                return;
            NewToast.makeText(activity, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();
        } else {
            // 打招呼

            activity.requestTalk(item.getUserId(), "1");
        }
    }
}
