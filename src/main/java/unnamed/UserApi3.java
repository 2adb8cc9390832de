/*
 * Wraps user endpoints as static methods that post a string parameter map through
 * HttpUtils.postSignedJson and turn the JSON reply into a HashMap. A null, empty or literal "null"
 * reply returns null. Otherwise rstcode and rsttext from the "msg" object are stored first, then
 * either a single UserInfo under "bean" or a list of user objects under "array". The result map is
 * allocated before parsing, so a JSONException partway returns whatever keys were already put. The
 * class has no fields, so calls share nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers pick results out of the returned map by key and cast them to the stored bean or list
 * type.
 */
public class UserApi3 {

    /**
     * Reads the profile fields from the top level of the reply, not from a nested object, into one
     * UserInfo stored under "bean".
     */
    public static HashMap<String, Object> getProfile(String appid, String v, String uuid) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.PROFILE_URL, map);

        // A null, empty or literal "null" body skips parsing, and the method returns null.
        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                re = new HashMap<String, Object>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                // Fourteen keys are read, from id through money. The bean is stored only after all
                // of them succeed, so a missing one leaves rstcode and rsttext without "bean".
                UserInfo info = new UserInfo();
                info.setProvince(json.getString("id"));
                info.setUnreadTotal(json.getString("age"));
                info.setLastTime(json.getString("city"));
                info.setVip(json.getString("degree"));
                info.setAge(json.getString("faceurl"));
                info.setUType(json.getString("height"));
                info.setDegree(json.getString("house"));
                info.setTime(json.getString("marry"));
                info.setCity(json.getString("nickname"));
                info.setMarry(json.getString("province"));
                info.setHeight(json.getString("vip"));
                info.setJob(json.getString("islike"));
                info.setSignature(json.getString("issayhi"));
                info.setFaceUrl(json.getString("money"));

                re.put("bean", info);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }

    /**
     * Sends every filter argument as given under keys such as provinceid, age_start and
     * constellation. HashMap.put accepts null, so unset filters reach HttpUtils as null values.
     */
    public static HashMap<String, Object> searchUsers(String appid, String v, String uuid,
                                                      String page, String provinceid, String cityid, String age_start,
                                                      String age_end, String marry, String height_start, String height_end, String money_start,
                                                      String house, String degree, String work, String car, String constellation) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        // The page number travels under the short key p, as in the other paged calls.
        map.put("p", page);
        map.put("provinceid", provinceid);
        map.put("cityid", cityid);
        map.put("age_start", age_start);
        map.put("age_end", age_end);
        map.put("marry", marry);
        map.put("height_start", height_start);
        map.put("height_end", height_end);
        map.put("money_start", money_start);
        map.put("house", house);
        map.put("degree", degree);
        map.put("work", work);
        map.put("car", car);
        map.put("constellation", constellation);

        result = HttpUtils.postSignedJson(ServerConfig.SEARCH_USERS_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("users");

                for (int i = 0; i < array.length(); i++) {

                    // Reads the first thirteen keys that getProfile reads (all but money) plus
                    // disposition, interest, photonum, sexual and integrity. A missing key in any
                    // element discards the whole list.
                    UserInfo info = new UserInfo();
                    info.setProvince(array.getJSONObject(i).getString("id"));
                    info.setUnreadTotal(array.getJSONObject(i).getString("age"));
                    info.setLastTime(array.getJSONObject(i).getString("city"));
                    info.setVip(array.getJSONObject(i).getString("degree"));
                    info.setAge(array.getJSONObject(i).getString("faceurl"));
                    info.setUType(array.getJSONObject(i).getString("height"));
                    info.setDegree(array.getJSONObject(i).getString("house"));
                    info.setTime(array.getJSONObject(i).getString("marry"));
                    info.setCity(array.getJSONObject(i).getString("nickname"));
                    info.setMarry(array.getJSONObject(i).getString("province"));
                    info.setHeight(array.getJSONObject(i).getString("vip"));
                    info.setJob(array.getJSONObject(i).getString("islike"));
                    info.setSignature(array.getJSONObject(i).getString("issayhi"));
                    info.setLastMessage(array.getJSONObject(i).getString("disposition"));
                    info.setDistance(array.getJSONObject(i).getString("interest"));
                    info.setLastMessageTime(array.getJSONObject(i).getString("photonum"));
                    info.setRowId(array.getJSONObject(i).getString("sexual"));
                    info.setFriendState(array.getJSONObject(i).getString("integrity"));

                    userList.add(info);
                }

                // An empty "users" array stores an empty list; a missing array leaves only rstcode
                // and rsttext.
                re.put("array", userList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }

    /**
     * Sends sex under the key "sexual", the local value, and the int page as decimal text, so 1
     * becomes "1". Returns GreetUser entries under "array".
     */
    public static HashMap<String, Object> getRecommendUsers(String appid, String v, String uuid,
                                                            String sex, String local, int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);
        map.put("sexual", sex);
        map.put("local", local);
        map.put("p", page + "");

        String result = null;
        HashMap<String, Object> re = null;

        result = HttpUtils.postSignedJson(ServerConfig.RECOMMEND_USERS_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<GreetUser> userList = new ArrayList<GreetUser>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));

                array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {

                    // Eight keys per element are required, including time and sexual, which the
                    // other list methods do not read.
                    GreetUser user = new GreetUser();
                    user.setUserId(array.getJSONObject(i).getString("id"));
                    user.setAge(array.getJSONObject(i).getString("age"));
                    user.setCity(array.getJSONObject(i).getString("city"));
                    user.setAvatarUrl(array.getJSONObject(i).getString("faceurl"));
                    user.setProvince(array.getJSONObject(i).getString("province"));
                    user.setVip(array.getJSONObject(i).getString("vip"));
                    user.setTime(array.getJSONObject(i).getString("time"));
                    user.setSexual(array.getJSONObject(i).getString("sexual"));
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
     * Also stores the top-level facestatus string. It is read before the users array, so it
     * survives when that array is missing.
     */
    public static HashMap<String, Object> getFaceCheckUsers(String appid, String v, String uuid) {
        String result = null;
        HashMap<String, Object> re = null;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("appid", appid);
        map.put("uuid", uuid);
        map.put("v", v);

        result = HttpUtils.postSignedJson(ServerConfig.FACE_CHECK_URL, map);

        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
            try {

                JSONArray array = null;
                re = new HashMap<String, Object>();
                ArrayList<UserInfo> userList = new ArrayList<UserInfo>();
                JSONObject json = new JSONObject(result);

                JSONObject msg = json.getJSONObject("msg");

                re.put("rstcode", msg.getString("rstcode"));
                re.put("rsttext", msg.getString("rsttext"));
                re.put("facestatus", json.getString("facestatus"));

                array = json.getJSONArray("users");

                for (int i = 0; i < array.length(); i++) {

                    // Only the first eleven profile keys, id through vip, are read here; islike
                    // and issayhi are not required in these elements.
                    UserInfo info = new UserInfo();
                    info.setProvince(array.getJSONObject(i).getString("id"));
                    info.setUnreadTotal(array.getJSONObject(i).getString("age"));
                    info.setLastTime(array.getJSONObject(i).getString("city"));
                    info.setVip(array.getJSONObject(i).getString("degree"));
                    info.setAge(array.getJSONObject(i).getString("faceurl"));
                    info.setUType(array.getJSONObject(i).getString("height"));
                    info.setDegree(array.getJSONObject(i).getString("house"));
                    info.setTime(array.getJSONObject(i).getString("marry"));
                    info.setCity(array.getJSONObject(i).getString("nickname"));
                    info.setMarry(array.getJSONObject(i).getString("province"));
                    info.setHeight(array.getJSONObject(i).getString("vip"));

                    userList.add(info);
                }

                re.put("array", userList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return re;
    }

}
