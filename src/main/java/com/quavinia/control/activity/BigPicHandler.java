/*
 * Receives the three save-progress codes that SaveImageCallback posts and updates
 * ChatBigPicActivity: 1001 shows the progress indicator, 1002 hides it and shows a success toast,
 * and 1003 hides it and shows a failure toast.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class BigPicHandler extends Handler {

    final ChatBigPicActivity activity;

    BigPicHandler(ChatBigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: // start
                activity.showProgress();
                break;
            case 1002:
                activity.hideProgress();
                // msg.obj carries the result string from SaveImageCallback.onSuccess; "1" and "2"
                // each give a success-icon toast, and any other value only hides the progress.
                String code = (String) msg.obj;
                if (code.equals("1")) {
                    NewToast.makeText(activity, R.drawable.suc, "保存成功", Toast.LENGTH_SHORT).show();
                } else if (code.equals("2")) {
                    NewToast.makeText(activity, R.drawable.suc, "这张图片已经保存过", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 1003:
                activity.hideProgress();
                NewToast.makeText(activity, R.drawable.fail, "保存失败", Toast.LENGTH_SHORT).show();
                break;
        }

        super.handleMessage(msg);
    }
}
