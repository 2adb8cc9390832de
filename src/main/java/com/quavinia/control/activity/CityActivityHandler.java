/*
 * Applies the city screen's message codes on the handler's thread. Codes 0 to 2 end the area load
 * with the list shown, an empty-data toast or a failure toast. Code 3 shows loading, 4 finishes a
 * city-name lookup, and 5 stops the location client after a fix.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import unnamed.ExpandItemAdapter;

class CityActivityHandler extends Handler {
    final CityActivity activity;

    CityActivityHandler(CityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.hideLoading();
                // A new adapter over cityItems is built on each successful load.
                ExpandItemAdapter mAdpter = new ExpandItemAdapter(activity, activity.cityItems);
                activity.cityList.setAdapter(mAdpter);
                break;
            case 1:
                activity.hideLoading();
                Toast.makeText(activity, "城市列表数据为空", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                Toast.makeText(activity, "加载城市列表数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoading();
                break;
            case 4:
                activity.hideLoading();
                // A null locationCity means no id was found, so the screen stays open and shows a
                // failure toast.
                if (activity.locationCity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("p_name", activity.locationName);
                    intent.putExtra("p_id", activity.locationCity);
                    // Result code 20 with p_name and p_id matches the reply CityItemClickListener
                    // sends for a tapped row, so the caller reads both the same way.
                    activity.setResult(20, intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "城市选择失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                activity.hideLoading();
                // The client is stopped only when one exists; a null client is skipped.
                if (activity.locationClient != null) {
                    activity.locationClient.stop();
                }
                break;
        }
    }
}
