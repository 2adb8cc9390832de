/*
 * Updates the letter package screen on the main thread from the two request callbacks. Message 0
 * sets the header and footer from the head and foot HTML in the reply map, and gives the adapter
 * the recordItems list the callback stored. Messages 1 and 2 hide progress and show an error
 * toast, and 3 shows progress. Message 4 rebuilds the list view as plain text rows from
 * recordTexts.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.HashMap;

/**
 * Applies the results of PowerRequestCallback (0 to 3) and PowerRecordsCallback (4).
 */
class PowerHandler extends Handler {
    final PowerActivity activity;

    PowerHandler(PowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideProgress();
                HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
                // Html.fromHtml renders the server's markup, so tags such as bold or line breaks
                // take effect instead of showing as raw text.
                activity.decView.setText(Html.fromHtml((String) result.get("head")));
                activity.smView.setText(Html.fromHtml((String) result.get("foot")));
                activity.adapter.setItems(activity.recordItems);
                break;
            case 1:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, "获取包月数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showProgress();
                break;
            case 4:
                activity.listView.setAdapter(new ArrayAdapter<String>(activity,
                        android.R.layout.simple_list_item_1, activity.recordTexts));
                break;
        }
    }
}
