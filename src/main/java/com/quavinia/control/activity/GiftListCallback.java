/*
 * Turns the gift-list request lifecycle into messages for UserDetailActivity2's uiHandler: code 17
 * on start, 14 after storing the gift list, 15 after storing an error text, and 16 on failure. The
 * handler reads the activity fields, so each field is set before its message is sent.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class GiftListCallback implements ResultCallback<HashMap<String, Object>> {
  GiftListCallback(UserDetailActivity2 ctx) {
    this.ctx = ctx;
  }

  final UserDetailActivity2 ctx;

  @Override
  public void onStart() {
    Message msg = new Message();
    msg.what = 17;
    ctx.uiHandler.sendMessage(msg);
  }

  @Override
  public void onSuccess(HashMap<String, Object> map) {
    // Only a rstcode of "1" counts as success, and every other value goes through the error
    // branch.
    if (!map.get("rstcode").equals("1")) {
      // When the server text is empty or is the literal string "null", a fixed retry message is
      // used instead.
      if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
        ctx.extraData = "获取数据失败，请稍后重试";
      } else {
        ctx.extraData = (String) map.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 15;
      ctx.uiHandler.sendMessage(msg);
    } else {
      ctx.giftInfoList = (ArrayList) map.get("giftarray");

      Message msg = new Message();
      msg.what = 14;
      ctx.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 16;
    ctx.uiHandler.sendMessage(msg);
  }
}
