/*
 * Tests the agreement screen and password recovery under Robolectric. They talk to the live server
 * both through the app's API classes and through its test endpoint for SMS codes. The recovery
 * test binds a phone to a fresh account and drives FindPwdActivity to request and enter the code.
 * It then builds ResetPwdActivity from the Intent FindPwdActivity started and proves the new
 * password by logging in with it.
 */
package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.nextStartedActivity;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sphwhoney.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient4;
import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.UserApi2;
import unnamed.UserBean;

@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    /** The last SMS code the server made for the phone, or "null". */
    private static String smsCode(String phone) {
        // Builds the URL from ServerConfig.SERVER with an http prefix rather than from baseUrl.
        // Scanner.next returns only the first whitespace-separated token of the reply.
        try (InputStream in = new URL("http://" + ServerConfig.SERVER + "/test/smscode?phone=" + phone).openStream()) {
            return new Scanner(in).next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void agreementShowsTheShippedText() throws IOException {
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals("使用协议", ((TextView) notice.findViewById(R.id.id_title_name)).getText().toString());
        WebView web = notice.findViewById(R.id.web);
        // The page is a bundled asset rather than a server URL, so the next check makes sure that
        // asset is not empty.
        assertEquals("file:///android_asset/server.txt", shadowOf(web).getLastLoadedUrl());
        assertTrue(notice.getAssets().open("server.txt").available() > 0);
    }

    @Test
    public void findPasswordBySmsCodeThenSetANewOne() {
        Context context = RuntimeEnvironment.getApplication();
        String appId = CommonUtils.getAppId(context);
        String version = CommonUtils.getAppVersionName(context);
        UserBean user = registerAndLogin("1", "28");
        // Pads the uuid to eight digits after 138, so uuid 7 gives 13800000007. Long.parseLong
        // throws on a non-numeric uuid.
        String phone = "138" + String.format("%08d", Long.parseLong(user.getUuid()));
        UserApi2.sendSmsCode(appId, version, user.getUuid(), phone, "2");
        // Binding must answer rstcode 1 before recovery can find the account by this phone.
        assertEquals("1", ApiClient4.bindPhone(appId, version, user.getUuid(), phone, smsCode(phone)).get("rstcode"));

        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        EditText phoneEdit = find.findViewById(R.id.find_name);
        // A five-digit number fails the format check, so the code request is never made.
        phoneEdit.setText("12345");
        find.findViewById(R.id.find_code_tv).performClick();
        assertEquals("手机号码格式有误", latestToast());
        phoneEdit.setText(phone);
        find.findViewById(R.id.find_code_tv).performClick();
        // Waits for both the countdown, whose text ends with the seconds suffix, and a code stored
        // on the server.
        waitFor(() -> find.timeText.getText().toString().endsWith("秒") && !smsCode(phone).equals("null"));
        ((EditText) find.findViewById(R.id.find_et_code)).setText(smsCode(phone));
        find.findViewById(R.id.find_next_tv).performClick();
        Intent next = nextStartedActivity(find);
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started Intent, so whatever FindPwdActivity put into it reaches the reset
        // screen.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.find_pwd_et)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.find_pwds_et)).setText("newpass2");
        // Mismatched entries are refused by toast, and the screen stays open for the corrected
        // second entry.
        reset.findViewById(R.id.find_commit_tv).performClick();
        assertEquals("两次密码输入不一致", latestToast());
        ((EditText) reset.findViewById(R.id.find_pwds_et)).setText("newpass1");
        reset.findViewById(R.id.find_commit_tv).performClick();
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", latestToast());
        // Logging in with the new password through the API confirms that the server stored it.
        assertEquals("1", UserApi2.login(appId, version, user.getAccount(), "newpass1", "", "", "").get("rstcode"));
    }
}
