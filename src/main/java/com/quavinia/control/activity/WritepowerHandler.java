/*
 * Drives WritepowerActivity's loading state. Code 2 shows loading, while 0, 1 and 3 hide it and
 * then act: 0 toasts resultText, 1 toasts a fixed failure text, and 3 fills descText with HTML
 * text and shows the plan items.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

class WritepowerHandler extends Handler {
  WritepowerHandler(WritepowerActivity ctx) {
    this.ctx = ctx;
  }

  final WritepowerActivity ctx;

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        ctx.hideLoading();
        // Code 0 shows ctx.resultText as toast text.
        Toast.makeText(ctx, ctx.resultText, Toast.LENGTH_SHORT).show();
        break;
      case 1:
        ctx.hideLoading();
        Toast.makeText(ctx, "获取包月数据失败", Toast.LENGTH_SHORT).show();
        break;
      case 2:
        ctx.showLoading();
        break;
      case 3:
        ctx.hideLoading();
        // Html.fromHtml renders the font tag, so the bracketed part is drawn in the given colour.
        ctx.descText
            .setText(Html
                .fromHtml("开通写信包月，服务期内可以无限制和心仪的Ta深入沟通<font color=\"#fe5858\">（充值送话费活动火热进行中）</font>"));
        ctx.showPowerItems();
        break;
    }
  }
}
