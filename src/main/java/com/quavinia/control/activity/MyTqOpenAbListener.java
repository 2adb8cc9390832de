/*
 * Opens AbActivity from MyTqActivity1 with "from" set to "54", without finishing MyTqActivity1
 * itself.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class MyTqOpenAbListener implements View.OnClickListener {
    final MyTqActivity1 activity;

    MyTqOpenAbListener(MyTqActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AbActivity.class);
        intent.putExtra("from", "54");
        activity.startActivity(intent);
    }
}
