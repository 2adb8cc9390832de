/*
 * Reports a user-list request to uiHandler: 1001 with the response's "array" list as msg.obj when
 * rstcode is "1", 1002 for any other code with no error text, and 1003 on failure.
 */
package com.quavinia.control.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class UserListCallback2 implements ResultCallback<HashMap<String, Object>> {
    UserListCallback2(UserDetailActivity2 ctx) {
      this.ctx = ctx;
    }
    final UserDetailActivity2 ctx;

    /**
     * Nothing is sent on start, unlike the sibling callbacks that send code 3, so no progress is
     * shown for this request.
     */
    @Override
      public void onStart() {
      }

    @Override
      public void onSuccess(HashMap<String, Object> map) {
        if (! map.get("rstcode").equals("1")) {
          Message msg = new Message();
          msg.what = 1002;
          ctx.uiHandler.sendMessage(msg);
        } else {
          ArrayList userInfoList = (ArrayList) map.get("array");
          
          Message msg = new Message();
          msg.obj = userInfoList;
          msg.what = 1001;
          ctx.uiHandler.sendMessage(msg);
        }
      }

    @Override
      public void onFailure() {
        Message msg = new Message();
        msg.what = 1003;
        ctx.uiHandler.sendMessage(msg);
      }
  }
