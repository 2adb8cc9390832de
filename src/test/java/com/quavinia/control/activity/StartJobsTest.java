/*
 * Robolectric tests for the start-up path: the splash screen (config fetch, automatic login of a
 * saved account, late location fix), login from the saved-account drop-down, both registration
 * screens, the questionnaire and greeting the recommended users. Each test builds a real activity
 * with Robolectric and creates users on the server through registerAndLogin. It then waits for
 * background replies with waitFor and checks three things: the intent returned by
 * nextStartedActivity, the latest toast, and the values written to the "mylove" and "select"
 * preference files. Those files, the app's files and the server are the only state the tests
 * share.
 */
package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.nextStartedActivity;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonUtils;
import unnamed.ContentApi;
import unnamed.GalleryItem;
import unnamed.TransferRecord;
import unnamed.UserBean;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Opens the same private preference file the activities write, so the tests read exactly what
     * the app stored.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The users that the server recommends to the given user, by id. */
    private static List<String> recommendedTo(UserBean viewer) {
        Context context = RuntimeEnvironment.getApplication();
        // Asks for up to 100 greeting users for the viewer's uuid; the reply's "array" entry is
        // read as a list of GalleryItem.
        HashMap<String, Object> reply = ContentApi.getGreetingUsers(CommonUtils.getAppId(context),
                CommonUtils.getAppVersionName(context), viewer.getUuid(), 100);
        List<String> ids = new ArrayList<>();
        // Keeps the server's order and any duplicates; only the ids are needed for membership
        // checks.
        for (GalleryItem item : (ArrayList<GalleryItem>) reply.get("array")) {
            ids.add(item.getUserId());
        }
        return ids;
    }

    @Test
    public void splashFetchesConfigAndSendsNewUserToRegistration() {
        // No account is saved yet; setup() runs create, start and resume, so the splash's work
        // starts at once.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(((TextView) guide.findViewById(R.id.pf_tv)).getText().toString().endsWith("_mylove"));
        // With no saved account the splash goes straight to the registration screen.
        assertEquals(RegistEasyActiviy.class.getName(), nextStartedActivity(guide).getComponent().getClassName());
        // The config fetch runs in the background. isInstall defaults to true, so a missing key
        // keeps the wait going until the fetch has both cleared it and written selectstatus.
        waitFor(() -> !prefs("mylove").getBoolean("isInstall", true) && prefs("mylove").contains("selectstatus"));
        // The fetched config stores the service number in the "mylove" preferences.
        assertEquals("4000000000", prefs("mylove").getString("serviceTel", ""));
        // No toast means the fetch reported no error.
        assertNull(latestToast());
    }

    @Test
    public void splashLogsTheSavedAccountIn() {
        // Sex code "1" with age "30"; the returned bean supplies the uuid checked below.
        UserBean user = registerAndLogin("1", "30");
        // Removing the uuid makes the splash log in again with the saved name and password instead
        // of reusing a stored id.
        prefs("mylove").edit().remove("uuid").commit();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent next = nextStartedActivity(guide);
        assertEquals(SelectOneActivity.class.getName(), next.getComponent().getClassName());
        // The "from" extra tells SelectOneActivity it was reached by login.
        assertEquals("login", next.getStringExtra("from"));
        assertEquals(user.getUuid(), prefs("mylove").getString("uuid", ""));
        // The login reply copies the user's age into the "select" preferences.
        assertEquals("30", prefs("select").getString("userage", ""));
        assertNotNull(shadowOf(guide).getNextStartedService());
    }

    @Test
    public void splashSendsAWrongSavedPasswordToLogin() {
        registerAndLogin("2", "26");
        // A saved password that no longer matches makes the automatic login fail.
        prefs("mylove").edit().putString("pwd", "wrong1").commit();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(LoginActvity.class.getName(), nextStartedActivity(guide).getComponent().getClassName());
        // The failed login falls back to the login screen and shows the wrong-account-or-password
        // toast.
        assertEquals("账号或密码错误", latestToast());
    }

    @Test
    public void splashReportsTheLocationFixThatComesAfterItStarts() {
        // The application's location client reports these coordinates; they are cleared in finally
        // so no later test inherits them.
        System.setProperty("mylove.lat", "-45.5");
        System.setProperty("mylove.lng", "170.5");
        try {
            UserBean viewer = registerAndLogin("2", "27");
            // The second registration is the logged-in user whose location gets uploaded; the
            // first serves as the viewer who searches nearby.
            UserBean user = registerAndLogin("1", "33");
            // On a phone the application's fix comes after the splash has read the empty prefs.
            prefs("mylove").edit().remove("la").remove("lo").commit();
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            // Starting the client after setup() makes the fix arrive after the splash has already
            // read the empty "la"/"lo" prefs.
            MyLoveApplication.getInstance().locationClient.start();
            // Consumes the splash's navigation intent so it does not leak into later checks.
            nextStartedActivity(guide);
            Context context = RuntimeEnvironment.getApplication();
            // Polls the viewer's nearby list at the same point (longitude first, then latitude,
            // page "1"). The loop ends once the user appears at distance 0, which shows the late
            // fix was uploaded for that account.
            waitFor(() -> {
                ArrayList<TransferRecord> near = (ArrayList<TransferRecord>) ContentApi.getNearbyPersons(CommonUtils.getAppId(context),
                        CommonUtils.getAppVersionName(context), viewer.getUuid(), "170.5", "-45.5", "1").get("array");
                return near.stream().anyMatch(person -> person.getFromAccount().equals(user.getUuid()) && Double.parseDouble(person.getDistance()) == 0);
            });
            // The same fix also fills both location-text prefs with the same city name.
            assertEquals("北京市", prefs("mylove").getString("locdetail", ""));
            assertEquals("北京市", prefs("mylove").getString("loc", ""));
        } finally {
            System.clearProperty("mylove.lat");
            System.clearProperty("mylove.lng");
        }
    }

    @Test
    public void loginPicksASavedAccountFromTheDropDown() {
        UserBean first = registerAndLogin("1", "31");
        UserBean second = registerAndLogin("1", "32");
        // Writes two saved accounts as records ending in "@" with fields joined by "##". Both
        // carry status "0"; the second also has the nickname "second".
        CommonUtils.readOrCreateSavedKeyAndIv("", first.getAccount() + "##" + first.getPwd() + "##0####@"
                + second.getAccount() + "##" + second.getPwd() + "##0##second##@");
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class).setup().get();
        // The drop-down popup lists one row per saved record.
        ListView list = login.accountPopup.getContentView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second record, so its account fills the name field.
        list.performItemClick(null, 1, 1);
        assertEquals(second.getAccount(), login.nameEdit.getText().toString());

        // A five-character password is rejected by the format check before any login request is
        // made.
        login.pwdEdit.setText("12345");
        login.findViewById(R.id.login_commit_tv).performClick();
        assertEquals("密码格式不正确", latestToast());
        login.pwdEdit.setText(second.getPwd());
        login.findViewById(R.id.login_commit_tv).performClick();
        assertEquals(SelectOneActivity.class.getName(), nextStartedActivity(login).getComponent().getClassName());
        assertEquals(second.getUuid(), prefs("mylove").getString("uuid", ""));
        // After a successful login the saved list marks the used account with status "1" and
        // leaves the other at "0", keeping their order.
        ArrayList<HashMap<String, Object>> saved = CommonUtils.readAccountList(login);
        assertEquals("0", saved.get(0).get("status"));
        assertEquals("1", saved.get(1).get("status"));
    }

    @Test
    public void registrationRecoversTheDeviceAccountsThenRegistersWithTheAgeWheel() {
        UserBean earlier = registerAndLogin("1", "35");
        // Deleting the local account file forces the registration screen to rebuild the list
        // through the recovery it starts on creation.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "account.log").delete();
        RegistEasyActiviy regist = Robolectric.buildActivity(RegistEasyActiviy.class).setup().get();
        // readAccountList returns null until the recovered list has been written.
        waitFor(() -> CommonUtils.readAccountList(regist) != null);
        assertTrue(CommonUtils.readAccountList(regist).stream().anyMatch(account -> account.get("username")
                .equals(earlier.getAccount()) && account.get("password").equals(earlier.getPwd())));
        // Item 0 is not an age, so committing shows the choose-an-age toast.
        regist.ageWheel.setCurrentItem(0);
        regist.findViewById(R.id.nv_ll).performClick();
        assertEquals("请选择年龄", latestToast());
        // Item 8 gives age "25", so wheel item i stands for age 17 + i.
        regist.ageWheel.setCurrentItem(8);
        regist.findViewById(R.id.nv_ll).performClick();
        assertEquals(QuestionActivity.class.getName(), nextStartedActivity(regist).getComponent().getClassName());
        assertEquals("25", prefs("select").getString("userage", ""));
        // This screen always registers with sex code "2".
        assertEquals("2", prefs("select").getString("usersex", ""));
        ArrayList<HashMap<String, Object>> accounts = CommonUtils.readAccountList(regist);
        // The new account is appended last and marked as the current one with status "1".
        HashMap<String, Object> saved = accounts.get(accounts.size() - 1);
        assertEquals(prefs("mylove").getString("account", ""), saved.get("username"));
        assertEquals("1", saved.get("status"));
    }

    @Test
    public void quickRegistrationWithTheAgePopup() {
        RegistEasyActiviy1 regist = Robolectric.buildActivity(RegistEasyActiviy1.class).setup().get();
        regist.findViewById(R.id.regist_ll).performClick();
        ListView ages = regist.agePopup.getContentView().findViewById(R.id.list);
        // Position 13 shows "30岁", so on this popup position i also stands for age 17 + i.
        ages.performItemClick(null, 13, 13);
        assertEquals("30岁", regist.ageText.getText().toString());
        // Choosing sex 1 opens a confirmation dialog; registration goes on only after its positive
        // button is pressed.
        regist.findViewById(R.id.regist_sex1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(QuestionActivity.class.getName(), nextStartedActivity(regist).getComponent().getClassName());
        assertEquals("30", prefs("select").getString("userage", ""));
        assertEquals("1", prefs("select").getString("usersex", ""));
    }

    @Test
    public void backOnLoginAsksThenExits() {
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class).setup().get();
        // A full key-down/key-up back press opens the exit dialog; cancelling it must leave the
        // activity running.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.dispatchKeyEvent(back);
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
        assertFalse(login.isFinishing());
        // Calling onKeyDown directly opens the same dialog again, and confirming it finishes the
        // activity.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void questionnaireSavesAnswersAndSkipGoesOn() {
        // The questionnaire posts answers for the logged-in user, so one must exist.
        registerAndLogin("2", "24");
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // Answering the first group sends a request; paramMap stays null until the reply arrives,
        // and its rstcode "1" marks success.
        question.findViewById(R.id.ll12).performClick();
        waitFor(() -> question.paramMap != null);
        assertEquals("1", question.paramMap.get("rstcode"));
        // The answered group hides itself and the next one shows.
        waitFor(() -> question.groupLayout1.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, question.groupLayout2.getVisibility());
        question.findViewById(R.id.rel4).performClick();
        question.findViewById(R.id.ll41).performClick();
        waitFor(() -> question.groupLayout5.getVisibility() == View.VISIBLE);
        // The interests screen reading back "烹饪" shows that the earlier answers were stored on the
        // server.
        MoreInfoActivity more = Robolectric.buildActivity(MoreInfoActivity.class).setup().get();
        waitFor(() -> "烹饪".equals(((TextView) more.findViewById(R.id.more_xq)).getText().toString()));
        // With usersex set to "2", the skip button is expected to open the photo-posting screen.
        prefs("select").edit().putString("usersex", "2").commit();
        question.findViewById(R.id.home_tv).performClick();
        assertEquals(PostPicActivity.class.getName(), nextStartedActivity(question).getComponent().getClassName());
    }

    @Test
    public void followTheRecommendedUsers() {
        // Two women are registered before the man, so they are there to be recommended to him; the
        // man is the logged-in user.
        registerAndLogin("2", "22");
        registerAndLogin("2", "23");
        UserBean man = registerAndLogin("1", "29");
        // The "from" value marks arrival through registration.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOneActivity.class).putExtra("from", "rigst");
        SelectOneActivity select = Robolectric.buildActivity(SelectOneActivity.class, intent).setup().get();
        // selectedIds stays null until the recommendation reply has been loaded.
        waitFor(() -> select.selectedIds != null);
        // userId1 is read before its card is tapped. Tapping rel1 takes it out of the greeting, so
        // only userId2 is greeted on commit.
        String skipped = select.userId1;
        select.findViewById(R.id.rel1).performClick();
        select.findViewById(R.id.commit).performClick();
        assertEquals(MainLoveActivity.class.getName(), nextStartedActivity(select).getComponent().getClassName());
        assertEquals("打招呼成功", latestToast());
        // Greeted users drop out of the man's recommendations while the skipped one stays in.
        List<String> left = recommendedTo(man);
        assertTrue(left.contains(skipped));
        assertFalse(left.contains(select.userId2));
    }
}
