/*
 * Dialog click handler that ignores which button was pressed and starts AccountActivity from
 * UserDetailActivity2 with "from" set to "13", unlike the "1" sent by AccountDialogListener2.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AccountRechargeDialogListener implements DialogInterface.OnClickListener {
  AccountRechargeDialogListener(UserDetailActivity2 ctx) {
    this.ctx = ctx;
  }

  final UserDetailActivity2 ctx;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    //充值
    Intent intent = new Intent(ctx, AccountActivity.class);
    intent.putExtra("from", "13");
    ctx.startActivity(intent);
  }
}
