/*
 * Drives the profile-editing, report, city and ranking-bid screens under Robolectric against a
 * running server. Each test logs a user in with registerAndLogin and builds the activity. It then
 * clicks views by id and uses waitFor to block on asynchronous replies before checking toasts,
 * activity results or values read back from the server. Picker screens go through pick and
 * finishPick, which start the requested picker and feed its result back to the form by hand. Toast
 * checks depend on the order of clicks, because latestToast and ShadowToast only report the newest
 * toast.
 */
package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.openIntent;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sphwhoney.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonUtils;
import unnamed.ServerConfig;
import unnamed.UserBean;
import unnamed.WebApiClient;

import antistatic.spinnerwheel.AbstractWheel;

/** Jobs D2, D4, D5, D6 and D13: report a user, edit my profile and its details, pick a city, bid for a ranking spot. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobsTest {

    @Test
    public void reportReachesTheServerOnceAndNotAgainstMyself() throws Exception {
        UserBean other = registerAndLogin("2", "24");
        // me is registered last, so it is the logged-in account when the report screen opens, and
        // reporting its own uuid must be refused.
        UserBean me = registerAndLogin("1", "30");
        UserInformActivity report = report(me.getUuid());
        assertEquals("不能举报自己", latestToast());
        // The refused report leaves the screen open, while the accepted one below finishes it.
        assertTrue(!report.isFinishing());
        report = report(other.getUuid());
        assertEquals("提交成功", latestToast());
        assertTrue(report.isFinishing());
        // The test path counts the reports stored against this uuid, so "1" shows that the
        // accepted report arrived once and the refused self-report never did.
        assertEquals("1", get("test/reports?tuid=" + other.getUuid()));
    }

    @Test
    public void profileSavedThroughThePickersIsLoadedAgain() {
        registerAndLogin("1", "30");
        NewInfoActivity form = Robolectric.buildActivity(NewInfoActivity.class).setup().get();
        // userProfile is filled by an asynchronous load, so committing before it arrives would
        // test an unloaded form.
        waitFor(() -> form.userProfile != null);
        // With no nickname picked yet, the commit must stop at the empty-name toast.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("昵称不能为空", shadowToastText());
        NameActivity name = (NameActivity) pick(form, R.id.rel1);
        name.nameEdit.setText("阿明");
        finishPick(form, name, R.id.commit);
        // Each remaining row is confirmed with whatever its picker selects by default, so every
        // field gets a value without the test choosing one.
        for (int row : new int[] {R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel9, R.id.rel10, R.id.rel11}) {
            finishPick(form, pick(form, row), R.id.commit);
        }
        // The address is captured before saving, because the reloaded form must show the same
        // default the city row produced.
        String place = ((TextView) form.findViewById(R.id.address)).getText().toString();
        form.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> String.valueOf(latestToast()).startsWith("当前完成度"));
        // A fresh activity loads the profile from the server again, so matching name and address
        // prove that the save persisted.
        NewInfoActivity again = Robolectric.buildActivity(NewInfoActivity.class).setup().get();
        waitFor(() -> "阿明".equals(((TextView) again.findViewById(R.id.name)).getText().toString()));
        assertEquals(place, ((TextView) again.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void ageRangePickerReturnsBothWheels() {
        NewInfoTwoActivity picker = Robolectric.buildActivity(NewInfoTwoActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ((AbstractWheel) picker.findViewById(R.id.ampm)).setCurrentItem(2);
        picker.findViewById(R.id.commit).performClick();
        assertEquals(10, shadowOf(picker).getResultCode());
        assertEquals("20", shadowOf(picker).getResultIntent().getStringExtra("start"));
        assertEquals("18", shadowOf(picker).getResultIntent().getStringExtra("end"));
    }

    @Test
    public void moreDetailsAreSavedWithTheInterestsPicked() {
        registerAndLogin("2", "26");
        MoreInfoActivity more = Robolectric.buildActivity(MoreInfoActivity.class).setup().get();
        waitFor(() -> more.userInfo != null);
        Activity interests = pick(more, R.id.more_xq);
        // Only ch1 is ticked, and the reloaded more_xq row must read its label with a trailing
        // space, which the exact equals check relies on.
        interests.findViewById(R.id.ch1).performClick();
        finishPick(more, interests, R.id.xq_commit);
        more.findViewById(R.id.more_commit).performClick();
        // The screen finishes after the save, so waiting on isFinishing orders the toast check
        // after the reply.
        waitFor(more::isFinishing);
        assertEquals("编辑更多信息成功", latestToast());
        MoreInfoActivity again = Robolectric.buildActivity(MoreInfoActivity.class).setup().get();
        waitFor(() -> "烹饪 ".equals(((TextView) again.findViewById(R.id.more_xq)).getText().toString()));
    }

    @Test
    public void hotCityComesBackWithItsCode() {
        registerAndLogin("1", "30");
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        waitFor(() -> city.cityItems != null);
        // The hot-city shortcut finishes the picker directly with result code 20, carrying the id
        // and the name as p_id and p_name extras.
        city.findViewById(R.id.city_sh_tv).performClick();
        waitFor(city::isFinishing);
        assertEquals(20, shadowOf(city).getResultCode());
        assertEquals("2", shadowOf(city).getResultIntent().getStringExtra("p_id"));
        assertEquals("上海", shadowOf(city).getResultIntent().getStringExtra("p_name"));
    }

    @Test
    public void bidTakesCoinsAndRanksTheBidder() {
        UserBean me = registerAndLogin("2", "23");
        // taken receives either the success HashMap or the "failed" marker, so the waitFor below
        // ends on either outcome.
        AtomicReference<Object> taken = new AtomicReference<>();
        WebApiClient.getInstance().fetchObjectMapThreeArgsG(CommonUtils.getAppId(RuntimeEnvironment.getApplication()),
                CommonUtils.getAppVersionName(RuntimeEnvironment.getApplication()), me.getUuid(), new Collect(taken));
        waitFor(() -> taken.get() != null);
        // The direct call above must finish before this screen opens, and the screen is then
        // expected to show a balance of 5.
        PaidDetailActivity bid = Robolectric.buildActivity(PaidDetailActivity.class).setup().get();
        waitFor(() -> bid.balance == 5);
        EditText money = bid.findViewById(R.id.money_tv);
        // 6 is above the balance of 5, so the insufficient-coins toast is expected.
        money.setText("6");
        bid.findViewById(R.id.commit_tv).performClick();
        assertEquals("爱币余额不足，请购买", shadowToastText());
        // 3 fits the balance, and confirming the dialog's positive button spends it, leaving 5 - 3
        // = 2.
        money.setText("3");
        bid.findViewById(R.id.commit_tv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> bid.balance == 2);
        // label is parsed as the bidder's rank, and a non-numeric value throws and fails the test.
        assertTrue(Integer.parseInt(bid.label) >= 1);
    }

    /**
     * Opens the report screen for tuid, chooses radio3 with a reason text and submits, then waits
     * for a toast from that submission.
     */
    private static UserInformActivity report(String tuid) {
        UserInformActivity report = Robolectric.buildActivity(UserInformActivity.class,
                new Intent().putExtra("tuid", tuid)).setup().get();
        report.findViewById(R.id.radio3).performClick();
        ((EditText) report.findViewById(R.id.et_content)).setText("发广告");
        // The reset clears a toast left by an earlier report, so the wait below cannot be
        // satisfied by a stale one.
        ShadowToast.reset();
        report.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> latestToast() != null);
        return report;
    }

    /** Clicks a row of the form and starts the picker it asks for. */
    private static Activity pick(Activity form, int row) {
        form.findViewById(row).performClick();
        // The peek leaves the intent queued so that finishPick can take the same one with
        // getNextStartedActivityForResult.
        return openIntent(shadowOf(form).peekNextStartedActivityForResult().intent);
    }

    /** Confirms the picker and hands its result back to the form. */
    private static void finishPick(Activity form, Activity picker, int commit) {
        picker.findViewById(commit).performClick();
        // receiveResult needs the intent that was started for result so the form's request code
        // matches, and the picker's code and data are forwarded unchanged.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String shadowToastText() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String get(String path) throws Exception {
        // Any I/O error propagates out of the throws clause and fails the calling test.
        try (InputStream in = new URL(ServerConfig.baseUrl + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Collect stores whatever the callback reports into the shared reference, and onStart is
     * ignored.
     */
    private static final class Collect implements unnamed.ResultCallback<java.util.HashMap<String, Object>> {
        final AtomicReference<Object> result;

        Collect(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(java.util.HashMap<String, Object> value) {
            result.set(value);
        }

        @Override
        public void onFailure() {
            // A non-null marker on failure lets waitFor stop instead of waiting for a success that
            // never comes.
            result.set("failed");
        }
    }
}
