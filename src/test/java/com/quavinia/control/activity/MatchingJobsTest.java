/*
 * Exercises the profile, black list, nearby, same-city, recommendation, daily pick, ranking, shake
 * and matchmaker screens under Robolectric against the server at ServerConfig.baseUrl. Each test
 * registers its own accounts through registerAndLogin, and the screens act as the account
 * registered last, as the preference key checked in otherProfileVersionsLoadAndFollow shows.
 * Server state is set up directly through ApiClient4, ItemService and WebApiClient; their
 * callbacks go through collect() into an AtomicReference that the test waits on. Screens come from
 * open(), which clears toasts first, so latestToast and getTextOfLatestToast only see what that
 * screen raised.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.fragment.InfosActivity;
import com.sphwhoney.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient4;
import unnamed.CommonUtils;
import unnamed.ItemService;
import unnamed.ListDatabase;
import unnamed.ResultCallback;
import unnamed.ServerConfig;
import unnamed.Session;
import unnamed.UserBean;
import unnamed.WebApiClient;

/** Jobs D1, D3, D7 to D12, D14 and D15: profiles, the black list, lists of people, rankings, shake and the matchmaker. */
@RunWith(RobolectricTestRunner.class)
public class MatchingJobsTest {

    @Test
    public void profileShowsTheUserAndTakesOneGreeting() {
        // She is registered first and the viewer second, so the profile shown is hers.
        UserBean her = registerAndLogin("2", "24");
        registerAndLogin("1", "30");
        UserDetailActivity detail = open(UserDetailActivity.class, "tuid", her.getUuid());
        // The age line joins the registration age and 女 with two spaces.
        waitFor(() -> detail.userInfo != null && "24岁  女".equals(text(detail, R.id.age)));
        detail.findViewById(R.id.ll_botm2).performClick();
        waitFor(() -> "打招呼成功".equals(latestToast()));
        detail.findViewById(R.id.ll_botm2).performClick();
        // The repeat greeting is refused without waiting, so the refusal toast is raised within
        // the click.
        assertEquals("您已经向该用户打过招呼了", latestToast());
    }

