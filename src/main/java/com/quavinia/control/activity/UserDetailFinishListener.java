/*
 * Back click handler that closes the owning UserDetailActivity2 by calling finish, whatever view
 * was clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

//返回
class UserDetailFinishListener implements View.OnClickListener {
    UserDetailFinishListener(UserDetailActivity2 ctx) {
      this.ctx = ctx;
    }
    final UserDetailActivity2 ctx;

    @Override
    public void onClick(View v) {
      ctx.finish();
    }
  }
