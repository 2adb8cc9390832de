/*
 * On each click, asks the activity for its more popup and shows it below the clicked view, offset
 * 30 pixels horizontally.
 */
package com.quavinia.control.activity;

import android.view.View;

//选择动作
class ShowPopupClickListener2 implements View.OnClickListener {
    ShowPopupClickListener2(UserDetailActivity2 ctx) {
      this.ctx = ctx;
    }
    final UserDetailActivity2 ctx;

    @Override
      public void onClick(View v) {
        ctx.createMorePopup().showAsDropDown(v, 30, 0);
      }
  }
