/*
 * On click, hands the province and city codes and names held on JgActivity back to the calling
 * screen under pid, pname, cid and cname with result code 300, then closes the activity; the
 * caller receives them in its activity-result callback.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {

    final JgActivity activity;

    ConfirmSelectionClickListener(JgActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onClick(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("pid", activity.selectedProvinceCode);
        returnIntent.putExtra("pname", activity.selectedProvinceName);
        returnIntent.putExtra("cid", activity.selectedCityCode);
        returnIntent.putExtra("cname", activity.selectedCityName);
        activity.setResult(300, returnIntent);
        activity.finish();
    }
}
