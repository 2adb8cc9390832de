/*
 * Timer tick for WapActivity: each run adds one to loadState, and when it reaches countdownSeconds
 * it shows progress and cancels the timer.
 */
package com.quavinia.control.activity;

import java.util.TimerTask;

class WapTimeoutTask extends TimerTask {
  WapTimeoutTask(WapActivity ctx) {
    this.ctx = ctx;
  }

  final WapActivity ctx;

  @Override
  public void run() {
    ctx.loadState++;
    if (ctx.loadState == ctx.countdownSeconds) {
      ctx.showProgress();
      ctx.timer.cancel();
    }
  }
}
