/*
 * Reports a save-information request to UserInformActivity.handler: 3 on start, 2 on failure, 0
 * when rstcode is "1", and 1 otherwise after storing an error text in unusedText, which
 * UserInformHandler then shows.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class SaveInfoCallback implements ResultCallback<HashMap<String, String>> {
  SaveInfoCallback(UserInformActivity ctx) {
    this.ctx = ctx;
  }

  final UserInformActivity ctx;

  @Override
  public void onStart() {
    Message msg = new Message();
    msg.what = 3;
    ctx.handler.sendMessage(msg);
  }

  @Override
  public void onSuccess(HashMap<String, String> map) {
    // The response map is kept on the activity and read back from there for the checks below.
    ctx.unusedParams = map;
    if (!ctx.unusedParams.get("rstcode").equals("1")) {
      // An empty or literal "null" rsttext falls back to a fixed save-failed message.
      if (TextUtils.isEmpty(ctx.unusedParams.get("rsttext"))
          || ctx.unusedParams.get("rsttext").equals("null")) {
        ctx.unusedText = "保存信息失败，请稍后重试";
      } else {
        ctx.unusedText = ctx.unusedParams.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 1;
      ctx.handler.sendMessage(msg);
    } else {
      Message msg = new Message();
      msg.what = 0;
      ctx.handler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 2;
    ctx.handler.sendMessage(msg);
  }
}
