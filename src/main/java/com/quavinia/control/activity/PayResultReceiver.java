/*
 * Handles a payment result broadcast for MyPayActivity: it starts a PayResultTask with the raw
 * "upPay.Rsp" JSON text, then parses the same text to give the user feedback. A respCode is
 * checked first and can finish the activity or show an error; otherwise a Status code picks the
 * toast text.
 */
package com.quavinia.control.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultReceiver extends BroadcastReceiver {

	final MyPayActivity activity;

	/**
	 * Receives payment results on the "com.quavinia.broadcast" action and toasts a readable status.
	 */
	PayResultReceiver(MyPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.quavinia.broadcast".equals(intent.getAction())) {

			String data = intent.getExtras().getString("upPay.Rsp");

			// The task is started before the JSON is parsed, so it runs even when parsing fails or
			// a branch below returns early.
			PayResultTask task = new PayResultTask(this, data);
			task.execute();

			try {
				JSONObject job = new JSONObject(data);
				if (job.has("respCode")) {

					String err_code = job.getString("respCode");
					// W101 closes the payment screen with no toast and skips the Status check.
					if ("W101".equals(err_code)) {
						activity.finish();

						return;
					}
					// Any code other than 0000 shows the code and respDesc; a missing respDesc
					// makes getString throw, so no toast appears. A result without respCode goes
					// straight to the Status check.
					if (!"0000".equals(err_code)) {
						String err_msg = job.getString("respDesc");
						Toast.makeText(activity, "错误码" + err_code + "错误消息" + err_msg, Toast.LENGTH_SHORT).show();

						return;
					}
				}
				if (job.has("Status")) {

					// Each Status from 01 to 12 has its own toast text; any other value shows
					// nothing.
					if ("01".equals(job.getString("Status"))) {
						Toast.makeText(activity, "未支付", Toast.LENGTH_SHORT).show();
					}

					if ("02".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已支付", Toast.LENGTH_SHORT).show();
					}

					if ("03".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已退款(全额撤销/冲正)", Toast.LENGTH_SHORT).show();
					}

					if ("04".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已过期", Toast.LENGTH_SHORT).show();
					}

					if ("05".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已作废", Toast.LENGTH_SHORT).show();
					}

					if ("06".equals(job.getString("Status"))) {
						Toast.makeText(activity, "支付中", Toast.LENGTH_SHORT).show();
					}

					if ("07".equals(job.getString("Status"))) {
						Toast.makeText(activity, "退款中", Toast.LENGTH_SHORT).show();
					}

					if ("08".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已被商户撤销", Toast.LENGTH_SHORT).show();
					}

					if ("09".equals(job.getString("Status"))) {

						Toast.makeText(activity, "已被持卡人撤销", Toast.LENGTH_SHORT).show();
					}

					if ("10".equals(job.getString("Status"))) {
						Toast.makeText(activity, "调账-支付成功", Toast.LENGTH_SHORT).show();
					}

					if ("11".equals(job.getString("Status"))) {
						Toast.makeText(activity, "调账-退款成功", Toast.LENGTH_SHORT).show();
					}

					if ("12".equals(job.getString("Status"))) {
						Toast.makeText(activity, "已退货", Toast.LENGTH_SHORT).show();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
