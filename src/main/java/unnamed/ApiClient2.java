/*
 * Wraps server endpoints as static methods. Each builds a parameter map (appid, uuid and v, plus
 * per-call fields), posts it with HttpUtils.postSignedJson to a ServerConfig URL, and turns the
 * JSON reply into a HashMap. Every method returns null when the reply string is null, empty or the
 * literal text "null". Otherwise it creates the result map before parsing, so a JSONException
 * caught partway returns a partly filled, possibly empty, map rather than null. Every method
 * copies rstcode and rsttext from a "msg" header object. List methods add an "array" entry of
 * parsed model objects, and single-object methods add a "bean". The class has no fields, so calls
 * share no state.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods. Each calls HttpUtils.postSignedJson directly and returns only after
 * that call does, so whether a method may run on a given thread depends on that helper.
 */
public class ApiClient2 {

    /**
     * Returns rstcode, rsttext and count, where count is the top-level unreadtotal string, not a
     * field inside msg. Example: a reply {"msg":{"rstcode":"1","rsttext":"ok"},"unreadtotal":"5"}
     * gives the map {rstcode=1, rsttext=ok, count=5}.
     */
    public static HashMap<String, String> getUnreadCount(String appId, String v, String uuid) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.UNREAD_COUNT_URL, params);
        // TextUtils.isEmpty treats both null and "" as empty, and the equals check also rejects
        // the literal text null. In all three cases the method skips parsing and returns null, as
        // does every method below with the same check.
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                // The map is created before any key is read. If "msg" is present but "unreadtotal"
                // is missing, the caller gets a map with rstcode and rsttext but no count. Callers
                // must test for keys, not just for null.
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                // rstcode and rsttext are copied as plain strings and never compared here. A reply
                // reporting a failure code still produces a normal map, and interpreting the code
                // is left to the caller; the same holds in every method.
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                result.put("count", jsonObject.getString("unreadtotal"));
            } catch (JSONException e) {
                // The exception is only printed and not rethrown, so the caller receives whatever
                // entries were put before the failing read.
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends the apps string unchanged as the apps parameter. The reply yields only the two header
     * fields.
     */
    public static HashMap<String, String> uploadApps(String appId, String v, String uuid, String apps) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("apps", apps);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.UPLOAD_APPS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends tuid and time with the usual parameters. Returns rstcode, rsttext, reqtime and an
     * "array" of ChatMessage objects, one per element of msgs, in the same order as the reply.
     */
    public static HashMap<String, Object> getMessages(String appId, String v, String uuid, String tuid, String time) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("tuid", tuid);
        params.put("time", time);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.MESSAGES_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));
                // reqtime is read before msgs, so a reply lacking a msgs array still yields the
                // header fields and reqtime, but no "array" entry.
                result.put("reqtime", jsonObject.getString("reqtime"));

                // getJSONArray throws if msgs is absent or not an array. An empty array is fine
                // and produces an empty list under "array".
                JSONArray messageArray = jsonObject.getJSONArray("msgs");
                // Each of the ten keys is read through a fresh getJSONObject(i) call on the same
                // element. If any element lacks one of those keys, the loop stops at that element.
                for (int i = 0; i < messageArray.length(); i++) {
                    // 聊天记录
                    ChatMessage message = new ChatMessage();
                    // This key-to-setter pairing decides which ChatMessage getter later returns
                    // each JSON value. Renaming a key or reordering setters here changes what
                    // every consumer of the message sees.
                    message.setSourcePath(messageArray.getJSONObject(i).getString("faceurl"));
                    message.setReadFlag(messageArray.getJSONObject(i).getString("msgcontent"));
                    message.setDeleteFlag(messageArray.getJSONObject(i).getString("msgtime"));

                    message.setZdWord(messageArray.getJSONObject(i).getString("nickname"));
                    message.setHighlightType(messageArray.getJSONObject(i).getString("sendtype"));
                    // tuid is the request argument, not a reply field, so every message in one
                    // reply carries the same value here.
                    message.setHighlightUrl(tuid);

                    message.setSenderUuid(messageArray.getJSONObject(i).getString("msgtype"));
                    message.setReceiverUuid(messageArray.getJSONObject(i).getString("filepath"));

                    message.setSenderNickname(messageArray.getJSONObject(i).getString("clicktype"));

                    message.setSenderFaceUrl(messageArray.getJSONObject(i).getString("clickword"));

                    message.setContent(messageArray.getJSONObject(i).getString("srcpath"));

                    // The send state and uuid are the same for every message in one response; each
                    // message gets its own local conversation id.
                    message.setSendTime("001");
                    message.setConversationId(CommonUtils.generateRandomNumber());
                    message.setZdType(uuid);

                    messages.add(message);
                }
                // Put only after the whole loop finishes. A failure in any element leaves the map
                // without "array", and messages parsed before it are lost along with the local
                // list.
                result.put("array", messages);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends qid, aid and tuid with the usual three parameters. Returns the header fields plus the
     * top-level result string, for example {rstcode, rsttext, result=1} for a reply whose result
     * is "1".
     */
    public static HashMap<String, String> submitAnswer(String appId, String v, String uuid, String qid, String aid, String tuid) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("qid", qid);
        params.put("aid", aid);
        params.put("tuid", tuid);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.SUBMIT_ANSWER_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                result.put("result", jsonObject.getString("result"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * All eight arguments go out under the keys below. A null argument is stored in the HashMap as
     * a null value, and how it is sent depends on postSignedJson.
     */
    public static HashMap<String, String> sendMessage(String appId, String v, String uuid, String tuid, String content, String filepath, String msgType, String recTime) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        // 接收者UUID
        params.put("tuid", tuid);
        // 消息内容
        params.put("content", content);
        params.put("filepath", filepath);
        // 消息类型
        params.put("msgtype", msgType);
        // 消息接收时间
        params.put("rectime", recTime);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.SEND_MESSAGE_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                // The five top-level keys are read in this order and the first missing one stops
                // parsing. Example: if tipstype is absent, the map has result and alertmsg but not
                // tipstype, tipsmsg or clickword.
                result.put("result", jsonObject.getString("result"));
                result.put("alertmsg", jsonObject.getString("alertmsg"));
                result.put("tipstype", jsonObject.getString("tipstype"));
                result.put("tipsmsg", jsonObject.getString("tipsmsg"));
                result.put("clickword", jsonObject.getString("clickword"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * quickReplys is built before the request, but it reaches the caller only inside the map under
     * "array". On a null or empty reply it is dropped and null is returned.
     */
    public static HashMap<String, Object> getWords(String appId, String v, String uuid) {
        ArrayList<QuickReplyItem> quickReplys = new ArrayList<QuickReplyItem>();
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.WORDS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();
                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                JSONArray wordsArray = jsonObject.getJSONArray("words");
                // Each words element must hold id, content and type. Items are added in array
                // order, so the list matches the server's order, and an empty words array still
                // yields an empty list.
                for (int i = 0; i < wordsArray.length(); i++) {
                    QuickReplyItem item = new QuickReplyItem();

                    item.setId(wordsArray.getJSONObject(i).getString("id"));
                    item.setContent(wordsArray.getJSONObject(i).getString("content"));
                    item.setType(wordsArray.getJSONObject(i).getString("type"));

                    quickReplys.add(item);
                }
                result.put("array", quickReplys);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends type with the usual parameters and returns only the two header fields.
     */
    public static HashMap<String, String> updateType(String appId, String v, String uuid, String type) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("type", type);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.UPDATE_TYPE_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * harassFace, aStart and aEnd go out as harass_face, harass_agestart and harass_ageend. The
     * reply supplies only the two header fields.
     */
    public static HashMap<String, String> reportHarass(String appId, String v, String uuid, String harassFace, String aStart, String aEnd) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("harass_face", harassFace);
        params.put("harass_agestart", aStart);
        params.put("harass_ageend", aEnd);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.REPORT_HARASS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Posts the same three parameters to USERS_URL as getNearbyUsers. The parsed entries differ
     * only in the constant passed to setUserId, "3" here and "2" there, so that value is what
     * separates lists produced by the two methods.
     */
    public static HashMap<String, Object> getFavoriteUsers(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USERS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                ArrayList<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                // An empty users array gives an empty list under "array". A missing or non-array
                // users key leaves the map with only the header fields.
                JSONArray usersArray = jsonObject.getJSONArray("users");
                for (int i = 0; i < usersArray.length(); i++) {
                    // Each element wraps the profile in a nested user object. lasttime and
                    // unreadtotal sit on the outer element, beside user, which is why they are
                    // read from userObject below.
                    JSONObject userObject = usersArray.getJSONObject(i);
                    JSONObject user = userObject.getJSONObject("user");
                    UserInfo temp = new UserInfo();
                    // Values are copied into the setters exactly as paired here. Any element
                    // missing one of these keys throws, and the entries built so far never reach
                    // the map.
                    temp.setUnreadTotal(user.getString("age"));
                    temp.setLastTime(user.getString("city"));
                    temp.setVip(user.getString("degree"));
                    temp.setAge(user.getString("faceurl"));
                    temp.setHeight(user.getString("height"));
                    temp.setDegree(user.getString("house"));
                    temp.setProvince(user.getString("id"));
                    temp.setTime(user.getString("marry"));
                    temp.setCity(user.getString("nickname"));
                    // 此处是自定义字段(nickname)
                    temp.setCity(user.getString("nickname"));
                    temp.setMarry(user.getString("province"));
                    temp.setVipLevel(user.getString("vip"));
                    // 此处为自定义字段(lasttime)
                    temp.setHometown(userObject.getString("lasttime"));
                    temp.setCompany(userObject.getString("unreadtotal"));
                    temp.setNickname(user.getString("utype"));
                    // The constant "3" is set on every entry regardless of the reply contents.
                    temp.setUserId("3");
                    // uuid is the caller's own argument, so every entry in the list carries the
                    // same value.
                    temp.setType(uuid);

                    users.add(temp);
                }
                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends tuid and returns the header fields plus three top-level strings, tips, tips2 and
     * clicktype. A missing tips2 leaves tips in the map but not clicktype.
     */
    public static HashMap<String, String> getUserTags(String appId, String v, String uuid, String tuid) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("tuid", tuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USER_TAGS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                result.put("tips", jsonObject.getString("tips"));
                result.put("tips2", jsonObject.getString("tips2"));
                result.put("clicktype", jsonObject.getString("clicktype"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same request and per-element parsing as getFavoriteUsers. The only difference in the result
     * is the user id constant set below.
     */
    public static HashMap<String, Object> getNearbyUsers(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USERS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                ArrayList<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                JSONArray usersArray = jsonObject.getJSONArray("users");
                for (int i = 0; i < usersArray.length(); i++) {
                    JSONObject userObject = usersArray.getJSONObject(i);
                    JSONObject user = userObject.getJSONObject("user");
                    UserInfo temp = new UserInfo();
                    temp.setUnreadTotal(user.getString("age"));
                    temp.setLastTime(user.getString("city"));
                    temp.setVip(user.getString("degree"));
                    temp.setAge(user.getString("faceurl"));
                    temp.setHeight(user.getString("height"));
                    temp.setDegree(user.getString("house"));
                    temp.setProvince(user.getString("id"));
                    temp.setTime(user.getString("marry"));
                    temp.setCity(user.getString("nickname"));
                    // 此处是自定义字段(nickname)
                    temp.setCity(user.getString("nickname"));
                    temp.setMarry(user.getString("province"));
                    temp.setVipLevel(user.getString("vip"));
                    // 此处为自定义字段(lasttime)
                    temp.setHometown(userObject.getString("lasttime"));
                    temp.setCompany(userObject.getString("unreadtotal"));
                    temp.setNickname(user.getString("utype"));
                    // "2" is the constant that marks entries produced by this method.
                    temp.setUserId("2");
                    temp.setType(uuid);

                    users.add(temp);
                }
                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike the other user lists, each users element is the flat profile with no nested user
     * object. No lasttime, unreadtotal, utype, user id or uuid is set, so those UserInfo fields
     * keep whatever defaults UserInfo gives them.
     */
    public static HashMap<String, Object> getUsersByType(String appId, String v, String uuid, String type) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("type", type);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USERS_BY_TYPE_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                ArrayList<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                JSONArray usersArray = jsonObject.getJSONArray("users");
                // getJSONObject(i) is called again for each field and returns the same element
                // each time. A missing key in any element stops the loop and leaves out "array".
                for (int i = 0; i < usersArray.length(); i++) {
                    UserInfo temp = new UserInfo();
                    temp.setUnreadTotal(usersArray.getJSONObject(i).getString("age"));
                    temp.setLastTime(usersArray.getJSONObject(i).getString("city"));
                    temp.setVip(usersArray.getJSONObject(i).getString("degree"));
                    temp.setAge(usersArray.getJSONObject(i).getString("faceurl"));
                    temp.setHeight(usersArray.getJSONObject(i).getString("height"));
                    temp.setDegree(usersArray.getJSONObject(i).getString("house"));
                    temp.setProvince(usersArray.getJSONObject(i).getString("id"));
                    temp.setTime(usersArray.getJSONObject(i).getString("marry"));
                    temp.setCity(usersArray.getJSONObject(i).getString("nickname"));
                    // 此处是自定义字段(nickname)
                    temp.setCity(usersArray.getJSONObject(i).getString("nickname"));
                    temp.setMarry(usersArray.getJSONObject(i).getString("province"));
                    temp.setVipLevel(usersArray.getJSONObject(i).getString("vip"));

                    users.add(temp);
                }
                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the header fields plus a "bean" HdDetailBean built from two places: faceurl and id
     * from the nested user object, and question with exactly three options from the top level.
     */
    public static HashMap<String, Object> getQuestion(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.QUESTION_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();
                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                // getJSONObject throws if user is missing, so in that case the map holds only
                // rstcode and rsttext.
                JSONObject userSimple = jsonObject.getJSONObject("user");

                HdDetailBean hdDetail = new HdDetailBean();
                hdDetail.setFaceUrl(userSimple.getString("faceurl"));
                hdDetail.setId(userSimple.getString("id"));

                hdDetail.setQuestion(jsonObject.getString("question"));
                hdDetail.setOption1(jsonObject.getString("option1"));
                hdDetail.setOption2(jsonObject.getString("option2"));
                hdDetail.setOption3(jsonObject.getString("option3"));

                // Put only after every field has been read, so the map either has a complete bean
                // or none at all.
                result.put("bean", hdDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends date under the key time to the same USERS_URL used by the favorite and nearby lists.
     * The reply's top-level reqtime is put in the map and also copied into every entry.
     */
    public static HashMap<String, Object> getUsersSince(String appId, String v, String uuid, String date) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("time", date);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USERS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                ArrayList<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                // Read before users, so reqtime is present even when the users array or one of its
                // elements fails to parse.
                result.put("reqtime", jsonObject.getString("reqtime"));

                JSONArray usersArray = jsonObject.getJSONArray("users");
                for (int i = 0; i < usersArray.length(); i++) {
                    JSONObject userObject = usersArray.getJSONObject(i);
                    JSONObject user = userObject.getJSONObject("user");
                    UserInfo temp = new UserInfo();
                    temp.setUnreadTotal(user.getString("age"));
                    temp.setLastTime(user.getString("city"));
                    temp.setVip(user.getString("degree"));
                    temp.setAge(user.getString("faceurl"));
                    temp.setHeight(user.getString("height"));
                    temp.setDegree(user.getString("house"));
                    temp.setProvince(user.getString("id"));
                    temp.setTime(user.getString("marry"));
                    temp.setCity(user.getString("nickname"));
                    // Unlike the favorite and nearby lists, setCity is called once here. The user
                    // id comes from each element's linktype rather than a constant.
                    temp.setMarry(user.getString("province"));
                    temp.setVipLevel(user.getString("vip"));
                    // 此处为自定义字段(lasttime)
                    temp.setHometown(userObject.getString("lasttime"));
                    temp.setCompany(userObject.getString("unreadtotal"));
                    temp.setNickname(user.getString("utype"));
                    // 此处为自定义字段(linktype)
                    temp.setUserId(userObject.getString("linktype"));
                    // 此处为自定义字段(reqtime)
                    temp.setBirthday(jsonObject.getString("reqtime"));
                    temp.setType(uuid);

                    users.add(temp);
                }
                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads three top-level strings into one RecordInfo and stores it as "bean". A missing key
     * leaves only the header fields in the map.
     */
    public static HashMap<String, Object> getFaceInfo(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.FACE_INFO_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();
                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                RecordInfo temp = new RecordInfo();
                // 此处为自定义字段(id->face)
                temp.setRecordId(jsonObject.getString("face"));
                // 此处为自定义字段(title->agestart)
                temp.setRecordTitle(jsonObject.getString("agestart"));
                // 此处为自定义字段(date->ageend)
                temp.setRecordDate(jsonObject.getString("ageend"));
                // Put after all three reads succeed, so a partial RecordInfo never reaches the
                // caller.
                result.put("bean", temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends tuid and reads the status fields before the msg header. If any of isvip,
     * complete_face, complete_base, coin, ischat or allow is missing, the map also lacks rstcode
     * and rsttext.
     */
    public static HashMap<String, Object> getUserStatus(String appId, String v, String uuid, String tuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("tuid", tuid);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USER_STATUS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();
                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // Result keys differ from the JSON for three values: isvip becomes status,
                // complete_face becomes face and complete_base becomes base. coin, ischat and
                // allow keep their names.
                result.put("status", jsonObject.getString("isvip"));
                result.put("face", jsonObject.getString("complete_face"));
                result.put("base", jsonObject.getString("complete_base"));
                result.put("coin", jsonObject.getString("coin"));
                result.put("ischat", jsonObject.getString("ischat"));
                result.put("allow", jsonObject.getString("allow"));

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                // fails with JSONException when "msgs" is missing
                jsonObject.getJSONArray("msgs");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Parses the nested user and outer element layout like the favorite list, but sets no user id.
     * It also reads a top-level isvip flag.
     */
    public static HashMap<String, Object> getVipUsers(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.VIP_USERS_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                List<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                JSONArray usersArray = jsonObject.getJSONArray("users");
                for (int i = 0; i < usersArray.length(); i++) {
                    JSONObject userObject = usersArray.getJSONObject(i);
                    JSONObject user = userObject.getJSONObject("user");
                    UserInfo temp = new UserInfo();
                    temp.setUnreadTotal(user.getString("age"));
                    temp.setLastTime(user.getString("city"));
                    temp.setVip(user.getString("degree"));
                    temp.setAge(user.getString("faceurl"));
                    temp.setHeight(user.getString("height"));
                    temp.setDegree(user.getString("house"));
                    temp.setProvince(user.getString("id"));
                    temp.setTime(user.getString("marry"));
                    temp.setCity(user.getString("nickname"));
                    temp.setMarry(user.getString("province"));
                    temp.setVipLevel(user.getString("vip"));
                    temp.setNickname(user.getString("utype"));
                    // 此处为自定义字段(lasttime)
                    temp.setHometown(userObject.getString("lasttime"));
                    temp.setCompany(userObject.getString("unreadtotal"));
                    temp.setType(uuid);

                    users.add(temp);
                }
                // isvip is read only after the loop. A failure in any element leaves out both
                // isvip and "array", while an empty users array still yields both.
                result.put("isvip", jsonObject.getString("isvip"));

                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Sends tuid with the usual parameters and returns only the two header fields.
     */
    public static HashMap<String, String> followUser(String appId, String v, String uuid, String tuid) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("tuid", tuid);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.FOLLOW_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same per-element parsing as getVipUsers but against USERS_BY_UTYPE_URL and without the
     * top-level isvip entry.
     */
    public static HashMap<String, Object> getUsersByUtype(String appId, String v, String uuid) {
        HashMap<String, Object> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.USERS_BY_UTYPE_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, Object>();

                List<UserInfo> users = new ArrayList<UserInfo>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

                JSONArray usersArray = jsonObject.getJSONArray("users");
                for (int i = 0; i < usersArray.length(); i++) {
                    JSONObject userObject = usersArray.getJSONObject(i);
                    JSONObject user = userObject.getJSONObject("user");
                    UserInfo temp = new UserInfo();
                    temp.setUnreadTotal(user.getString("age"));
                    temp.setLastTime(user.getString("city"));
                    temp.setVip(user.getString("degree"));
                    temp.setAge(user.getString("faceurl"));
                    temp.setHeight(user.getString("height"));
                    temp.setDegree(user.getString("house"));
                    temp.setProvince(user.getString("id"));
                    temp.setTime(user.getString("marry"));
                    temp.setCity(user.getString("nickname"));
                    temp.setMarry(user.getString("province"));
                    temp.setVipLevel(user.getString("vip"));
                    temp.setNickname(user.getString("utype"));
                    // 此处为自定义字段(lasttime)
                    temp.setHometown(userObject.getString("lasttime"));
                    temp.setCompany(userObject.getString("unreadtotal"));
                    temp.setType(uuid);

                    users.add(temp);
                }
                result.put("array", users);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Takes tuid before uuid, the reverse of followUser's order. Both are strings, so swapped
     * arguments at a call site still compile and go out under the swapped keys.
     */
    public static HashMap<String, String> unfollowUser(String appId, String v, String tuid, String uuid) {
        HashMap<String, String> result = null;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("uuid", uuid);
        params.put("v", v);
        params.put("tuid", tuid);
        String requestSignedJsonResult = HttpUtils.postSignedJson(ServerConfig.UNFOLLOW_URL, params);
        if (!TextUtils.isEmpty(requestSignedJsonResult) &&
                !requestSignedJsonResult.equals("null")) {
            try {
                result = new HashMap<String, String>();

                JSONObject jsonObject = new JSONObject(requestSignedJsonResult);

                // 头部信息
                JSONObject headerObject = jsonObject.getJSONObject("msg");

                // Only the header fields are returned. Whether the unfollow took effect is read
                // from rstcode by the caller.
                result.put("rstcode", headerObject.getString("rstcode"));
                result.put("rsttext", headerObject.getString("rsttext"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
