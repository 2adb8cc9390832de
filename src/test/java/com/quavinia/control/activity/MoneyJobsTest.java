package com.quavinia.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sphwhoney.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpUtils;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @Test
    public void topUpCoinsCreatesAnUnpaidAlipayOrder() throws Exception {
        freshAccount();
        AbActivity coins = open(AbActivity.class, "from", "1");
        waitFor(() -> coins.adapter.getCount() == 4);
        ListView list = coins.findViewById(R.id.grid);
        list.performItemClick(null, 1, 1);
        coins.findViewById(R.id.tv_confirm).performClick();
        Intent payIntent = shadowOf(coins).getNextStartedActivity();
        assertEquals("1", payIntent.getStringExtra("type"));
        assertEquals("30", payIntent.getStringExtra("money"));

        MyPayActivity pay = open(payIntent);
        ViewGroup methods = pay.findViewById(R.id.ll);
        waitFor(() -> methods.getChildCount() == 8);
        methods.getChildAt(0).findViewById(R.id.rel).performClick();
        waitFor(() -> pay.outTradeNo != null);
        assertEquals("type=1 money=30 voucher=0 days=0 paytype=3 uuid=" + pay.uuid + " paid=false",
                get("test/order?id=" + pay.outTradeNo));
    }

    private static final String TEST_PATHS = "http://" + ServerConfig.SERVER + "/";

    private static String freshAccount() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sex", "2");
        params.put("birthday", "25");
        JSONObject reply = new JSONObject(HttpUtils.postSignedJson(ServerConfig.createAccountUrl, params));
        RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("uuid", reply.getString("id")).putString("account", reply.getString("account")).commit();
        return reply.getString("id");
    }

    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(TEST_PATHS + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
