/*
 * Loads the profile for UserDetailActivity2 through uiHandler: 3 on start, 2 on failure, and 1
 * with extraData when rstcode is not "1". On success it stores the picture list and the
 * UserProfile bean on the activity before sending 0.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;
import unnamed.UserProfile;

class UserDetailCallback2 implements ResultCallback<HashMap<String, Object>> {
    UserDetailCallback2(UserDetailActivity2 ctx) {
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
        if (! map.get("rstcode").equals("1")) {
          // An empty rsttext or the literal string "null" is replaced by a fixed fetch-failed
          // message.
          if (TextUtils.isEmpty((String) map.get("rsttext")) || map.get("rsttext").equals("null")) {
            ctx.extraData = "获取数据失败，请稍后重试";	
          } else {
            ctx.extraData = (String) map.get("rsttext");	
          }

          Message msg = new Message();
          msg.what = 1;
          ctx.uiHandler.sendMessage(msg);
        } else {
          // Both fields are assigned before the message is queued, so the handler for code 0 reads
          // the new values; SaveChatRecordThread later reads userInfo from this same field.
          ctx.picInfoList = (ArrayList) map.get("array");
          ctx.userInfo = (UserProfile) map.get("bean");
          
          Message msg = new Message();
          msg.what = 0;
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
