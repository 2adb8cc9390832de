/*
 * Hands the chosen interests back to the caller. The click puts selectedInterests as a string
 * under data_xq, sets result code 2100 and finishes the activity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final NewXqActivity activity;

    ConfirmClickListener(NewXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data_xq", activity.selectedInterests.toString());
        activity.setResult(2100, intent);
        activity.finish();
    }
}
