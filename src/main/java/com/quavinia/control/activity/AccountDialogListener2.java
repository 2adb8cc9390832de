/*
 * Dialog click handler that ignores which button was pressed and starts AccountActivity from the
 * owning AdlyActivity with the "from" extra set to "1".
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AccountDialogListener2 implements DialogInterface.OnClickListener {
    AccountDialogListener2(AdlyActivity ctx) {
      this.ctx = ctx;
    }
    final AdlyActivity ctx;

    @Override
      public void onClick(DialogInterface dialog, int which) {
        //充值
        Intent intent = new Intent(ctx, AccountActivity.class);
        intent.putExtra("from", "1");
        ctx.startActivity(intent);
      }
  }
