/*
 * Drives the account-security, settings, feedback, help, event and app-list screens under
 * Robolectric against a live backend, and checks both what the screen shows and what the server
 * stored. Each test first gets a fresh user from registerAndLogin and builds the screen with
 * Robolectric.buildActivity. It then types into fields and clicks views by id, and uses waitFor to
 * poll until asynchronous network work shows in the UI or in a toast. Server state is read back
 * through the app's API clients (ApiClient2/3/4, UserApi2) or through plain GETs on test endpoints
 * via server(). A screen opened by a click is followed with nextStartedActivity or openNext, whose
 * intent builds the next activity.
 */
package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.nextStartedActivity;
import static com.quavinia.control.AppTestSupport.openNext;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import com.quavinia.control.fragment.MineActivity;
import com.quavinia.control.service.Noticeservice;
import com.sphwhoney.R;

import unnamed.ApiClient2;
import unnamed.ApiClient3;
import unnamed.ApiClient4;
import unnamed.CommonUtils;
import unnamed.MessageInfo;
import unnamed.RecordInfo;
import unnamed.ServerConfig;
import unnamed.UserApi2;
import unnamed.UserBean;

/**
 * F1–F10: account security, settings, feedback, help and event pages, events, the app list. Needs
 * the backend replacement at mylove.server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** A test look-up on the backend replacement. */
    static String server(String path) {
        // Issues a GET on ServerConfig.SERVER plus the given path and reads the whole body, for
        // test endpoints such as the SMS-code, feedback and app-click look-ups.
        try (InputStream in = new URL("http://" + ServerConfig.SERVER + "/" + path).openStream()) {
            // Decoding as UTF-8 lets Chinese feedback text compare equal to what the test typed.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is rethrown unchecked because server() is also called inside waitFor
            // lambdas, which cannot throw checked exceptions; a network failure still fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /**
     * The "bean" entry of the returned map is a MessageInfo. The tests below read the bound phone
     * from getContent, the bound email from getReceiver, and the real-name state from
     * getMessageType.
     */
    static MessageInfo accountInfo(UserBean user) {
        return (MessageInfo) ApiClient4.getAccountInfo("appid", "1.0", user.getUuid()).get("bean");
    }

    /**
     * Sets the text straight on the view found by id, which works for EditText since it extends
     * TextView. No key events or focus changes happen, so only text-change listeners fire.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener at once on the test thread; any request it starts
     * finishes later and must be awaited with waitFor.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens the age dialog and waits until the saved ages have replaced a marker in its first field. */
    private static void openAgeDialog(SetActivity set) {
        click(set, R.id.et_fsr_rel);
        // The marker is written after the click so waitFor can tell when the asynchronous load
        // overwrites the field. Without it, the test's ages could be typed first and then replaced
        // by the saved ones.
        set.firstEditText.setText("-");
        waitFor(() -> !"-".equals(set.firstEditText.getText().toString()));
    }

    /** Asks for a code for the phone in the new-number field, types it and commits. */
    static void submitWithCode(ChangePhone screen, String phone) {
        type(screen, R.id.phone_new_et, phone);
        click(screen, R.id.phone_code);
        // Asking for a code is asynchronous. The test endpoint answers with the code issued for
        // this phone, so polling until the answer is all digits waits for the server to have sent
        // one.
        waitFor(() -> server("test/smscode?phone=" + phone).matches("\\d+"));
        // The code is fetched a second time because the polling lambda cannot hand its value out.
        type(screen, R.id.phone_code_et, server("test/smscode?phone=" + phone));
        click(screen, R.id.commit_phone);
        // The screen finishes itself once the server accepts the change, so isFinishing marks
        // completion.
        waitFor(screen::isFinishing);
    }

    @Test
    public void aPhoneIsBoundWithItsCodeThenChangedFromTheVerificationScreen() {
        // The second argument is the age; "1" is used for the men and "2" for the women throughout
        // these tests.
        UserBean user = registerAndLogin("1", "25");
        // Numbers built from the uuid stay unique per run on the shared backend; a uuid of 12345
        // gives 13812345001 and 13812345002.
        String first = "138" + user.getUuid() + "001";
        String second = "138" + user.getUuid() + "002";
        // status "0" with an empty phone is the same extra pair the auth screen sends for an
        // unbound account (see aFreshAccount…), so this opens the binding form with no old number.
        ChangePhone bind = Robolectric.buildActivity(ChangePhone.class,
                new Intent().putExtra("status", "0").putExtra("phone", "")).setup().get();
        submitWithCode(bind, first);
        assertEquals(first, accountInfo(user).getContent());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The label changes only after the auth screen's asynchronous account load, so the update
        // row is used with the bound state in place.
        waitFor(() -> "已绑定手机号".equals(auth.phoneText.getText().toString()));
        click(auth, R.id.update_phone);
        ChangePhone change = Robolectric.buildActivity(ChangePhone.class, nextStartedActivity(auth)).setup().get();
        type(change, R.id.phone_et, second);
        type(change, R.id.phone_new_et, second);
        // A placeholder code is enough here, because the wrong old number is rejected before any
        // request.
        type(change, R.id.phone_code_et, "000000");
        click(change, R.id.commit_phone);
        // Asserted without waitFor because the old-number check runs synchronously inside the
        // click.
        assertEquals("旧的手机号输入有误", latestToast());
        type(change, R.id.phone_et, first);
        // With the right old number, the new one goes through the same code-and-commit flow as
        // binding.
        submitWithCode(change, second);
        assertEquals(second, accountInfo(user).getContent());
    }

    @Test
    public void anEmailIsBoundThenChangedOnlyWithTheOldOne() {
        UserBean user = registerAndLogin("2", "30");
        ChangeEmailActivity bind = Robolectric.buildActivity(ChangeEmailActivity.class,
                new Intent().putExtra("status", "0").putExtra("email", "")).setup().get();
        type(bind, R.id.email_new_et, "mail" + user.getUuid());
        click(bind, R.id.commit_email);
        // An address without a domain part fails the local format check at once, so the toast is
        // already there.
        assertEquals("新的邮箱输入格式有误", latestToast());
        type(bind, R.id.email_new_et, "mail" + user.getUuid() + "@example.com");
        click(bind, R.id.commit_email);
        // Finishing signals that the server accepted the first email.
        waitFor(bind::isFinishing);

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // userInfo is set by the asynchronous account load; the update row is clicked only after
        // it has arrived.
        waitFor(() -> auth.userInfo != null);
        click(auth, R.id.update_email);
        ChangeEmailActivity change = Robolectric.buildActivity(ChangeEmailActivity.class, nextStartedActivity(auth)).setup().get();
        type(change, R.id.email_et, "other@example.com");
        type(change, R.id.email_new_et, "new" + user.getUuid() + "@example.com");
        click(change, R.id.commit_email);
        // The old email is compared before anything is sent, so a mismatch shows its toast
        // synchronously.
        assertEquals("旧的邮箱输入有误", latestToast());
        type(change, R.id.email_et, "mail" + user.getUuid() + "@example.com");
        click(change, R.id.commit_email);
        waitFor(change::isFinishing);
        // getReceiver holds the bound email, now the new one.
        assertEquals("new" + user.getUuid() + "@example.com", accountInfo(user).getReceiver());
    }

    @Test
    public void aFreshAccountIsUnverifiedAndItsPhoneRowOpensBinding() {
        registerAndLogin("1", "40");
        MineActivity me = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The account row of the me screen opens AuthActivity, which openNext builds from the
        // started intent.
        click(me, R.id.tv_auth);
        AuthActivity auth = openNext(me);
        // Waiting on one label suffices because the same load fills all three; the phone, email
        // and name rows then all show the unverified marker.
        waitFor(() -> "未认证".equals(auth.phoneTextAlt.getText().toString()));
        assertEquals("未认证", auth.emailTextAlt.getText().toString());
        assertEquals("未认证", auth.nameTextAlt.getText().toString());
        click(auth, R.id.update_phone);
        Intent intent = nextStartedActivity(auth);
        assertEquals(ChangePhone.class.getName(), intent.getComponent().getClassName());
        // The row sends status "0" for an unbound phone, which selects the binding form used in
        // the first test.
        assertEquals("0", intent.getStringExtra("status"));
    }

    /** Picks a photo for one card as the gallery would answer: a media Uri whose _data is a file. */
    private static void pickCard(AuthNameActivity screen, int card, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Only the media row is created here; its DATA column is read back below to learn the file
        // path the screen will resolve from the Uri.
        Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = screen.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        // The media directory may not exist yet, and FileOutputStream fails without it.
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            // A small 60×40 PNG is enough for the screen to decode the card.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, card);
        // Clicking a card shows a popup whose get_pic item starts the gallery pick.
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.get_pic).performClick();
        // The result is delivered for the intent the screen started, so its request code matches
        // what onActivityResult expects.
        shadowOf(screen).receiveResult(nextStartedActivity(screen), Activity.RESULT_OK, new Intent().setData(uri));
        // Runs the work that handling the result posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a photo for one card as a camera app answers: the picture in the given file, no data. */
    private static void shootCard(AuthNameActivity screen, int card) throws Exception {
        click(screen, card);
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.take_pic).performClick();
        Intent camera = nextStartedActivity(screen);
        // The screen names the target file in EXTRA_OUTPUT; the test writes the picture there as a
        // camera app would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result has no data Intent, so the screen must read the picture from the file it
        // chose.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void aRealNameWithTwoCardPhotosWaitsForReviewAndCannotBeSentTwice() throws Exception {
        UserBean user = registerAndLogin("2", "26");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> auth.userInfo != null);
        click(auth, R.id.update_name);
        AuthNameActivity screen = Robolectric.buildActivity(AuthNameActivity.class, nextStartedActivity(auth)).setup().get();
        type(screen, R.id.auth_name, "张三");
        type(screen, R.id.auth_card, "11010119900307");
        // With no photos the photo check fires first, even though the card number is too short.
        click(screen, R.id.title_save_tv);
        assertEquals("请上传身份证照片", latestToast());
        pickCard(screen, R.id.card1, "front" + user.getUuid());
        shootCard(screen, R.id.card2);
        click(screen, R.id.title_save_tv);
        // Polled rather than asserted at once: with both photos picked, the number-format toast
        // does not appear synchronously.
        waitFor(() -> "身份证号格式有误".equals(latestToast()));
        // An 18-character number passes the format check.
        type(screen, R.id.auth_card, "110101199003071234");
        click(screen, R.id.title_save_tv);
        waitFor(screen::isFinishing);
        // "3" is what the server stores after a real-name submission; the auth screen then shows
        // the pending label waited for below.
        assertEquals("3", accountInfo(user).getMessageType());

        AuthActivity again = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> "待认证".equals(again.nameTextAlt.getText().toString()));
        click(again, R.id.update_name);
        // While the review is pending, the name row refuses to open the form and only shows this
        // toast.
        assertEquals("亲，实名认证目前正在审核状态，请不要重复提交哦", latestToast());
    }

    @Test
    public void feedbackNeedsAPhoneOrEmailAndReachesTheServer() {
        UserBean user = registerAndLogin("1", "28");
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        type(suggest, R.id.suggest_et, "照片加载太慢");
        // "qq12345" is neither a phone number nor an email, so the contact check rejects it before
        // sending.
        type(suggest, R.id.suggest_phone, "qq12345");
        click(suggest, R.id.suggest_commit);
        assertEquals("联系方式格式有误", latestToast());
        type(suggest, R.id.suggest_phone, "13800000000");
        click(suggest, R.id.suggest_commit);
        waitFor(suggest::isFinishing);
        // The test endpoint returns the feedback text stored for this uuid.
        assertEquals("照片加载太慢", server("test/feedback?uuid=" + user.getUuid()));
    }

    @Test
    public void helpAndEventRulesLoadThePagesOfTheFetchedConfig() {
        registerAndLogin("1", "33");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Both screens load their page only after fetching the config, so the URL is polled.
        waitFor(() -> shadowOf(help.webView).getLastLoadedUrl() != null);
        assertEquals("http://" + ServerConfig.SERVER + "/pages/help", shadowOf(help.webView).getLastLoadedUrl());
        EventActivity event = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> shadowOf(event.helpWebView).getLastLoadedUrl() != null);
        // The event screen's help view loads the feedback page, not the help page.
        assertEquals("http://" + ServerConfig.SERVER + "/pages/feedback", shadowOf(event.helpWebView).getLastLoadedUrl());
    }

    @Test
    public void theEventGivesItsCoinsOnceAndSaysSoTheSecondTime() {
        registerAndLogin("2", "24");
        HdActivity event = Robolectric.buildActivity(HdActivity.class).setup().get();
        // The label is filled once the server reports whether the coins were taken.
        waitFor(() -> event.contentText.getText().length() > 0);
        assertEquals("点击领取20金币", event.contentText.getText().toString());
        // The first click claims the 20 coins.
        event.contentText.performClick();
        waitFor(() -> "领取成功，获得20金币".equals(latestToast()));
        // The second click is refused with the already-claimed toast.
        event.contentText.performClick();
        waitFor(() -> "您已经领取过了".equals(latestToast()));
        HdActivity again = Robolectric.buildActivity(HdActivity.class).setup().get();
        // A new screen reads the claimed state from the server; contentEquals is used because
        // getText returns a CharSequence.
        waitFor(() -> "已领取".contentEquals(again.contentText.getText()));
    }

    @Test
    public void eventWebPagesLoadTheirAddressAndBannerActionsOpenScreens() {
        UserBean user = registerAndLogin("1", "35");
        String page = "http://" + ServerConfig.SERVER + "/pages/help";
        HdWebActivity hd = Robolectric.buildActivity(HdWebActivity.class, new Intent().putExtra("url", page)).setup().get();
        // The url extra is loaded during setup, so no waiting is needed.
        assertEquals(page, shadowOf((WebView) hd.findViewById(R.id.help_web)).getLastLoadedUrl());
        click(hd, R.id.titlebar_goback);
        // The title bar's back button finishes the screen.
        assertTrue(hd.isFinishing());
        MineActivity me = Robolectric.buildActivity(MineActivity.class).setup().get();
        ViewPager banners = me.findViewById(R.id.gallery);
        // Banner pages are added only after their list arrives.
        waitFor(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        BannerWebActivity banner = openNext(me);
        String loaded = shadowOf((WebView) banner.findViewById(R.id.help_web)).getLastLoadedUrl();
        // The loaded URL appends a timeline query parameter, whose value the test does not fix,
        // and the user's uuid to the banner page; only the prefix and the suffix are checked.
        assertTrue(loaded, loaded.startsWith(page + "?timeline=") && loaded.endsWith("&uuid=" + user.getUuid()));
        // The JavaScript bridge method is called directly; idling runs any work it posted before
        // the started activity is read.
        banner.jsActionTwo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PowerActivity.class.getName(), nextStartedActivity(banner).getComponent().getClassName());
        // Of the arguments, the second becomes the pay intent's money extra and the third its type
        // extra.
        banner.jsActionWithArgs("90", "30", "4", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = nextStartedActivity(banner);
        assertEquals("30", pay.getStringExtra("money"));
        assertEquals("4", pay.getStringExtra("type"));
    }

    @Test
    public void theAppListDownloadsTheTappedAppAndCountsTheTap() {
        registerAndLogin("1", "29");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.et_applist);
        ApplistActivity apps = openNext(set);
        waitFor(() -> apps.appListView.getAdapter() != null);
        ListAdapter adapter = apps.appListView.getAdapter();
        // The backend's app list for this test has three entries.
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, apps.appListView);
        assertEquals("缘来天气", ((TextView) row.findViewById(R.id.name)).getText().toString());
        TextView install = row.findViewById(R.id.commit);
        // The current click count is read first, so the check below holds whatever earlier runs
        // left behind.
        int taps = Integer.parseInt(server("test/appclicks?adid=1"));
        install.performClick();
        // The label switches at once, while the click report goes to the server asynchronously.
        assertEquals("下载中...", install.getText().toString());
        waitFor(() -> server("test/appclicks?adid=1").equals(String.valueOf(taps + 1)));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) apps.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Exactly one download is enqueued, for files/app1.apk under ServerConfig.baseUrl.
        assertEquals(ServerConfig.baseUrl + "files/app1.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        // Simulates the system's completion broadcast with download id 0; idling delivers it to
        // the screen's receiver.
        apps.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // After the completion broadcast, the row's label switches to install.
        assertEquals("安装", install.getText().toString());
    }

    @Test
    public void aChangedPasswordIsTheOneLoginThenTakes() throws Exception {
        UserBean user = registerAndLogin("1", "27");
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // A five-character password fails the format check.
        type(screen, R.id.new_pwd, "abc12");
        type(screen, R.id.confirm_pwd, "abc12");
        click(screen, R.id.title_save_tv);
        assertEquals("新密码格式有误", latestToast());
        // Valid passwords that differ are rejected with the mismatch toast.
        type(screen, R.id.new_pwd, "abc123");
        type(screen, R.id.confirm_pwd, "abc124");
        click(screen, R.id.title_save_tv);
        assertEquals("密码输入不一致", latestToast());
        type(screen, R.id.confirm_pwd, "abc123");
        click(screen, R.id.title_save_tv);
        // Success sends the user back to the login screen.
        assertEquals(LoginActvity.class.getName(), nextStartedActivity(screen).getComponent().getClassName());
        assertEquals("abc123", screen.getSharedPreferences("mylove", 0).getString("pwd", ""));
        // The login screen's saved accounts still hold this one, with the new password.
        assertTrue(CommonUtils.readAccountList(screen).stream()
                .anyMatch(saved -> saved.get("username").equals(user.getAccount()) && saved.get("password").equals("abc123")));
        // rstcode "1" marks a successful login and "0" a refused one, so the new password works
        // and the old one no longer does.
        assertEquals("1", UserApi2.login("appid", "1.0", user.getAccount(), "abc123", "", "", "").get("rstcode"));
        assertEquals("0", UserApi2.login("appid", "1.0", user.getAccount(), user.getPwd(), "", "", "").get("rstcode"));
    }

    @Test
    public void settingsSwitchesAreKeptPerAccountTheThirdRunsTheNoticeServiceAndLogOutClearsTheLogin() {
        UserBean user = registerAndLogin("1", "31");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The bar1 row starts hidden.
        assertEquals(View.GONE, set.findViewById(R.id.bar1).getVisibility());
        click(set, R.id.bar2);
        // bar2 stores status1 "1" for this uuid; bar5 stores status3 "0" and stops Noticeservice.
        click(set, R.id.bar5);
        SharedPreferences prefs = set.getSharedPreferences("mylove", 0);
        assertEquals("1", prefs.getString(user.getUuid() + "status1", ""));
        assertEquals("0", prefs.getString(user.getUuid() + "status3", ""));
        assertEquals(Noticeservice.class.getName(), shadowOf(set).getNextStoppedService().getComponent().getClassName());
        // A new screen reads the uuid-keyed switches back, so bar1 is now shown and bar5 hidden.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.bar1).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.bar5).getVisibility());
        click(again, R.id.bar6);
        // bar6 turns the third switch back on and starts the service again.
        assertEquals(Noticeservice.class.getName(), shadowOf(again).getNextStartedService().getComponent().getClassName());
        click(again, R.id.exit_tv);
        assertEquals(LoginActvity.class.getName(), nextStartedActivity(again).getComponent().getClassName());
        // Logout writes an empty uuid; a missing key would return the default null instead.
        assertEquals("", prefs.getString("uuid", null));
    }

    @Test
    public void aWomanTurnsOnAutoReplyAndSetsWhoMayGreetHer() {
        UserBean user = registerAndLogin("2", "24");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The auto-reply setting has come when the loading dialog that its request shows is gone.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // bar7 stays hidden while auto-reply is off.
        assertEquals(View.GONE, set.bar7View.getVisibility());
        click(set, R.id.bar8);
        waitFor(() -> set.bar7View.getVisibility() == View.VISIBLE);
        // Turning auto-reply on shows bar7 and sets the user's type to "1" on the server.
        assertEquals("1", ApiClient3.getUserType("appid", "1.0", user.getUuid()).get("type"));

        openAgeDialog(set);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A start age above the end age is rejected with the age-setting error toast.
        set.firstEditText.setText("30");
        set.secondEditText.setText("20");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "年龄设置有误".equals(ShadowToast.getTextOfLatestToast()));
        openAgeDialog(set);
        set.femaleCheckBox.setChecked(true);
        set.firstEditText.setText("20");
        set.secondEditText.setText("30");
        // Clears earlier toasts, so if an earlier step showed the same success text it cannot
        // satisfy the wait below.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "设置成功".equals(latestToast()));
        RecordInfo harass = (RecordInfo) ApiClient2.getFaceInfo("appid", "1.0", user.getUuid()).get("bean");
        // The server stores the choice in a RecordInfo: "1" in the id field (after the female box
        // is checked), and the ages 20 and 30 in the title and date fields.
        assertEquals("1 20 30", harass.getRecordId() + " " + harass.getRecordTitle() + " " + harass.getRecordDate());
    }

    @Test
    public void aboutShowsThePageOfTheConfigFetchedAtStart() {
        registerAndLogin("1", "36");
        // The guide screen fetches the config at start and saves aboutUrl in the "mylove"
        // preferences.
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mylove", 0);
        waitFor(() -> !prefs.getString("aboutUrl", "").isEmpty());
        // Ending the guide and clearing the application's started activities makes the next
        // started intent read below the about intent from SetActivity rather than one left by the
        // guide.
        guide.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.et_about_rel);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStartedActivity(set)).setup().get();
        // The about page loads exactly the URL that was saved at start.
        assertEquals(prefs.getString("aboutUrl", ""), shadowOf((WebView) about.findViewById(R.id.help_web)).getLastLoadedUrl());
    }
}
