/*
 * Click handler that finishes the owning WritepowerActivity, whatever view was clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class WritepowerFinishListener implements View.OnClickListener {
  WritepowerFinishListener(WritepowerActivity ctx) {
    this.ctx = ctx;
  }

  final WritepowerActivity ctx;

  @Override
  public void onClick(View v) {
    ctx.finish();
  }
}
