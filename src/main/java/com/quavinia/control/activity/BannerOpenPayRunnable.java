/*
 * Runnable that opens MyPayActivity from the banner page using the values captured at
 * construction. "from" is set to "151", time, type, money and typename are passed as given, and
 * "pic" is always an empty string.
 */
package com.quavinia.control.activity;

import android.content.Intent;

class BannerOpenPayRunnable implements Runnable {
    final BannerWebActivity activity;
    final String time;
    final String type;
    final String money;
    final String typeName;

    BannerOpenPayRunnable(BannerWebActivity activity, String time, String type, String money, String typeName) {
        this.activity = activity;
        this.time = time;
        this.type = type;
        this.money = money;
        this.typeName = typeName;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MyPayActivity.class);
        intent.putExtra("from", "151");
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        intent.putExtra("pic", "");
        intent.putExtra("typename", typeName);
        activity.startActivity(intent);
    }
}
