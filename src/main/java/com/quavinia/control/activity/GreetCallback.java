/*
 * Relays a greeting request to UserDetailActivity2 through uiHandler messages: 3 on start, 6 on
 * failure, and 5 with extraData when rstcode is not "1". On success the GreetResult's type picks
 * the code: "2" gives 70, "3" gives 80, "4" gives 90 and "5" gives 100, each after putting the
 * result text into extraText. Any other type sends code 4 with the GreetResult itself as msg.obj.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback implements ResultCallback<HashMap<String, Object>> {
  GreetCallback(UserDetailActivity2 ctx) {
    this.ctx = ctx;
  }

  final UserDetailActivity2 ctx;

  @Override
  public void onStart() {
    Message msg = new Message();
    msg.what = 3;
    ctx.uiHandler.sendMessage(msg);
  }

  @Override
  public void onSuccess(HashMap<String, Object> map) {
    if (!map.get("rstcode").equals("1")) {
      if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
        ctx.extraData = "打招呼失败，请稍后重试";
      } else {
        ctx.extraData = (String) map.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 5;
      ctx.uiHandler.sendMessage(msg);
    } else {
      GreetResult result = (GreetResult) map.get("bean");
      String socketString1 = result.getResultType();
      String socketString2 = result.getResultText();

      // Each branch writes extraText before it sends, so the handler reads the text that belongs
      // to that code; for example, type "3" stores its text and then sends 80.
      if (!TextUtils.isEmpty(socketString1) && "2".equals(socketString1)) {
        Message msg = new Message();
        msg.what = 70;
        ctx.extraText = socketString2;
        ctx.uiHandler.sendMessage(msg);
      } else if (!TextUtils.isEmpty(socketString1) && "3".equals(socketString1)) {
        Message msg = new Message();
        msg.what = 80;
        ctx.extraText = socketString2;
        ctx.uiHandler.sendMessage(msg);
      } else if (!TextUtils.isEmpty(socketString1) && "4".equals(socketString1)) {
        Message msg = new Message();
        msg.what = 90;
        ctx.extraText = socketString2;
        ctx.uiHandler.sendMessage(msg);
      } else if (!TextUtils.isEmpty(socketString1) && "5".equals(socketString1)) {
        Message msg = new Message();
        msg.what = 100;
        ctx.extraText = socketString2;
        ctx.uiHandler.sendMessage(msg);
      } else {
        Message msg = new Message();
        msg.obj = result;
        msg.what = 4;
        ctx.uiHandler.sendMessage(msg);
      }
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 6;
    ctx.uiHandler.sendMessage(msg);
  }
}
