/*
 * Handles the next-user request for UserDetailActivity2 through uiHandler: 3 on start, 2 on
 * failure, and 1 with extraData when rstcode is not "1". On success it replaces photoList with the
 * response's "array" before sending 10, so the handler sees the new list.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class NextPageCallback implements ResultCallback<HashMap<String, Object>> {
  NextPageCallback(UserDetailActivity2 ctx) {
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
        ctx.extraData = "获取下一位数据失败，请稍后重试";
      } else {
        ctx.extraData = (String) map.get("rsttext");
      }

      Message msg = new Message();
      msg.what = 1;
      ctx.uiHandler.sendMessage(msg);
    } else {
      // The old list is emptied before the field is reassigned, so anything still holding that
      // list sees it empty; the null check covers the case where no list has been set yet.
      if (ctx.photoList != null) {
        ctx.photoList.clear();
      }

      // photoList becomes null if the response has no "array" entry.
      ctx.photoList = (ArrayList) map.get("array");
      Message msg = new Message();
      msg.what = 10;
      ctx.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onFailure() {
    Message msg = new Message();
    msg.what = 2;
    ctx.uiHandler.sendMessage(msg);
  }
}
