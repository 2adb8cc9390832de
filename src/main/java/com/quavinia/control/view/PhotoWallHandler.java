/*
 * Maps request codes to UI on the handler's looper. 400 shows the loading dialog, and 100, 200 and
 * 300 each dismiss it first. 300 then shows a failure toast with the server message. 200 shows a
 * success toast and refreshes the wall.
 */
package com.quavinia.control.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.activity.PhotoWallActivity;
import com.sphwhoney.R;

class PhotoWallHandler extends Handler {
    final PhotoWallTask owner;

    PhotoWallHandler(PhotoWallTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes other than these four do nothing. Code 100 only closes the dialog and shows no
        // message.
        switch (msg.what) {
            case 100:
                owner.dismissLoadingDialog();
                break;
            case 300:
                owner.dismissLoadingDialog();
                Toast failToast = NewToast.makeText(owner.scrollView.context, R.drawable.fail, (String) msg.obj, Toast.LENGTH_SHORT);
                failToast.show();
                break;
            case 200:
                owner.dismissLoadingDialog();
                Toast successToast = NewToast.makeText(owner.scrollView.context, R.drawable.suc, (String) msg.obj, Toast.LENGTH_SHORT);
                successToast.show();
                // The cast requires the scroll view's context to be a PhotoWallActivity; any other
                // context throws ClassCastException on the success path.
                PhotoWallActivity pw = (PhotoWallActivity) owner.scrollView.context;
                pw.refresh();
                break;
            case 400:
                owner.showLoadingDialog();
                break;
        }
    }
}
