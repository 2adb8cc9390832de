/*
 * Returns the tapped province to the calling screen. Its id and name go into p_id and p_name with
 * result code 20, and the activity then finishes.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.CityItem2;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityActivity activity;

    CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent backIntent = new Intent();
        // position indexes cityItems directly, the same list the handler wraps in the adapter.
        CityItem2 item = activity.cityItems.get(position);
        String id1 = item.getId();
        String name = item.getName();
        backIntent.putExtra("p_id", id1);
        backIntent.putExtra("p_name", name);
        activity.setResult(20, backIntent);
        activity.finish();
    }
}