    @Test
    public void otherProfileVersionsLoadAndFollow() {
        UserBean her = registerAndLogin("2", "27");
        // The profile form's "sex" is her answer on sex before marriage, not her gender.
        ApiClient4.updateProfile(appId(), version(), her.getUuid(), "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "1", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        UserBean me = registerAndLogin("1", "31");
        // The UserDetailActivity1 layout shows age alone and the answer set above as 可以.
        UserDetailActivity1 first = open(UserDetailActivity1.class, "tuid", her.getUuid());
        waitFor(() -> "27岁".equals(text(first, R.id.user_age)));
        assertEquals("婚前性行为：可以", text(first, R.id.user_sex));
        // The standard profile for the same user must load too, with its age and gender line.
        UserDetailActivity detail = open(UserDetailActivity.class, "tuid", her.getUuid());
        waitFor(() -> "27岁  女".equals(text(detail, R.id.age)));
        // Following from UserDetailActivity1 stores "1" under viewer uuid, underscore, her uuid in
        // the lovegz preferences; the default "0" would fail the check.
        first.findViewById(R.id.attention_top_tv).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        assertEquals("1", first.getSharedPreferences("lovegz", Context.MODE_PRIVATE)
                .getString(me.getUuid() + "_" + her.getUuid(), "0"));
    }

    @Test
    public void blockedUserIsListedAndCanBeTakenOff() {
        UserBean her = registerAndLogin("2", "22");
        registerAndLogin("1", "33");
        BlackInfoActivity black = blockFromProfile(her);
        // Fires the first menu action on the first row directly, without a swipe gesture.
        new BlackInfoMenuItemClickListener(black).onMenuItemClick(0, null, 0);
        // Clicking dialog_cancle in the dialog that action raised is what empties her type "3"
        // list.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_cancle).performClick();
        waitFor(() -> black.dataLoader.getListsByType(black.userUuid, "3").isEmpty());
    }

    @Test
    public void blockingAContactMovesHerFromTheLettersToTheBlackList() {
        UserBean her = registerAndLogin("2", "23");
        UserBean me = registerAndLogin("1", "34");
        // She greets me, and the host's poll keeps her as a new contact of the Letters tab.
        ApiClient4.blockUsers("appid", "1.0", her.getUuid(), me.getUuid());
        // The host's poll adds her to the type "1" list of the viewer.
        ActivityController<MainLoveActivity> host = Robolectric.buildActivity(MainLoveActivity.class).setup();
        ListDatabase lists = new ListDatabase(host.get());
        waitFor(() -> lists.getListsByType(me.getUuid(), "1").size() == 1);
        // The host is destroyed before blocking, so its poll is no longer running when the list is
        // checked afterwards.
        host.destroy();
        blockFromProfile(her);
        // The type "1" list is checked without waiting, so blockFromProfile has already removed
        // her by the time it returns.
        assertTrue(lists.getListsByType(me.getUuid(), "1").isEmpty());
    }

    @Test
    public void nearbyListsLocatedUsersByDistance() {
        UserBean her = registerAndLogin("2", "25");
        UserBean me = registerAndLogin("1", "29");
        AtomicReference<Object> done = new AtomicReference<>();
        // Her location is uploaded first; collect sets a value on failure too, so the wait ends
        // either way.
        ItemService.getInstance().uploadLocation(appId(), version(), her.getUuid(), "116.41", "39.91", collect(done));
        waitFor(() -> done.get() != null);
        NearActivity near = open(NearActivity.class, "from", "");
        // loadedUsers fills after the screen opens, so it is awaited before any check.
        waitFor(() -> !near.loadedUsers.isEmpty());
        assertTrue(near.loadedUsers.stream().anyMatch(user -> user.getUserId().equals(her.getUuid())));
        assertTrue(near.loadedUsers.stream().noneMatch(user -> user.getUserId().equals(me.getUuid())));
        for (int i = 1; i < near.loadedUsers.size(); i++) {
            // Distances are compared as numbers: "9.5" comes before "10.2" here, while string
            // order would put "10.2" first.
            assertTrue(km(near.loadedUsers.get(i - 1).getDistance()) <= km(near.loadedUsers.get(i).getDistance()));
        }
        int row = near.loadedUsers.indexOf(near.loadedUsers.stream().filter(user -> user.getUserId().equals(her.getUuid())).findFirst().get());
        // Her row reads her age, then a distance with one decimal and Km, optionally followed by "
        // |".
        assertTrue(text(near.nearAdapter.getView(row, null, near.listView), R.id.dec).matches("25岁 \\| \\d+\\.\\dKm( \\|)?"));
    }

    @Test
    public void sameCityAndRecommendationsListHer() {
        UserBean her = registerAndLogin("2", "26");
        // She gets province "17" and city "1702"; the viewer gets only province "17".
        place(her.getUuid(), "17", "1702");
        place(registerAndLogin("1", "28").getUuid(), "17", "");
        TCActivity sameCity = open(TCActivity.class, "from", "");
        waitFor(() -> sameCity.items != null && !sameCity.items.isEmpty());
        View row = sameCity.adapter.getView(sameCity.items.indexOf(sameCity.items.stream()
                .filter(user -> her.getUuid().equals(user.getUid())).findFirst().get()), null, sameCity.listView);
        // Her row shows the place as 湖北 宜昌 and a publish time to the minute.
        assertEquals("湖北 宜昌", text(row, R.id.dec));
        assertTrue(text(row, R.id.time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}发布"));
        // Starting from page 3 makes a reset visible.
        sameCity.pageIndex = 3;
        sameCity.listView.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        // A vertical drag of 600 px in 30 steps of 20 px, then a release, is a pull-down that must
        // put pageIndex back to 1.
        for (int y = 20; y <= 600; y += 20) sameCity.listView.onTouchEvent(touch(MotionEvent.ACTION_MOVE, y));
        sameCity.listView.onTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        assertEquals(1, sameCity.pageIndex);
        SquareActivity4 hub = Robolectric.buildActivity(SquareActivity4.class).setup().get();
        // tj_tv on the hub starts TJActivity, which openNext then builds.
        hub.findViewById(R.id.tj_tv).performClick();
        TJActivity recommended = openNext(hub);
        waitFor(() -> recommended.recommendList != null);
        int pick = recommended.recommendList.indexOf(recommended.recommendList.stream()
                .filter(user -> her.getUuid().equals(user.getUid())).findFirst().get());
        // Her recommendation row shows the same place text as the same-city row.
        assertEquals("湖北 宜昌", text(recommended.recommendListView.getAdapter().getView(pick, null, recommended.recommendListView), R.id.tv_adss));
    }

    /** Stores the account's province and city as the profile form sends them. */
    private static void place(String uuid, String provinceid, String cityid) {
        // provinceid and cityid are the two arguments right after the uuid; every other field is
        // sent empty.
        ApiClient4.updateProfile(appId(), version(), uuid, provinceid, cityid, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    private static MotionEvent touch(int action, float y) {
        // downTime is 0 for every event and x stays at 10, so only y changes along the drag.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    @Test
    public void dailyPicksGreetOneOfThePair() {
        // Six accounts with ages 20 to 25 are registered first so the picks have candidates.
        for (int i = 0; i < 6; i++) {
            registerAndLogin("2", String.valueOf(20 + i));
        }
        registerAndLogin("1", "35");
        // open() puts "from" as "" first and then as "login", and the later putExtra replaces the
        // earlier value.
        NewSelectOneActivity picks = open(NewSelectOneActivity.class, "from", "login");
        waitFor(() -> "3".equals(text(picks, R.id.count_tv)));
        picks.findViewById(R.id.select_ll1).performClick();
        // Choosing select_ll1 lowers remainingCount from 3 to 2, and count_tv follows it.
        waitFor(() -> picks.remainingCount == 2);
        assertEquals("2", text(picks, R.id.count_tv));
    }

    @Test
    public void charmRankingScrollsToTheRankedViewerAndOffersTheOthersItsMenu() {
        UserBean me = registerAndLogin("1", "30");
        ButifulActivity men = open(ButifulActivity.class, "from", "");
        waitFor(() -> "恭喜您，榜上有名".equals(ShadowToast.getTextOfLatestToast()));
        // pendingNote holds the viewer's index in rankItems as a string, and the entry there
        // carries the viewer's uuid in getShopName.
        assertEquals(me.getUuid(), men.rankItems.get(Integer.parseInt(men.pendingNote)).getShopName());
        registerAndLogin("2", "22");
        open(ButifulActivity.class, "from", "");
        // For the second account the same screen raises a dialog titled 魅力榜; String.valueOf turns
        // the CharSequence title into a String.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "魅力榜".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
    }

    @Test
    public void charmRankingCountsAFollow() {
        UserBean her = registerAndLogin("2", "21");
        registerAndLogin("1", "32");
        UserDetailActivity detail = open(UserDetailActivity.class, "tuid", her.getUuid());
        waitFor(() -> detail.userInfo != null);
        // ll_botm1 follows her, raising her charm to "1".
        detail.findViewById(R.id.ll_botm1).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        ButifulActivity_ women = open(ButifulActivity_.class, "from", "");
        waitFor(() -> !women.rankItems.isEmpty());
        assertTrue(women.rankItems.stream().anyMatch(woman -> woman.getShopName().equals(her.getUuid()) && woman.getCharm().equals("1")));
        for (int i = 1; i < women.rankItems.size(); i++) {
            // Adjacent pairs must not rise, so the list is in descending charm order.
            assertTrue(Integer.parseInt(women.rankItems.get(i - 1).getCharm()) >= Integer.parseInt(women.rankItems.get(i).getCharm()));
        }
    }

    @Test
    public void starRankingShowsTheBidderOnTop() {
        UserBean me = registerAndLogin("2", "23");
        AtomicReference<Object> taken = new AtomicReference<>();
        // The bid screen is opened only after this call's callback has fired.
        WebApiClient.getInstance().fetchObjectMapThreeArgsG(appId(), version(), me.getUuid(), collect(taken));
        waitFor(() -> taken.get() != null);
        PaidDetailActivity bid = open(PaidDetailActivity.class, "myrank", "");
        waitFor(() -> bid.balance == 5);
        ((TextView) bid.findViewById(R.id.money_tv)).setText("4");
        bid.findViewById(R.id.commit_tv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 5 coins less the bid of 4 leaves a balance of 1.
        waitFor(() -> bid.balance == 1);
        PaidListingActivity stars = open(PaidListingActivity.class, "from", "");
        waitFor(() -> stars.items != null && !stars.items.isEmpty());
        // label holds the bidder's 1-based place, so label 1 is index 0.
        Session mine = stars.items.get(Integer.parseInt(bid.label) - 1);
        assertEquals(me.getUuid(), mine.getTuid());
        assertEquals("4", mine.getPayCoin());
        View sameSex = stars.findViewById(R.id.title_save_ll);
        assertTrue(sameSex.isShown());
        // The title_save_ll button opens the other star list, PaidListingActivity_.
        sameSex.performClick();
        assertEquals(PaidListingActivity_.class.getName(), nextStartedActivity(stars).getComponent().getClassName());
    }

    @Test
    public void shakeShowsAMatchAndGreetsIt() {
        registerAndLogin("2", "24");
        UserBean me = registerAndLogin("1", "34");
        YFActivity1 match = open(YFActivity1.class, "from", "");
        waitFor(() -> match.userInfo != null);
        // The match shown is never the viewer.
        assertTrue(!match.userInfo.getUuid().equals(me.getUuid()));
        match.findViewById(R.id.love).performClick();
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second greeting is asked of the server directly, and its reply text must be the
        // refusal.
        assertEquals("你已经和Ta打过招呼了", greetAgain(match.userInfo.getUuid()));
    }

    @Test
    public void matchmakerWithoutAvatarAsksForOneAndKeepsAnswers() throws Exception {
        UserBean me = registerAndLogin("1", "36");
        HongniangActivity service = open(HongniangActivity.class, "from", "");
        service.findViewById(R.id.tv_hongniang).performClick();
        // Pressing tv_hongniang finishes the screen and starts HongniangSuccActivity.
        waitFor(service::isFinishing);
        assertEquals(HongniangSuccActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        HongniangQuestionActivity questions = open(HongniangQuestionActivity.class, "from", "");
        questions.findViewById(R.id.tv_que12).performClick();
        // tv_que12 answers the first question and moves currentQuestion to 2.
        waitFor(() -> questions.currentQuestion == 2);
        // The server stores the answer as a1=160cm以上, read back from its test endpoint.
        assertTrue(get("test/answers?uuid=" + me.getUuid()).contains("a1=160cm以上"));
    }

    /** Blocks her through her profile's "more" menu, then opens the black list once it lists one user. */
    private static BlackInfoActivity blockFromProfile(UserBean her) {
        // tv1 in the profile's popup blocks her, ending with the 操作成功 toast.
        UserDetailActivity detail = open(UserDetailActivity.class, "tuid", her.getUuid());
        waitFor(() -> detail.userInfo != null);
        detail.createPopupWindow().getContentView().findViewById(R.id.tv1).performClick();
        waitFor(() -> "操作成功".equals(latestToast()));
        // The Letters screen's titlebar_right opens the black list, built through openNext.
        InfosActivity letters = Robolectric.buildActivity(InfosActivity.class).setup().get();
        letters.findViewById(R.id.titlebar_right).performClick();
        BlackInfoActivity black = openNext(letters);
        // A count of exactly 1 means the viewer must not have blocked anyone earlier in the test.
        waitFor(() -> black.blackListAdapter.getCount() == 1);
        return black;
    }

    private static String greetAgain(String tuid) {
        AtomicReference<Object> reply = new AtomicReference<>();
        // Sends as the uuid stored in the mylove preferences, to tuid, with "1" as the fifth
        // argument.
        WebApiClient.getInstance().fetchObjectMapFiveArgsF(appId(), version(),
                RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("uuid", ""),
                tuid, "1", collect(reply));
        waitFor(() -> reply.get() != null);
        // The reply map's rsttext is returned as a String.
        return String.valueOf(((HashMap<?, ?>) reply.get()).get("rsttext"));
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        // Clears earlier toasts so checks only see those raised by this screen.
        ShadowToast.reset();
        // The intent gets no component of its own; buildActivity supplies the screen class.
        return Robolectric.buildActivity(screen, new Intent().putExtra("from", "").putExtra(key, value)).setup().get();
    }

    private static double km(String distance) {
        // Distances arrive as strings; parsing lets nearbyListsLocatedUsersByDistance compare them
        // numerically.
        return Double.parseDouble(distance);
    }

    private static String text(Activity activity, int id) {
        // Reads the text of a TextView on a whole screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        // Reads the text of a TextView inside one adapter row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String appId() {
        // Both values come from the application context, as the app itself sends them.
        return CommonUtils.getAppId(RuntimeEnvironment.getApplication());
    }

    private static String version() {
        return CommonUtils.getAppVersionName(RuntimeEnvironment.getApplication());
    }

    private static String get(String path) throws Exception {
        // Prefixes the server base URL and decodes the body as UTF-8, so Chinese answers compare
        // correctly.
        try (InputStream in = new URL(ServerConfig.baseUrl + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ResultCallback collect(AtomicReference<Object> result) {
        return new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure() {
                result.set("failed");
            }
        };
    }
}
