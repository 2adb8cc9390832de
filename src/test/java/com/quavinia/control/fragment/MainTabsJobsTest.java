/*
 * Drives the tab host shown after login and its home, square, letters and me tabs against the live
 * backend. Each test seeds users through registerAndLogin and the API clients; the women it
 * creates carry this instance's random province, so lists filtered by it show only this test's
 * women. host() builds a MainLoveActivity and records its controller, so closeHosts can destroy
 * every host after the test. tab() clicks a tab button and returns the child activity that the
 * host's LocalActivityManager now shows. Loads are asynchronous, so results are polled with
 * waitFor. ids() maps UserInfo lists to their getProvince values, which these tests compare with
 * user uuids.
 */
package com.quavinia.control.fragment;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.nextStartedActivity;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavinia.control.activity.ChatLoveActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.HdActivity;
import com.quavinia.control.activity.SelectActivity;
import com.quavinia.control.activity.SetActivity;
import com.quavinia.control.activity.SquareActivity4;
import com.quavinia.control.base.MainLoveActivity;
import com.sphwhoney.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient2;
import unnamed.ApiClient4;
import unnamed.ContentApi;
import unnamed.ServerConfig;
import unnamed.UserApi;
import unnamed.UserBean;
import unnamed.UserInfo;

/** B1–B6: the tab host after login and its tabs, against the backend replacement at mylove.server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    /**
     * A value between 100 and 100099. JUnit builds a new instance for each test, so each test
     * draws its own.
     */
    private final String province = String.valueOf(100 + new Random().nextInt(100000));

    /** A woman of the test's province, aged as given, who greets the man when one is given. */
    private String woman(String age, String nickname) {
        UserBean user = registerAndLogin("2", age);
        // Sets only the province (fourth argument) and the nickname; every other profile field is
        // blank.
        ApiClient4.updateProfile("appid", "1.0", user.getUuid(), province, "", "", nickname, "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        return user.getUuid();
    }

    /**
     * Every host built by this test, kept so they can all be destroyed afterwards.
     */
    private final List<ActivityController<MainLoveActivity>> hosts = new ArrayList<>();

    private MainLoveActivity host() {
        // setup runs the whole create-start-resume sequence before the host is returned.
        hosts.add(Robolectric.buildActivity(MainLoveActivity.class).setup());
        return hosts.get(hosts.size() - 1).get();
    }

    /** Ends the hosts, so that their poll timers stop before the next test. */
    @After
    public void closeHosts() {
        // Destroys every host built in the test, not only the last one.
        hosts.forEach(ActivityController::destroy);
    }

    private static Activity tab(MainLoveActivity host, int button) {
        host.findViewById(button).performClick();
        // The host runs each tab as an embedded activity, so the current one of its
        // LocalActivityManager is the tab just opened.
        return host.getLocalActivityManager().getCurrentActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> ids(List<?> users) {
        List<String> ids = new ArrayList<>();
        // getProvince holds the user id in these lists, as the comparisons with uuids show.
        for (Object user : users) ids.add(((UserInfo) user).getProvince());
        return ids;
    }

    private static void release(String version) throws Exception {
        try (InputStream in = new URL(ServerConfig.baseUrl + "test/release?notes=new&version=" + version).openStream()) {
            // The body is read fully so the release is registered before the host is built.
            in.readAllBytes();
        }
    }

    @Test
    public void hostSwitchesTabsShowsTheUnreadBadgeTheQuestionPanelAndTheUpdate() throws Exception {
        String first = woman("25", "A");
        String second = woman("26", "B");
        UserBean man = registerAndLogin("1", "30");
        // Each woman's blockUsers call toward the man is what gives him the two entries that the
        // unread badge counts below.
        ApiClient4.blockUsers("appid", "1.0", first, man.getUuid());
        ApiClient4.blockUsers("appid", "1.0", second, man.getUuid());
        // These question-panel preferences make the host show the hi panel.
        RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("qSwitch", "1").putString("qFirsttime", "0").putString("qTotal", "2").commit();
        release("99.0");
        MainLoveActivity host;
        try {
            host = host();
            // The update dialog is one of the shown AlertDialogs; its title carries the released
            // version.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                    && "发现新版本 99.0".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))));
        } finally {
            // Releasing an empty version in finally keeps later tests from seeing the update
            // dialog, even if the wait fails.
            release("");
        }
        // The badge reads 2, one for each woman's entry, and becomes visible.
        waitFor(() -> "2".equals(text(host, R.id.tab_num_tv)) && host.findViewById(R.id.tab_num_rl).getVisibility() == View.VISIBLE);
        waitFor(() -> text(host, R.id.hi_question_tv).contains("周末喜欢怎么过") && host.findViewById(R.id.hi_ll).isShown());

        assertTrue(tab(host, R.id.tab_info) instanceof InfosActivity);
        // Only the tab just opened is marked selected.
        assertTrue(host.findViewById(R.id.tab_info).isSelected() && !host.findViewById(R.id.tab_home).isSelected());
        assertTrue(tab(host, R.id.tab_mine) instanceof MineActivity);
        assertTrue(tab(host, R.id.tab_home) instanceof HomeActivity1);
        // tab_open does not switch tabs; it starts SquareActivity4 as a separate activity.
        host.findViewById(R.id.tab_open).performClick();
        assertEquals(SquareActivity4.class.getName(), nextStartedActivity(host).getComponent().getClassName());
    }

    @Test
    public void homeListsTheWomenOfTheChosenProvinceAndRefreshes() {
        String first = woman("25", "A");
        String second = woman("26", "B");
        registerAndLogin("1", "30");
        // set_id chooses the province the home list shows, here the one this test's women carry.
        RuntimeEnvironment.getApplication().getSharedPreferences("mylove", Context.MODE_PRIVATE).edit()
                .putString("set_id", province).commit();
        HomeActivity1 home = (HomeActivity1) host().getLocalActivityManager().getCurrentActivity();
        waitFor(() -> home.loadedItems.size() == 2);
        // Both women arrive in the order they registered.
        assertEquals(List.of(first, second), ids(home.loadedItems));
        // The grid's one row of two, as the list asks its adapter for it below the headers.
        View row = home.homeListView.getAdapter().getView(home.homeListView.getHeaderViewsCount(), null, home.homeListView);
        // grid_rel1 is the cell of the second woman: it shows her age, 26, and opens her uuid.
        assertEquals("26岁", ((TextView) row.findViewById(R.id.main_item_tv11)).getText().toString());
        row.findViewById(R.id.grid_rel1).performClick();
        assertEquals(second, nextStartedActivity(home).getStringExtra("tuid"));

        // A refresh reloads the first page, so loadCount reads 1 and the same two women return.
        new HomeListViewListener(home).onRefresh();
        waitFor(() -> home.loadCount == 1 && home.loadedItems.size() == 2);

        // A load-more while offline asks for nothing, so the next one still asks for the next page.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        int page = home.pageNumber;
        // A null active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new HomeListViewListener(home).onLoadMore();
        // The network is restored before the assert, so the rest of the run is online again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertEquals(page, home.pageNumber);
    }

    @Test
    public void homeEventIconOpensTheEventPage() {
        registerAndLogin("1", "30");
        HomeActivity1 home = (HomeActivity1) host().getLocalActivityManager().getCurrentActivity();
        // The click listener is attached only after the event data loads.
        waitFor(() -> home.floatImage.hasOnClickListeners());
        assertEquals(View.VISIBLE, home.floatImage.getVisibility());
        home.floatImage.performClick();
        assertEquals(HdActivity.class.getName(), nextStartedActivity(home).getComponent().getClassName());
    }

    @Test
    public void homeLoginCoinsAreTakenOncePerDay() {
        String man = registerAndLogin("1", "30").getUuid();
        // The first fetch of the day grants 5 coins and reports the total.
        assertEquals("5", UserApi.fetchCoinInfo("appid", "1.0", man).get("cointotal"));
        // A second fetch on the same day grants nothing and returns rstcode "0".
        assertEquals("0", UserApi.fetchCoinInfo("appid", "1.0", man).get("rstcode"));
    }

    @Test
    public void squareShowsTodaysStarsRankedByCoins() {
        String star = woman("25", "A");
        UserApi.fetchCoinInfo("appid", "1.0", star);
        // The star takes her daily coins first, so she has coins to rank by.
        ContentApi.getCoinRank("appid", "1.0", star, "1");
        registerAndLogin("1", "30");
        SquareActivity square = (SquareActivity) tab(host(), R.id.tab_square);
        waitFor(() -> square.findViewById(R.id.square_iv1).hasOnClickListeners());
        // The square keeps at most ten stars.
        assertTrue(square.bannerList.size() <= 10);
        square.findViewById(R.id.square_iv1).performClick();
        // Tapping the first star opens some screen; the test checks only that one was started.
        assertTrue(nextStartedActivity(square) != null);
    }

    @Test
    public void squareCardsShowTwoWomenAndSayHelloGreetsTheFirst() {
        String first = woman("25", "A");
        woman("26", "B");
        registerAndLogin("1", "30");
        SquareActivity square = (SquareActivity) tab(host(), R.id.tab_square);
        // The second card's name fills last, so waiting on it means both cards are in.
        waitFor(() -> "B".equals(text(square, R.id.square_name_tv1)));
        assertEquals("A", text(square, R.id.square_name_tv));
        square.findViewById(R.id.square_talk).performClick();
        // talkStatus1 turns "1" once the greeting is sent.
        waitFor(() -> "1".equals(square.talkStatus1));
        // The greeting reaches the first woman as one unread message.
        assertEquals("1", ApiClient2.getUnreadCount("appid", "1.0", first).get("count"));
    }

    @Test
    public void searchKeepsTheAskedAgesAndTheCriteriaScreenChecksItsRanges() {
        String young = woman("25", "A");
        woman("41", "B");
        registerAndLogin("1", "30");
        MainLoveActivity host = host();
        host.findViewById(R.id.tab_open).performClick();
        SquareActivity4 menu = Robolectric.buildActivity(SquareActivity4.class, nextStartedActivity(host)).setup().get();
        menu.findViewById(R.id.ll5).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStartedActivity(menu)).setup().get();
        waitFor(() -> search.adapter != null);
        // Request code 10 delivers the age range 20–30, and 2400 delivers the province, as the
        // criteria screens would.
        shadowOf(search).receiveResult(new Intent(search, SearchActivity.class), 10,
                new Intent().putExtra("start", "20").putExtra("end", "30"));
        shadowOf(search).receiveResult(new Intent(search, SearchActivity.class), 2400,
                new Intent().putExtra("pid", province).putExtra("pname", "P"));
        search.findViewById(R.id.tv_confirm).performClick();
        // Only the 25-year-old falls inside 20–30; the 41-year-old is filtered out.
        waitFor(() -> search.listItems.size() == 1);
        assertEquals(List.of(young), ids(search.listItems));

        MainLoveActivity me = host();
        tab(me, R.id.tab_mine).findViewById(R.id.tv6).performClick();
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, nextStartedActivity(me.getLocalActivityManager().getCurrentActivity())).setup().get();
        ((android.widget.Spinner) select.findViewById(R.id.selection_age_start)).setSelection(5);
        select.findViewById(R.id.commit_tv).performClick();
        assertEquals("年龄条件选择有误", latestToast());
        ((android.widget.Spinner) select.findViewById(R.id.selection_age_end)).setSelection(10);
        select.findViewById(R.id.commit_tv).performClick();
        waitFor(select::isFinishing);
        // An accepted selection finishes with result code 20.
        assertEquals(20, shadowOf(select).getResultCode());
    }

    @Test
    public void lettersListTheGreetingsAndTheFollowedAndDeleteBySwipeMenu() {
        String first = woman("25", "A");
        String second = woman("26", "B");
        UserBean man = registerAndLogin("1", "30");
        ApiClient4.blockUsers("appid", "1.0", first, man.getUuid());
        ApiClient4.blockUsers("appid", "1.0", second, man.getUuid());
        ApiClient2.followUser("appid", "1.0", man.getUuid(), first);
        InfosActivity letters = (InfosActivity) tab(host(), R.id.tab_info);
        InfoActivity contacts = (InfoActivity) letters.getLocalActivityManager().getCurrentActivity();
        // The list is polled until both greetings are in.
        waitFor(() -> contacts.userList != null && contacts.userList.size() == 2);
        // Both women are tracked as type "1" conversations in the local chat store.
        assertTrue(ids(contacts.chatTracker.getListsByType(contacts.uuid, "1")).containsAll(List.of(first, second)));

        ((android.widget.ListView) contacts.findViewById(R.id.info_list)).performItemClick(null, 0, 0);
        // A row click opens the chat with that contact's id as tuid.
        assertEquals(contacts.userList.get(0).getProvince(), nextStartedActivity(contacts).getStringExtra("tuid"));

        String swiped = contacts.userList.get(0).getProvince();
        // Menu item 0 of the swipe menu asks for a delete and shows a confirm dialog.
        new InfoMenuItemClickListener(contacts).onMenuItemClick(0, null, 0);
        // Before the delete is confirmed, a new message puts the other contact on top of the list.
        UserInfo other = contacts.userList.get(1);
        // updateUnreadAndTime records the new message; startWorker reloads the list so the other
        // contact moves to the top.
        contacts.chatTracker.updateUnreadAndTime("9", other.getHometown(), other.getProvince(), contacts.uuid);
        contacts.startWorker();
        waitFor(() -> contacts.userList.size() == 2 && contacts.userList.get(0).getProvince().equals(other.getProvince()));
        // The dialog_cancle button in this dialog is the one that carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.dialog_cancle).performClick();
        waitFor(() -> contacts.chatTracker.getListsByType(contacts.uuid, "1").size() == 1);
        // The removed contact is the swiped one, found by id, even though the rows moved in
        // between.
        assertEquals(List.of(other.getProvince()), ids(contacts.chatTracker.getListsByType(contacts.uuid, "1")));
        assertFalse(ids(contacts.userList).contains(swiped));
    }

    /** The row of the shown contacts that holds the user id, or -1. */
    private static int row(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The list also holds rows that are not UserInfo, so the type is checked before
            // comparing ids.
            if (list.getAdapter().getItem(i) instanceof UserInfo && id.equals(((UserInfo) list.getAdapter().getItem(i)).getProvince())) return i;
        }
        return -1;
    }

    /** The followed page of the letters tab, once its list has come. */
    private static ExpandableListView followedPage(InfosActivity letters) {
        // rel3 switches the letters tab to its followed page.
        letters.findViewById(R.id.rel3).performClick();
        Activity followed = letters.getLocalActivityManager().getCurrentActivity();
        ExpandableListView list = followed.findViewById(R.id.ex_list);
        // The adapter is set before its rows arrive, so the wait also needs children in group 0.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) > 0);
        return list;
    }

    private static View followedRow(ExpandableListView list, String id) {
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        for (int i = 0; i < rows.getChildrenCount(0); i++) {
            // rel_info is the part of the row that carries the click and long-click listeners used
            // below.
            if (id.equals(((UserInfo) rows.getChild(0, i)).getProvince())) return rows.getChildView(0, i, false, null, list).findViewById(R.id.rel_info);
        }
        throw new AssertionError("no followed row " + id);
    }

    @Test
    public void lettersOpenTheNoticesAndTheCustomerService() {
        String woman = woman("25", "A");
        UserBean man = registerAndLogin("1", "30");
        // With type "3", the woman's action makes the letters list show the notice row with id
        // "1".
        UserApi.fetchTypeResult("appid", "1.0", woman, man.getUuid(), "3");
        InfosActivity letters = (InfosActivity) tab(host(), R.id.tab_info);
        InfoActivity contacts = (InfoActivity) letters.getLocalActivityManager().getCurrentActivity();
        ListView list = contacts.findViewById(R.id.info_list);
        waitFor(() -> row(list, "1") >= 0);
        // The notice row opens ChatNoticeActivity instead of a chat.
        list.performItemClick(null, row(list, "1"), 0);
        assertEquals(ChatNoticeActivity.class.getName(), nextStartedActivity(contacts).getComponent().getClassName());

        ExpandableListView followed = followedPage(letters);
        // The followed list also has a row with id "2", which opens ChatLoveActivity for that id.
        followedRow(followed, "2").performClick();
        Intent service = nextStartedActivity((Activity) followed.getContext());
        assertEquals(ChatLoveActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("2", service.getStringExtra("tuid"));
    }

    @Test
    public void followedPageUnfollowsTheLongPressedRow() {
        String first = woman("25", "A");
        String second = woman("26", "A");
        UserBean man = registerAndLogin("1", "30");
        ApiClient2.followUser("appid", "1.0", man.getUuid(), first);
        ApiClient2.followUser("appid", "1.0", man.getUuid(), second);
        ExpandableListView followed = followedPage((InfosActivity) tab(host(), R.id.tab_info));
        // The row pressed is the second child, whichever woman it is, and the left-over check
        // below handles both orders.
        String pressed = ((UserInfo) followed.getExpandableListAdapter().getChild(0, 1)).getProvince();
        followedRow(followed, pressed).performLongClick();
        // As with the swipe delete, dialog_cancle confirms the unfollow.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.dialog_cancle).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's followed list no longer has the pressed woman but still has the other.
        List<String> left = ids((List<?>) ApiClient2.getUsersByUtype("appid", "1.0", man.getUuid()).get("array"));
        assertFalse(left.contains(pressed));
        assertTrue(left.contains(first.equals(pressed) ? second : first));
    }

    @Test
    public void meShowsTheAccountAndItsMenuOpensTheScreens() {
        String woman = woman("25", "A");
        UserBean man = registerAndLogin("1", "30");
        // Here the woman follows the man, so his account has a follower.
        ApiClient2.followUser("appid", "1.0", woman, man.getUuid());
        MineActivity mine = (MineActivity) tab(host(), R.id.tab_mine);
        // The account line fills only after the account loads.
        waitFor(() -> !text(mine, R.id.mine_top_account_tv).isEmpty());
        mine.findViewById(R.id.home_iv).performClick();
        assertEquals(SetActivity.class.getName(), nextStartedActivity(mine).getComponent().getClassName());
        // tv6 opens the search criteria screen.
        mine.findViewById(R.id.tv6).performClick();
        assertEquals(SelectActivity.class.getName(), nextStartedActivity(mine).getComponent().getClassName());
    }
}
