/*
 * Returns two values from NewInfoTwoActivity, show1 as start and show2 as end: type 1 sets result
 * code 10, type 2 sets 20, and both finish.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class TwoInfoSaveListener implements View.OnClickListener {

    final NewInfoTwoActivity activity;

    TwoInfoSaveListener(NewInfoTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("start", activity.show1);
        intent.putExtra("end", activity.show2);

        // Any other type does nothing, so the screen stays open and no result is set.
        switch (activity.type) {
            case 1:
                activity.setResult(10, intent);
                activity.finish();
                break;
            case 2:
                activity.setResult(20, intent);
                activity.finish();
                break;
        }
    }
}
