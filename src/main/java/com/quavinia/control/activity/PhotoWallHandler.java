/*
 * Runs the photo wall's UI steps on the handler's thread, turning message codes into actions on
 * NewPhotoWallActivity. Codes 1 to 4 come from PhotoWallDataCallback, 5, 6, 7 and 9 from
 * PhotoWallLoadCallback, and 200, 300 and 400 from PhotoWallVipCallback. Every handled code except
 * 1 hides the loading view; any code without a case, such as 8, is ignored.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.SharedLists;

class PhotoWallHandler extends Handler {

    final NewPhotoWallActivity activity;

    PhotoWallHandler(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.showLoading();
                break;
            case 2:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.hideLoading();
                // The adapter gets the whole shared list, earlier pages included, each time a page
                // arrives.
                activity.photoAdapter.setItems(SharedLists.listItems, activity.selectedType);
                break;
            case 4:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, "操作失败", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                activity.hideLoading();
                // obj carries the server's resultmsg and must be a String, since it is cast for
                // the toast.
                NewToast.makeTextWithIcon(activity, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                activity.hideLoading();
                // requestLock is the position last tapped, so that item is flagged with type "1"
                // after a successful submit.
                SharedLists.listItems.get(activity.requestLock).setType("1");
                activity.photoAdapter.setItems(SharedLists.listItems, activity.selectedType);
                break;
            case 9:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT).show();
                // Code 9 follows an rstcode of "2"; unlike code 6 it also leaves for AbActivity
                // after the toast.
                Intent intent = new Intent(activity, AbActivity.class);
                intent.putExtra("from", "1001");
                activity.startActivity(intent);
                break;
            case 200:
                activity.hideLoading();
                break;
            case 300:
                activity.hideLoading();
                // Redraws with the refreshed selectedType; codes 200 and 400 only hide the loading
                // view.
                activity.photoAdapter.setItems(SharedLists.listItems, activity.selectedType);
                break;
            case 400:
                activity.hideLoading();
                break;
        }
    }
}
