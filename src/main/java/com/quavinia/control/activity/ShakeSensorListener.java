/*
 * Turns sensor events into code 10 on YFActivity.handler, which ShakeHandler answers with
 * playShakeSound; accuracy changes are ignored.
 */
package com.quavinia.control.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

class ShakeSensorListener implements SensorEventListener {
    final YFActivity activity;

    ShakeSensorListener(YFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float fx = values[0];
        float fy = values[1];
        float fz = values[2];
        // 任意两个轴同时超过 10 视为一次摇动
        if ((Math.abs(fx) > 10 && Math.abs(fy) > 10) || (Math.abs(fy) > 10 && Math.abs(fz) > 10) || (Math.abs(fx) > 10 && Math.abs(fz) > 10)) {
            // One message is posted for each qualifying event, so a sustained shake can post many
            // in a row; e.g. (12, -11, 3) qualifies through x and y.
            Message message = new Message();
            message.what = 10;
            activity.handler.sendMessage(message);
        }
    }
}
