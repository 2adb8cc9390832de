package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient4;
import unnamed.MessageInfo;
import unnamed.ServerConfig;
import unnamed.UserBean;

/** F2–F5, F7: account security and feedback. Needs the backend replacement at mylove.server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** A test look-up on the backend replacement. */
    static String server(String path) {
        try (InputStream in = new URL("http://" + ServerConfig.SERVER + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static MessageInfo accountInfo(UserBean user) {
        return (MessageInfo) ApiClient4.getAccountInfo("appid", "1.0", user.getUuid()).get("bean");
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    /** Asks for a code for the phone in the new-number field, types it and commits. */
    private static void submitWithCode(ChangePhone screen, String phone) throws Exception {
        type(screen, com.sphwhoney.R.id.phone_new_et, phone);
        click(screen, com.sphwhoney.R.id.phone_code);
        waitFor(() -> server("test/smscode?phone=" + phone).matches("\\d+"));
        type(screen, com.sphwhoney.R.id.phone_code_et, server("test/smscode?phone=" + phone));
        click(screen, com.sphwhoney.R.id.commit_phone);
        waitFor(screen::isFinishing);
    }

    @Test
    public void aPhoneIsBoundWithItsCodeThenChangedFromTheVerificationScreen() throws Exception {
        UserBean user = registerAndLogin("1", "25");
        String first = "138" + user.getUuid() + "001";
        String second = "138" + user.getUuid() + "002";
        ChangePhone bind = Robolectric.buildActivity(ChangePhone.class,
                new Intent().putExtra("status", "0").putExtra("phone", "")).setup().get();
        submitWithCode(bind, first);
        assertEquals(first, accountInfo(user).getContent());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> auth.userInfo != null);
        assertEquals("已绑定手机号", auth.phoneText.getText().toString());
        click(auth, com.sphwhoney.R.id.update_phone);
        ChangePhone change = Robolectric.buildActivity(ChangePhone.class, next(auth)).setup().get();
        type(change, com.sphwhoney.R.id.phone_et, second);
        type(change, com.sphwhoney.R.id.phone_new_et, second);
        type(change, com.sphwhoney.R.id.phone_code_et, "000000");
        click(change, com.sphwhoney.R.id.commit_phone);
        assertEquals("旧的手机号输入有误", latestToast());
        type(change, com.sphwhoney.R.id.phone_et, first);
        submitWithCode(change, second);
        assertEquals(second, accountInfo(user).getContent());
    }

    @Test
    public void anEmailIsBoundThenChangedOnlyWithTheOldOne() {
        UserBean user = registerAndLogin("2", "30");
        ChangeEmailActivity bind = Robolectric.buildActivity(ChangeEmailActivity.class,
                new Intent().putExtra("status", "0").putExtra("email", "")).setup().get();
        type(bind, com.sphwhoney.R.id.email_new_et, "mail" + user.getUuid());
        click(bind, com.sphwhoney.R.id.commit_email);
        assertEquals("新的邮箱输入格式有误", latestToast());
        type(bind, com.sphwhoney.R.id.email_new_et, "mail" + user.getUuid() + "@example.com");
        click(bind, com.sphwhoney.R.id.commit_email);
        waitFor(bind::isFinishing);

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> auth.userInfo != null);
        click(auth, com.sphwhoney.R.id.update_email);
        ChangeEmailActivity change = Robolectric.buildActivity(ChangeEmailActivity.class, next(auth)).setup().get();
        type(change, com.sphwhoney.R.id.email_et, "other@example.com");
        type(change, com.sphwhoney.R.id.email_new_et, "new" + user.getUuid() + "@example.com");
        click(change, com.sphwhoney.R.id.commit_email);
        assertEquals("旧的邮箱输入有误", latestToast());
        type(change, com.sphwhoney.R.id.email_et, "mail" + user.getUuid() + "@example.com");
        click(change, com.sphwhoney.R.id.commit_email);
        waitFor(change::isFinishing);
        assertEquals("new" + user.getUuid() + "@example.com", accountInfo(user).getReceiver());
    }

    @Test
    public void aFreshAccountIsUnverifiedAndItsPhoneRowOpensBinding() {
        registerAndLogin("1", "40");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> auth.userInfo != null);
        assertEquals("未认证", auth.phoneTextAlt.getText().toString());
        assertEquals("未认证", auth.emailTextAlt.getText().toString());
        assertEquals("未认证", auth.nameTextAlt.getText().toString());
        click(auth, com.sphwhoney.R.id.update_phone);
        Intent intent = next(auth);
        assertEquals(ChangePhone.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("status"));
    }

    /** Picks a photo for one card as the gallery would answer: a media Uri whose _data is a file. */
    private static void pickCard(AuthNameActivity screen, int card, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = screen.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, card);
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.sphwhoney.R.id.get_pic).performClick();
        shadowOf(screen).receiveResult(next(screen), Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRealNameWithTwoCardPhotosWaitsForReviewAndCannotBeSentTwice() throws Exception {
        UserBean user = registerAndLogin("2", "26");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> auth.userInfo != null);
        click(auth, com.sphwhoney.R.id.update_name);
        AuthNameActivity screen = Robolectric.buildActivity(AuthNameActivity.class, next(auth)).setup().get();
        type(screen, com.sphwhoney.R.id.auth_name, "张三");
        type(screen, com.sphwhoney.R.id.auth_card, "11010119900307");
        click(screen, com.sphwhoney.R.id.title_save_tv);
        assertEquals("请上传身份证照片", latestToast());
        pickCard(screen, com.sphwhoney.R.id.card1, "front" + user.getUuid());
        pickCard(screen, com.sphwhoney.R.id.card2, "back" + user.getUuid());
        click(screen, com.sphwhoney.R.id.title_save_tv);
        waitFor(() -> "身份证号格式有误".equals(latestToast()));
        type(screen, com.sphwhoney.R.id.auth_card, "110101199003071234");
        click(screen, com.sphwhoney.R.id.title_save_tv);
        waitFor(screen::isFinishing);
        assertEquals("3", accountInfo(user).getMessageType());

        AuthActivity again = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> again.userInfo != null);
        assertEquals("待认证", again.nameTextAlt.getText().toString());
        click(again, com.sphwhoney.R.id.update_name);
        assertEquals("亲，实名认证目前正在审核状态，请不要重复提交哦", latestToast());
    }

    @Test
    public void feedbackNeedsAPhoneOrEmailAndReachesTheServer() throws Exception {
        UserBean user = registerAndLogin("1", "28");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        type(suggest, com.sphwhoney.R.id.suggest_et, "照片加载太慢");
        type(suggest, com.sphwhoney.R.id.suggest_phone, "qq12345");
        click(suggest, com.sphwhoney.R.id.suggest_commit);
        assertEquals("联系方式格式有误", latestToast());
        type(suggest, com.sphwhoney.R.id.suggest_phone, "13800000000");
        click(suggest, com.sphwhoney.R.id.suggest_commit);
        waitFor(suggest::isFinishing);
        assertEquals("照片加载太慢", server("test/feedback?uuid=" + user.getUuid()));
    }

    @Test
    public void helpAndEventRulesLoadThePagesOfTheFetchedConfig() {
        registerAndLogin("1", "33");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        waitFor(() -> shadowOf(help.webView).getLastLoadedUrl() != null);
        assertEquals("http://" + ServerConfig.SERVER + "/pages/help", shadowOf(help.webView).getLastLoadedUrl());
        EventActivity event = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> shadowOf(event.helpWebView).getLastLoadedUrl() != null);
        assertEquals("http://" + ServerConfig.SERVER + "/pages/feedback", shadowOf(event.helpWebView).getLastLoadedUrl());
    }

    @Test
    public void theEventGivesItsCoinsOnceAndSaysSoTheSecondTime() {
        registerAndLogin("2", "24");
        HdActivity event = Robolectric.buildActivity(HdActivity.class).setup().get();
        waitFor(() -> event.contentText.getText().length() > 0);
        assertEquals("点击领取20金币", event.contentText.getText().toString());
        event.contentText.performClick();
        waitFor(() -> "领取成功，获得20金币".equals(latestToast()));
        event.contentText.performClick();
        waitFor(() -> "您已经领取过了".equals(latestToast()));
        HdActivity again = Robolectric.buildActivity(HdActivity.class).setup().get();
        waitFor(() -> "已领取".contentEquals(again.contentText.getText()));
    }

    @Test
    public void eventWebPagesLoadTheirAddressAndBannerActionsOpenScreens() {
        UserBean user = registerAndLogin("1", "35");
        String page = "http://" + ServerConfig.SERVER + "/pages/help";
        HdWebActivity hd = Robolectric.buildActivity(HdWebActivity.class, new Intent().putExtra("url", page)).setup().get();
        assertEquals(page, shadowOf((WebView) hd.findViewById(com.sphwhoney.R.id.help_web)).getLastLoadedUrl());
        click(hd, com.sphwhoney.R.id.titlebar_goback);
        assertTrue(hd.isFinishing());
        BannerWebActivity banner = Robolectric.buildActivity(BannerWebActivity.class, new Intent().putExtra("url", page)).setup().get();
        String loaded = shadowOf((WebView) banner.findViewById(com.sphwhoney.R.id.help_web)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "?timeline=") && loaded.endsWith("&uuid=" + user.getUuid()));
        banner.jsActionTwo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PowerActivity.class.getName(), next(banner).getComponent().getClassName());
    }

    @Test
    public void theAppListShowsTheServersAppsAndCountsAnInstallTap() {
        registerAndLogin("1", "29");
        ApplistActivity apps = Robolectric.buildActivity(ApplistActivity.class).setup().get();
        waitFor(() -> apps.appListView.getAdapter() != null);
        ListAdapter adapter = apps.appListView.getAdapter();
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, apps.appListView);
        assertEquals("缘来天气", ((TextView) row.findViewById(com.sphwhoney.R.id.name)).getText().toString());
        TextView install = row.findViewById(com.sphwhoney.R.id.commit);
        install.performClick();
        assertEquals("下载中...", install.getText().toString());
        waitFor(() -> server("test/appclicks?adid=1").equals("1"));
    }
}
