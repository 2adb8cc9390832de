/*
 * Runs UserInformActivity's UI reactions to the codes sent by SaveInfoCallback. Code 3 shows
 * progress. Code 0 hides it, toasts success and finishes the activity. Code 1 toasts the stored
 * unusedText, and code 2 toasts a fixed failure text. Other codes are ignored.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class UserInformHandler extends Handler {

  UserInformHandler(UserInformActivity ctx) {
    this.ctx = ctx;
  }

  final UserInformActivity ctx;

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        ctx.hideProgress();
        NewToast.makeText(ctx, R.drawable.suc, "提交成功", Toast.LENGTH_SHORT).show();
        ctx.finish();
        break;
      case 1:
        ctx.hideProgress();
        NewToast.makeText(ctx, R.drawable.fail, ctx.unusedText,
            Toast.LENGTH_SHORT).show();
        break;
      case 2:
        ctx.hideProgress();
        NewToast.makeText(ctx, R.drawable.fail, "提交失败，请稍后重试",
            Toast.LENGTH_SHORT).show();
        break;
      case 3:
        ctx.showProgress();
        break;
    }
  }

}
