package com.quavinia.control.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddressInfo;
import unnamed.ApiClient2;
import unnamed.ApiClient3;
import unnamed.ApiClient4;
import unnamed.ContentApi;
import unnamed.Profile;
import unnamed.ServerConfig;
import unnamed.Session;
import unnamed.UserApi;
import unnamed.UserApi2;
import unnamed.UserApi3;
import unnamed.UserInfo;

/**
 * The requests behind the main tabs (B1–B6) against the backend replacement at mylove.server: each
 * list comes from the accounts registered here, in a province of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    private static final String APP = "appid";
    private static final String V = "1.0";
    private final String province = String.valueOf(100 + new Random().nextInt(100000));

    private String register(String sex, String age, String provinceId, String nickname) {
        String uuid = UserApi2.createAccount(APP, V, sex, age).getUuid();
        ApiClient4.updateProfile(APP, V, uuid, provinceId, "", "", nickname, "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        return uuid;
    }

    private static List<String> ids(Object users) {
        List<String> ids = new ArrayList<>();
        for (Object user : (ArrayList<?>) users) {
            ids.add(user instanceof UserInfo ? ((UserInfo) user).getProvince()
                    : user instanceof AddressInfo ? ((AddressInfo) user).getStreet() : ((Session) user).getTuid());
        }
        return ids;
    }

    private static void get(String path) throws Exception {
        try (InputStream in = new URL(ServerConfig.baseUrl + path).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void hostOffersTheUpdateOnlyWhenANewerReleaseIsOut() throws Exception {
        assertEquals("0", ((Profile) ApiClient3.checkUpdate(APP, V).get("bean")).getUpdateType());
        get("test/release?version=1.1&notes=new");
        try {
            Profile update = (Profile) ApiClient3.checkUpdate(APP, V).get("bean");
            assertEquals("2", update.getUpdateType());
            assertEquals("0", ((Profile) ApiClient3.checkUpdate(APP, "1.1").get("bean")).getUpdateType());
        } finally {
            get("test/release?version=");
        }
    }

    @Test
    public void homeListsTheOtherSexOfTheAskedProvince() {
        String man = register("1", "30", province, "A");
        String near = register("2", "25", province, "B");
        register("2", "26", province + "1", "C");
        register("1", "28", province, "D");

        assertEquals(List.of(near), ids(UserApi.fetchUsersByArea(APP, V, man, province, "").get("array")));
        assertEquals("0", UserApi.fetchUsersByArea(APP, V, "nobody", province, "").get("rstcode"));
    }

    @Test
    public void homeLoginCoinsAreTakenOncePerDay() {
        String man = register("1", "30", province, "A");
        assertEquals("5", UserApi.fetchCoinInfo(APP, V, man).get("cointotal"));
        assertEquals("0", UserApi.fetchCoinInfo(APP, V, man).get("rstcode"));
    }

    @Test
    public void squareStarsAreRankedByCoins() {
        String viewer = register("1", "30", province, "A");
        String rich = register("2", "25", province, "B");
        UserApi.fetchCoinInfo(APP, V, rich);
        List<String> stars = ids(ContentApi.getRankList(APP, V, viewer, "2", 1).get("array"));
        assertTrue(stars.contains(rich) && !stars.contains(viewer));
    }

    @Test
    public void searchKeepsOnlyTheUsersMeetingEveryCriterion() {
        String man = register("1", "30", province, "A");
        String young = register("2", "25", province, "B");
        register("2", "41", province, "C");
        register("2", "26", province + "1", "D");

        HashMap<String, Object> found = UserApi3.searchUsers(APP, V, man, "1", province, "", "20", "30", "", "", "", "",
                "", "", "", "", "");
        assertEquals(List.of(young), ids(found.get("array")));
    }

    @Test
    public void lettersFollowedListAndWritePermissionFollowTheFollows() {
        String man = register("1", "30", province, "A");
        String woman = register("2", "25", province, "B");
        assertEquals("1", UserApi.fetchOpenStatus(APP, V, man, woman).get("open"));

        ApiClient2.followUser(APP, V, man, woman);
        assertEquals(List.of(woman), ids(ApiClient2.getUsersByUtype(APP, V, man).get("array")));
        assertEquals("0", UserApi.fetchOpenStatus(APP, V, man, woman).get("open"));

        ApiClient2.unfollowUser(APP, V, woman, man);
        assertEquals(List.of(), ids(ApiClient2.getUsersByUtype(APP, V, man).get("array")));
    }

    @Test
    public void meShowsWhomTheUserFollowsAndWhoFollowsIt() {
        String man = register("1", "30", province, "A");
        String woman = register("2", "25", province, "B");
        ApiClient2.followUser(APP, V, man, woman);

        assertEquals(List.of(woman), ids(ApiClient4.getUserDetail(APP, V, man).get("list1")));
        assertEquals(List.of(man), ids(ApiClient4.getUserDetail(APP, V, woman).get("list2")));
    }
}
