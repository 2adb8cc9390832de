/*
 * Turns one request's lifecycle into messages on the user detail screen's uiHandler. It sends 3
 * when the request starts, then exactly one of 200, 300 or 400. On a refused reply the text to
 * show is written to ctx.extraData before the message is sent, so the handler can read it when 300
 * arrives.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ActionResult;
import unnamed.ResultCallback;

/**
 * Queries a status value. Codes 200, 300 and 400 mean error, failure and success.
 */
class PrivateStatusCallback implements ResultCallback<HashMap<String, Object>> {
  PrivateStatusCallback(UserDetailActivity2 ctx) {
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
    // Any rstcode other than "1" counts as refused. A missing, empty or "null" rsttext is replaced
    // by a fixed retry message.
    if (!map.get("rstcode").equals("1")) {
      if (TextUtils.isEmpty((String) map.get("rsttext"))
          || map.get("rsttext").equals("null")) {
        ctx.extraData = "获取状态值失败，请稍后重试";
      } else {
        ctx.extraData = (String) map.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 300;
      ctx.uiHandler.sendMessage(msg);
    } else {
      // On success the ActionResult is passed in msg.obj. ctx.extraData is only written on
      // failure.
      ActionResult result = (ActionResult) map.get("bean");

      Message msg = new Message();
      msg.what = 400;
      msg.obj = result;
      ctx.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 200;
    ctx.uiHandler.sendMessage(msg);
  }
}
