/*
 * Wraps a set of server endpoints as static methods. Each one builds a string parameter map, posts
 * it through HttpUtils.postSignedJson to a ServerConfig URL, and turns the JSON reply into a
 * HashMap keyed by field name. Every parsing method follows the same path. A null, empty or
 * literal "null" reply makes it return null. Otherwise the "msg" object supplies rstcode and
 * rsttext, and method-specific top-level fields or a list of model objects go under keys such as
 * "array", "myrank", "m" or "bean". The result map is created before parsing starts, so a
 * JSONException midway returns a map holding only the keys written before the failure. The class
 * has no fields, so nothing is shared between calls.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers read results by string key and must cast the Object values back to the list or bean type
 * that the method stored under that key.
 */
public class ContentApi {


    //获取用户列表
    public static HashMap<String, Object> getUserList(String appid, String v, String uuid) {
        // Returns null when the reply is null, empty or the text "null". Otherwise it returns a
        // map with rstcode and rsttext from "msg" and, under "array", one SquareUserInfo per
        // element of the "users" array.
        String result = null;
        HashMap<String, Object> re = null;

        // Request parameters are all strings; appid, uuid and v are sent by every method in this
        // class, and only the extra keys differ between endpoints.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.USER_LIST_URL, map);

        // TextUtils.isEmpty covers both null and zero length. The equals check rejects a body that
        // is the word null, which the JSONObject constructor would refuse anyway, so such a reply
        // yields null instead of an empty map.
        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                // The result map exists before any parsing, so a failure below leaves it partly
                // filled. For example, a reply without "users" still returns rstcode and rsttext
                // but no "array" entry.
                re = new HashMap<String, Object>();
                ArrayList<SquareUserInfo> userList = new ArrayList<SquareUserInfo>();
                JSONObject json = new JSONObject(result);

                // getJSONObject throws JSONException when "msg" is absent or not an object, which
                // skips every put below and returns an empty map.
                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("users");
                // An empty "users" array stores an empty list under "array"; only a missing or
                // non-array value drops the key.
                for (int i = 0; i < array.length(); i++) {
                    SquareUserInfo user = new SquareUserInfo();
                    // Every field uses getString, which throws when the key is absent. One missing
                    // key in any element therefore aborts the loop, and the list, including
                    // elements already parsed, is never stored.
                    user.setUserId(array.getJSONObject(i).getString("id"));
                    user.setAge(array.getJSONObject(i).getString("age"));
                    user.setCity(array.getJSONObject(i).getString("city"));
                    user.setDegree(array.getJSONObject(i).getString("degree"));
                    user.setAvatar(array.getJSONObject(i).getString("faceurl"));
                    user.setHeight(array.getJSONObject(i).getString("height"));
                    user.setHouse(array.getJSONObject(i).getString("house"));
                    user.setMarry(array.getJSONObject(i).getString("marry"));
                    user.setNickname(array.getJSONObject(i).getString("nickname"));
                    user.setProvince(array.getJSONObject(i).getString("province"));
                    user.setVip(array.getJSONObject(i).getString("vip"));
                    userList.add(user);
                }

                // The list goes into the map only after every element parsed, so callers see
                // either the full list or no "array" key at all.
                re.put("array", userList);

            } catch (JSONException e) {
                // The exception is only printed; the method still returns the partly filled map
                // rather than null.
                e.printStackTrace();
            }
        }
        return re;
    }


    /**
     * Same request and parsing path as getUserList, with an added count parameter. It produces
     * GalleryItem entries under "array" and the strings of the "reasons" array under "array1".
     */
    public static HashMap<String, Object> getGreetingUsers(String appid, String v, String uuid, int count) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        // Appending an empty string turns the int into decimal text, so a count of 20 is sent as
        // "20" and -1 as "-1".
        map.put("count", count + "");

        result = HttpUtils.postSignedJson(ServerConfig.GREETING_USERS_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {
                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<GalleryItem> userList = new ArrayList<GalleryItem>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    GalleryItem item = new GalleryItem();
                    item.setUserId(array.getJSONObject(i).getString("id"));
                    item.setAge(array.getJSONObject(i).getString("age"));
                    item.setCity(array.getJSONObject(i).getString("city"));
                    item.setDegree(array.getJSONObject(i).getString("degree"));
                    item.setAvatar(array.getJSONObject(i).getString("faceurl"));
                    item.setHeight(array.getJSONObject(i).getString("height"));
                    item.setHouse(array.getJSONObject(i).getString("house"));
                    // islike and issayhi are required here in addition to the keys getUserList
                    // reads, so an element lacking either one discards the whole list.
                    item.setIsLike(array.getJSONObject(i).getString("islike"));
                    item.setIsSayHi(array.getJSONObject(i).getString("issayhi"));
                    item.setMarry(array.getJSONObject(i).getString("marry"));
                    item.setNickname(array.getJSONObject(i).getString("nickname"));
                    item.setProvince(array.getJSONObject(i).getString("province"));
                    item.setVip(array.getJSONObject(i).getString("vip"));
                    userList.add(item);
                }

                ArrayList<String> reasons = new ArrayList<String>();
                // reasons is read after the users loop but before either list is stored. A reply
                // lacking it throws here, and neither "array" nor "array1" is stored, even though
                // all users parsed.
                JSONArray array1 = json.getJSONArray("reasons");

                for (int i = 0; i < array1.length(); i++) {
                    reasons.add(array1.getString(i));
                }

                // Both lists are stored together at the end, so whenever "array" is present
                // "array1" is present too.
                re.put("array", userList);
                re.put("array1", reasons);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }


    //只上报，不解析返回结果，始终返回 null
    public static HashMap<String, Object> recordAdClick(String appid, String v, String uuid, String adid) {
        // Sends adid alongside the common appid, uuid and v parameters to the ad click endpoint.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        map.put("adid", adid);

        String result = null;
        HashMap<String, Object> re = null;

        result = HttpUtils.postSignedJson(ServerConfig.AD_CLICK_URL, map);

        return re;
    }


    //排行榜
    public static HashMap<String, Object> getRankList(String appid, String v, String uuid, String type, int page) {
        // Sends type and the page number as "p". Fills rstcode, rsttext, the top-level myrank, the
        // "m" field of the "page" object, and a list of Session objects built from "veis".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        map.put("type", type);
        // The int page is sent as decimal text, so page 2 becomes "2".
        map.put("p", page + "");

        String result = null;
        HashMap<String, Object> re = null;

        result = HttpUtils.postSignedJson(ServerConfig.RANK_LIST_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<Session> userList = new ArrayList<Session>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                // myrank and page sit at the top level of the reply beside msg, not inside it.
                re.put("myrank", json.getString("myrank"));

                // The order of reads decides what survives a failure: a reply without "page" keeps
                // rstcode, rsttext and myrank but loses m and array.
                JSONObject page2 = json.getJSONObject("page");
                re.put("m", page2.getString("m"));

                array = json.getJSONArray("veis");
                for (int i = 0; i < array.length(); i++) {

                    Session session = new Session();
                    // Only tuid, faceurl, ranking and paycoin are read per entry; other keys in
                    // the element are ignored and may be absent.
                    session.setTuid(array.getJSONObject(i).getString("tuid"));
                    session.setFaceUrl(array.getJSONObject(i).getString("faceurl"));
                    session.setRanking(array.getJSONObject(i).getString("ranking"));
                    session.setPayCoin(array.getJSONObject(i).getString("paycoin"));

                    userList.add(session);
                }
                re.put("array", userList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return re;
    }


    //魅力榜
    public static HashMap<String, Object> getRankedPersons(String appid, String v, String uuid, String type, String category) {
        // Sends type and category. Returns rstcode, rsttext, the top-level userorder and a
        // ShopInfo list built from the "persons" array.
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        map.put("type", type);
        map.put("category", category);

        result = HttpUtils.postSignedJson(ServerConfig.RANKED_PERSONS_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {
                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<ShopInfo> shopList = new ArrayList<ShopInfo>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                // userorder is read before "persons", so it stays in the map even when the persons
                // array is missing or malformed.
                re.put("userorder", json.getString("userorder"));

                array = json.getJSONArray("persons");

                for (int i = 0; i < array.length(); i++) {

                    // Nine keys are read per element; a missing one in any element discards the
                    // whole list.
                    ShopInfo shop = new ShopInfo();
                    shop.setShopId(array.getJSONObject(i).getString("faceurl"));
                    shop.setShopName(array.getJSONObject(i).getString("uuid"));
                    shop.setAddress(array.getJSONObject(i).getString("age"));
                    shop.setDescription(array.getJSONObject(i).getString("charmvalue"));
                    shop.setLogo(array.getJSONObject(i).getString("name"));
                    shop.setPhone(array.getJSONObject(i).getString("order"));
                    shop.setOpenTime(array.getJSONObject(i).getString("province"));
                    shop.setRating(array.getJSONObject(i).getString("utype"));
                    shop.setCloseTime(array.getJSONObject(i).getString("vip"));

                    shopList.add(shop);
                }

                re.put("array", shopList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }


    /**
     * Posts longitude, latitude and page exactly as the given strings, with no numeric conversion.
     * Returns rstcode, rsttext, the page field m and a TransferRecord list from "persons".
     */
    public static HashMap<String, Object> getNearbyPersons(String appid, String v, String uuid, String longitude,
                                                           String latitude, String page) {
        HashMap<String, Object> re = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // page arrives here already as text, whereas getRankList takes an int and converts it.
        map.put("p", page);
        String result = HttpUtils.postSignedJson(ServerConfig.NEARBY_PERSONS_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {
                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<TransferRecord> personList = new ArrayList<TransferRecord>();
                JSONObject json = new JSONObject(result);
                JSONObject msg = json.getJSONObject("msg");
                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                // As in getRankList, m is read before the persons array, so it survives when that
                // array is missing.
                JSONObject page2 = json.getJSONObject("page");
                re.put("m", page2.getString("m"));
                array = json.getJSONArray("persons");

                for (int i = 0; i < array.length(); i++) {
                    // Each element must carry faceurl, uuid, age, name, distance, money, interest
                    // and online, or the whole list is dropped.
                    TransferRecord transferRecord = new TransferRecord();
                    transferRecord.setToAccount(array.getJSONObject(i).getString("faceurl"));
                    transferRecord.setFromAccount(array.getJSONObject(i).getString("uuid"));
                    transferRecord.setAmount(array.getJSONObject(i).getString("age"));
                    transferRecord.setTxId(array.getJSONObject(i).getString("name"));
                    transferRecord.setFee(array.getJSONObject(i).getString("distance"));
                    transferRecord.setChannel(array.getJSONObject(i).getString("money"));
                    transferRecord.setDeviceId(array.getJSONObject(i).getString("interest"));
                    transferRecord.setToAccount(array.getJSONObject(i).getString("faceurl"));
                    transferRecord.setRemark(array.getJSONObject(i).getString("online"));
                    personList.add(transferRecord);
                }
                re.put("array", personList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return re;
    }

    /**
     * Returns rstcode, rsttext and a ProfileSummary list built from the reply's "apps" array
     * rather than a "users" array.
     */
    public static HashMap<String, Object> getAppList(String appid, String v, String uuid) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.APP_LIST_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<ProfileSummary> userList = new ArrayList<ProfileSummary>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("apps");
                for (int i = 0; i < array.length(); i++) {

                    // Six keys per app element are required: id, appname, durl, icon, star and
                    // type.
                    ProfileSummary user = new ProfileSummary();

                    user.setName(array.getJSONObject(i).getString("id"));
                    user.setAvatar(array.getJSONObject(i).getString("appname"));
                    user.setRemark(array.getJSONObject(i).getString("durl"));
                    user.setLevel(array.getJSONObject(i).getString("icon"));
                    user.setScore(array.getJSONObject(i).getString("star"));
                    user.setRank(array.getJSONObject(i).getString("type"));
                    userList.add(user);
                }

                re.put("array", userList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }


    /**
     * Unlike the other methods, returns a String-valued map, since every stored value (rstcode,
     * rsttext, myrank) is text; callers need no casts.
     */
    public static HashMap<String, String> getCoinRank(String appid, String v, String uuid, String coin) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        // coin is passed through as the caller's string.
        map.put("coin", coin);

        String result = null;
        HashMap<String, String> re = null;

        result = HttpUtils.postSignedJson(ServerConfig.COIN_RANK_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                re = new HashMap<String, String>();
                JSONObject json = new JSONObject(result);
                JSONObject msg = json.getJSONObject("msg");
                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                // myrank is written last, so if it is missing the map still holds rstcode and
                // rsttext.
                re.put("myrank", json.getString("myrank"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return re;
    }

    /**
     * Builds LoveItem entries from the "shows" array. Each entry reads id, title and desc, plus a
     * nickname, hometown and logo URL for each of the boy and girl sides.
     */
    public static HashMap<String, Object> getShowList(String appid, String v, String uuid) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.SHOW_LIST_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<LoveItem> userList = new ArrayList<LoveItem>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("shows");
                for (int i = 0; i < array.length(); i++) {
                    LoveItem item = new LoveItem();
                    item.setId(array.getJSONObject(i).getString("id"));
                    item.setBoyHometown(array.getJSONObject(i).getString("boyhometown"));
                    item.setBoyLogoUrl(array.getJSONObject(i).getString("boylogourl"));
                    item.setBoyNickname(array.getJSONObject(i).getString("boynickname"));
                    item.setDesc(array.getJSONObject(i).getString("desc"));
                    item.setGirlHometown(array.getJSONObject(i).getString("girlhometown"));
                    item.setGirlLogoUrl(array.getJSONObject(i).getString("girllogourl"));
                    item.setGirlNickname(array.getJSONObject(i).getString("girlnickname"));
                    item.setTitle(array.getJSONObject(i).getString("title"));
                    userList.add(item);
                }

                // As elsewhere, an empty "shows" array gives an empty list, while a missing one
                // leaves only rstcode and rsttext.
                re.put("array", userList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }

    //获取金币信息
    public static HashMap<String, Object> getCoinInfo(String appid, String v, String uuid) {
        // Returns rstcode, rsttext and, under "bean", a CoinInfo filled from the top-level ispay,
        // maxcoin and mycoin fields.
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.COIN_INFO_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {
                re = new HashMap<String, Object>();
                JSONObject json = new JSONObject(result);
                JSONObject msg = json.getJSONObject("msg");
                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                CoinInfo info = new CoinInfo();
                info.setIsPay(json.getString("ispay"));
                info.setMaxCoin(json.getString("maxcoin"));
                info.setMyCoin(json.getString("mycoin"));
                // The bean is stored only after all three fields were read, so a reply missing any
                // of them leaves "bean" absent rather than half filled.
                re.put("bean", info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }


}
