/*
 * Dialog click handler that routes by UserDetailActivity2.sourceType: "chat", "getpic" and "face"
 * open PostPicActivity, "find" and "select" open NewInfoActivity, and "sound" opens AdlyActivity.
 * The checks are separate ifs, but the values are distinct, so at most one activity starts. Any
 * other source starts nothing.
 */
package com.quavinia.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

class UserDetailActionListener implements DialogInterface.OnClickListener {
    UserDetailActionListener(UserDetailActivity2 ctx) {
      this.ctx = ctx;
    }
    final UserDetailActivity2 ctx;

    @Override
      public void onClick(DialogInterface dialog, int which) {
        if (ctx.sourceType.equals("chat") || ctx.sourceType.equals("getpic")) {
          Intent intent = new Intent(ctx, PostPicActivity.class);
          intent.putExtra("from", "");
          ctx.startActivity(intent);
        }

        if (ctx.sourceType.equals("find") || ctx.sourceType.equals("select")) {
          Intent intent = new Intent(ctx, NewInfoActivity.class);
          ctx.startActivity(intent);
        }

        if (ctx.sourceType.equals("sound")) {
          Intent intent = new Intent(ctx, AdlyActivity.class);
          intent.putExtra("from", "");
          ctx.startActivity(intent);
        }

        if (ctx.sourceType.equals("face")) {
          Intent intent = new Intent(ctx, PostPicActivity.class);
          intent.putExtra("from", "");
          ctx.startActivity(intent);
        }
      }
  }
