/*
 * Dialog click handler that opens AdlyActivity from UserDetailActivity2, forwarding the activity's
 * mySex value as "sex" and an empty "from" extra, whichever button was pressed.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SexDialogListener2 implements DialogInterface.OnClickListener {
    SexDialogListener2(UserDetailActivity2 ctx) {
      this.ctx = ctx;
    }
    final UserDetailActivity2 ctx;

    @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(ctx, AdlyActivity.class);
        intent.putExtra("sex", ctx.mySex);
        intent.putExtra("from", "");
        ctx.startActivity(intent);
      }
  }
