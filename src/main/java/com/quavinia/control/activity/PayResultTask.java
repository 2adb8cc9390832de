/*
 * Posts the plugin's result string as the form field data to the PAYECO_RESULT endpoint under the
 * base url, on a background thread, and returns the server's reply text. Any exception is printed
 * and turned into a null result, so a null return means the post did not complete.
 */
package com.quavinia.control.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ServerConfig;

/**
 * Hands the PayEco plugin's answer on to the merchant server, which checks the order itself.
 */
class PayResultTask extends AsyncTask<Void, Void, String> {

    final PayResultReceiver receiver;
    final String data;

    PayResultTask(PayResultReceiver receiver, String data) {
        this.receiver = receiver;
        this.data = data;
    }

    @Override
    protected String doInBackground(Void... params) {
        ArrayList<NameValuePair> urlParams = new ArrayList<NameValuePair>();
        urlParams.add(new BasicNameValuePair("data", data));
        try {
            return receiver.activity.postForm(ServerConfig.baseUrl + "PAYECO_RESULT", urlParams);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
