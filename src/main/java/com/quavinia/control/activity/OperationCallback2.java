/*
 * Maps an operation request onto uiHandler codes: 3 on start and 2003 on failure. Success sends
 * 2002 with the "resultmsg" string as msg.obj. Errors set extraData and then send 2004 when
 * rstcode is "2" and 2001 otherwise.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class OperationCallback2 implements ResultCallback<HashMap<String, String>> {
  OperationCallback2(UserDetailActivity2 ctx) {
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
  public void onSuccess(HashMap<String, String> map) {
    if (!map.get("rstcode").equals("1")) {
      if (TextUtils.isEmpty(map.get("rsttext")) || map.get("rsttext").equals("null")) {
        ctx.extraData = "操作失败，请稍后重试";
      } else {
        ctx.extraData = map.get("rsttext");
      }

      Message msg = new Message();
      // rstcode "2" is split from other errors, so "2" sends 2004 while "0" sends 2001, even
      // though both get the same extraData text handling.
      if (map.get("rstcode").equals("2")) {
        msg.what = 2004;
      } else {
        msg.what = 2001;
      }

      ctx.uiHandler.sendMessage(msg);
    } else {
      Message msg = new Message();
      msg.obj = map.get("resultmsg");
      msg.what = 2002;
      ctx.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 2003;
    ctx.uiHandler.sendMessage(msg);
  }
}
