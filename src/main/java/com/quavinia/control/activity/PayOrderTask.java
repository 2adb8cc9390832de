/*
 * Fetches a Payeco order for the given order id and opens the Payeco plugin with it. The
 * background step posts the order name, amount and id to the Payeco order endpoint through the
 * activity's postForm, and the main-thread step parses the JSON reply. A RetCode of "0000" means
 * success: RetCode and RetMsg are removed and the remaining object goes to the plugin as its
 * request. Otherwise a long toast shows the reply's RetMsg, or the raw reply when there is none.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.payeco.android.plugin.PayecoPluginLoadingActivity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServerConfig;

class PayOrderTask extends
        AsyncTask<Void, Void, String> {

    final MyPayActivity activity;
    final String orderId;

    PayOrderTask(MyPayActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    protected String requestOrder(Void... params) {
        ArrayList<NameValuePair> urlParams = new ArrayList<NameValuePair>();
        urlParams.add(new BasicNameValuePair("oname", activity.typeName));
        urlParams.add(new BasicNameValuePair("money", activity.money));
        urlParams.add(new BasicNameValuePair("oid", orderId));
        String returnData = null;
        try {
            String orderService = ServerConfig.PAYECO_ORDER;
            // Any exception leaves returnData null, and the post step then returns without showing
            // any message.
            returnData = activity.postForm(orderService, urlParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnData;
    }

    protected void handleOrderResponse(String returnData) {
        super.onPostExecute(returnData);
        if (returnData == null)
            return;
        try {

            JSONObject retObject = new JSONObject(returnData);
            // Example: {"RetCode":"0000","RetMsg":"ok","a":1} becomes {"a":1} for the plugin,
            // while {"RetCode":"1001","RetMsg":"x"} shows "x".
            if (retObject.has("RetCode") && "0000".equals(retObject.getString("RetCode"))) {
                retObject.remove("RetCode");
                retObject.remove("RetMsg");
                String postDada = retObject.toString();

                Intent intent1 = new Intent(activity,
                        PayecoPluginLoadingActivity.class);
                // The plugin receives the request under upPay.Req, the broadcast action name under
                // Broadcast, and the Environment flag.
                intent1.putExtra("upPay.Req", postDada);
                intent1.putExtra("Broadcast", "com.quavinia.broadcast");
                intent1.putExtra("Environment", "01");
                activity.startActivity(intent1);
            } else if (retObject.has("RetMsg")) {
                Toast.makeText(activity, retObject.getString("RetMsg"),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "返回数据有误:" + returnData,
                        Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, so the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // doInBackground and onPostExecute only delegate, so the actual work lives in requestOrder
        // and handleOrderResponse.
        return requestOrder(params);
    }

    protected void onPostExecute(String returnData) {
        handleOrderResponse(returnData);
    }
}
