/*
 * Click handler for a monthly letter plan that opens MyPayActivity with the Address's time and
 * money plus fixed extras ("from" "1", "type" "2", "pic" "letters" and a type name), then appends
 * a record to the shared event buffer.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.Address;
import unnamed.CommonUtils;

class LetterPayClickListener implements View.OnClickListener {
  LetterPayClickListener(WritepowerActivity ctx, Address address) {
    this.ctx = ctx;
    this.address = address;
  }

  final WritepowerActivity ctx;
  final Address address;

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(ctx, MyPayActivity.class);
    intent.putExtra("time", address.getTime());
    intent.putExtra("from", "1");
    intent.putExtra("type", "2");
    intent.putExtra("money", address.getMoney());
    intent.putExtra("pic", "letters");
    intent.putExtra("typename", "写信包月");
    ctx.startActivity(intent);
    // Each click appends one entry shaped "letters<time>@<timestamp>#"; for example, a time of 30
    // gives "letters30@…#", with "#" ending the entry.
    MyLoveApplication.eventBuffer.append("letters" + address.getTime() + "@"
        + CommonUtils.getTimeStamp() + "#");
  }
}
