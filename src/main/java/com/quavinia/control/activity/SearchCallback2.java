/*
 * Turns a request result into uiHandler messages for UserDetailActivity2: 3 on start and 500 on
 * failure. When rstcode is not "1" it sends 600 with extraData. On success it sends 700 carrying
 * the response's LoginToken bean as msg.obj.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.LoginToken;
import unnamed.ResultCallback;

class SearchCallback2 implements ResultCallback<HashMap<String, Object>> {
  SearchCallback2(UserDetailActivity2 ctx) {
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
      // The fixed text is used when rsttext is empty or the string "null"; otherwise the server
      // text is kept as is.
      if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
        ctx.extraData = "索取失败，请稍后重试";
      } else {
        ctx.extraData = (String) map.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 600;
      ctx.uiHandler.sendMessage(msg);
    } else {
      // The token is passed in the message rather than stored on the activity, so the handler must
      // take it from msg.obj.
      LoginToken token = (LoginToken) map.get("bean");

      Message msg = new Message();
      msg.what = 700;
      msg.obj = token;
      ctx.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 500;
    ctx.uiHandler.sendMessage(msg);
  }
}
