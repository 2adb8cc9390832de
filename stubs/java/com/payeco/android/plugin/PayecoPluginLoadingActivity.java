// Stand-in for the PayEco payment plugin's PayecoPluginLoadingActivity: always answers unpaid.
package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Takes no payment: answers at once, on the broadcast action named by the "Broadcast" extra, with an
 * "upPay.Rsp" saying the order is unpaid (Status "01"), then closes.
 */
public class PayecoPluginLoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra("Broadcast");
        if (action != null) {
            Intent result = new Intent(action);
            result.setPackage(getPackageName());
            result.putExtra("upPay.Rsp", "{\"respCode\":\"0000\",\"respDesc\":\"\",\"Status\":\"01\"}");
            sendBroadcast(result);
        }
        finish();
    }
}
