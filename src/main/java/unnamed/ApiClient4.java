/*
 * Each server call the app makes is wrapped as one static method. The method turns plain arguments
 * into a request map, posts it, and flattens the JSON reply into a HashMap for the caller. Every
 * method puts the same three keys, appid, uuid and v, then its own fields, sends them through
 * HttpUtils with a ServerConfig endpoint, and reads the reply's msg object into rstcode and
 * rsttext before copying any further fields or arrays. No field is shared between calls and no
 * call order is required; each method builds fresh maps. A null return means the reply text was
 * empty or the literal text null, while a map lacking expected keys means parsing stopped at a
 * JSONException, which is only printed.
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
 * 所有请求入口
 *
 */
public class ApiClient4 {
	

	/**
	 * Asks VIP_STATUS about the account and returns at most three keys. The reply's top-level
	 * isVIP field is stored under vip, so callers read map.get("vip") and not the server's name
	 * for it.
	 */
	public static HashMap<String, String> fetchVipStatus(String appkey, String vcode,String uuid){
		// Stays null unless a usable reply arrives, so every caller must null-check before reading
		// any key.
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		// Only the returned text is examined here; an empty string and the four-character text
		// null are both treated as no reply and leave map null.
		String json = HttpUtils.postSignedJson(ServerConfig.VIP_STATUS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				// The map is created before parsing starts. If new JSONObject or any getString
				// throws, the caller still gets a non-null map holding only the keys put before
				// the failure: an empty map when the body is not JSON, or rstcode and rsttext
				// alone when isVIP is missing.
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				// The status pair always sits inside a nested msg object; getJSONObject throws
				// when msg is absent or is not an object, which leaves the map empty.
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("vip", jsonObject.getString("isVIP"));
			} catch (JSONException e) {
				// The exception is printed and swallowed, and no error flag is added to the map,
				// so missing keys are the only sign of a parse failure.
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Fetches one page of photos. It posts the page number as p and returns status, the paging
	 * values p and m from the reply's page object, the myvip flag renamed to vip, and a list of
	 * PhotoItem under array.
	 */
	public static HashMap<String, Object> getPhotoPage(String appkey, String vcode,String uuid,
			int pageIndex) {
		HashMap<String, Object> map = null;
		// The list exists before the request but is put into the map only after every photo has
		// parsed, so one bad element means array is never stored, while keys put earlier remain.
		ArrayList<PhotoItem> array = new ArrayList<PhotoItem>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		// String concatenation turns the int into decimal text, so pageIndex 3 is sent as "3"; no
		// range check is made, and -1 would be sent as "-1".
		input.put("p", pageIndex + "");
		String json = HttpUtils.postSignedJson(ServerConfig.PHOTO_PAGE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// page is required: getJSONObject throws when it is missing, so parsing ends with
				// only rstcode and rsttext in the map.
				JSONObject pipo = jsonObject.getJSONObject("page");
				map.put("p", pipo.getString("p"));
				map.put("m", pipo.getString("m"));
				// The VIP flag here comes from myvip, while fetchVipStatus reads isVIP; both end
				// up under the map key vip.
				map.put("vip", jsonObject.getString("myvip"));
				// An empty photos array yields an empty list under array rather than a missing
				// key.
				JSONArray projectsArray = jsonObject.getJSONArray("photos");
				// Each element must be an object carrying every key read below. getString throws
				// on the first absent key, and the list built so far is dropped.
				for (int i = 0; i < projectsArray.length(); i++) {
					PhotoItem item = new PhotoItem();
					item.setBpUrl(projectsArray.getJSONObject(i).getString("bpurl"));
					item.setSpUrl(projectsArray.getJSONObject(i).getString("spurl"));
					item.setUuid(projectsArray.getJSONObject(i).getString("uuid"));
					item.setClickType(projectsArray.getJSONObject(i).getString("clicktype"));
					item.setClickWord(projectsArray.getJSONObject(i).getString("clickword"));
					item.setPCount(projectsArray.getJSONObject(i).getString("pcount"));
					item.setPPrice(projectsArray.getJSONObject(i).getString("pprice"));
					item.setSpUrl(projectsArray.getJSONObject(i).getString("spurl"));
					item.setPType(projectsArray.getJSONObject(i).getString("ptype"));
					item.setId(projectsArray.getJSONObject(i).getString("id"));
					item.setIsPay(projectsArray.getJSONObject(i).getString("ispay"));
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends an image that the caller has already encoded as Base64 text, under filebase64, to
	 * UPLOAD_BASE64_IMAGE. It returns status plus the url field of the reply. The string is put
	 * into the request as given; no encoding happens here.
	 */
	public static HashMap<String, String> uploadBase64Image(String appkey, String vcode, String uuid,String file) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("filebase64", file);
		String json = HttpUtils.postSignedJson(ServerConfig.UPLOAD_BASE64_IMAGE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// url is read from the top level of the reply, beside msg, not from inside it; if
				// it is absent, the map holds only the status pair.
				map.put("url", jsonObject.getString("url"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Posts the old and new password under oldpwd and newpwd. Only rstcode and rsttext come back,
	 * so success must be judged from those codes. No check is made on the values, and a null
	 * argument is stored in the request map as a null value.
	 */
	public static HashMap<String, String> changePassword(String appkey, String vcode,String uuid, String oldpwd,String newpwd) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("oldpwd", oldpwd);
		input.put("newpwd", newpwd);
		String json = HttpUtils.postSignedJson(ServerConfig.CHANGE_PASSWORD, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends oldphone, newphone and authcode together in one request. The map holds only the status
	 * pair, so any later step must rely on rstcode to know whether the change took effect.
	 */
	public static HashMap<String, String> changePhone(String appkey, String vcode, String uuid,String oldphone,String newphone,String authcode) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("oldphone", oldphone);
		input.put("newphone", newphone);
		input.put("authcode", authcode);
		String json = HttpUtils.postSignedJson(ServerConfig.CHANGE_PHONE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends a real name, the card text and two photo strings in one request. photo1 and photo2 are
	 * passed through as plain strings, so any upload they refer to must happen before this call.
	 */
	public static HashMap<String, String> submitRealName(String appkey, String vcode,String uuid, String realname,String card,String photo1,String photo2) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("realname", realname);
		input.put("card", card);
		input.put("photo1", photo1);
		input.put("photo2", photo2);
		String json = HttpUtils.postSignedJson(ServerConfig.SUBMIT_REAL_NAME, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Posts seven filter values, all as strings, to USER_FILTER. No ordering check is made between
	 * the start and end pairs: c_age_start "30" with c_age_end "25" is sent as is. Only rstcode
	 * and rsttext are copied from the reply; any other fields in it are ignored.
	 */
	public static HashMap<String, String> searchUsersByFilter(String appkey, String vcode, String uuid,String c_provinceid,String c_age_start,String c_age_end,String c_height_start,String c_height_end,String c_money_start,String c_degree) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("c_provinceid", c_provinceid);
		input.put("c_age_start", c_age_start);
		input.put("c_age_end", c_age_end);
		input.put("c_height_start", c_height_start);
		input.put("c_height_end", c_height_end);
		input.put("c_money_start", c_money_start);
		input.put("c_degree", c_degree);
		String json = HttpUtils.postSignedJson(ServerConfig.USER_FILTER, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Posts ten filter values to SEARCH_USERS_EXTENDED. Beside the keys of searchUsersByFilter it
	 * adds c_cityid, c_marry and c_house, and it sends a single c_money where that method sends
	 * c_money_start. As there, only the status pair is read back.
	 */
	public static HashMap<String, String> searchUsersByExtendedFilter(String appkey, String vcode, String uuid,String c_provinceid,String c_cityid,String c_age_start,String c_age_end,String c_marry,String c_height_start,String c_height_end,String c_money,String c_house,String c_degree) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("c_provinceid", c_provinceid);
		input.put("c_cityid", c_cityid);
		input.put("c_age_start", c_age_start);
		input.put("c_age_end", c_age_end);
		input.put("c_marry", c_marry);
		input.put("c_height_start", c_height_start);
		input.put("c_height_end", c_height_end);
		input.put("c_money", c_money);
		input.put("c_house", c_house);
		input.put("c_degree", c_degree);
		String json = HttpUtils.postSignedJson(ServerConfig.SEARCH_USERS_EXTENDED, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends three question and answer pairs plus identity details. uuid is the last parameter
	 * here, while most methods take it right after vcode, so positional callers must follow this
	 * order or the account id lands in another field.
	 */
	public static HashMap<String, String> setSecurityQuestions(String appkey, String vcode,String q1,String a1,String q2,String a2,String q3,
																String a3,String surname,String birthprovince,String birthcity,String liveprovince,String livecity,
																String company,String work,String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("q1", q1);
		input.put("a1", a1);
		input.put("q2", q2);
		input.put("a2", a2);
		input.put("q3", q3);
		input.put("a3", a3);
		input.put("surname", surname);
		input.put("birthprovince", birthprovince);
		input.put("birthcity", birthcity);
		input.put("liveprovince", liveprovince);
		input.put("livecity", livecity);
		input.put("company", company);
		input.put("work", work);
		String json = HttpUtils.postSignedJson(ServerConfig.SECURITY_QUESTIONS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends the whole profile: 35 fields beyond appid, uuid and v. Each parameter goes under a key
	 * spelled like its name, with appkey going to appid and vcode to v. The method reads back
	 * coin, alertmsg and infopercent besides the status pair.
	 */
	public static HashMap<String, String> updateProfile(String appkey, String vcode, String uuid,String provinceid,
														String cityid,String birthday,String nickname,
														String marry,String height,String weight,
														String money,String house,String degree,
														String animal,String blood,String constellation,
														String nation,String baby,String stay,
														String love,String sex,String work,
														String intro,String interest,String disposition,
														String body,String isomerism,String lovenum,
														String contact,String type,String link_phone,
														String link_weixin,String link_qq,String link_momo,
														String link_email,String showtype,String car,
														String addressinfo) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("provinceid", provinceid);
		input.put("cityid", cityid);
		input.put("birthday", birthday);
		input.put("nickname", nickname);
		input.put("marry", marry);
		input.put("height", height);
		input.put("weight", weight);
		input.put("money", money);
		input.put("house", house);
		input.put("degree", degree);
		input.put("animal", animal);
		input.put("blood", blood);
		input.put("constellation", constellation);
		input.put("nation", nation);
		input.put("baby", baby);
		input.put("stay", stay);
		input.put("love", love);
		input.put("sex", sex);
		input.put("work", work);
		input.put("intro", intro);
		input.put("interest", interest);
		input.put("disposition", disposition);
		input.put("body", body);
		input.put("isomerism", isomerism);
		input.put("lovenum", lovenum);
		input.put("contact", contact);
		input.put("type", type);
		input.put("link_phone", link_phone);
		input.put("link_weixin", link_weixin);
		input.put("link_qq", link_qq);
		input.put("link_momo", link_momo);
		input.put("link_email", link_email);
		input.put("showtype", showtype);
		input.put("car", car);
		input.put("addressinfo", addressinfo);
		// The endpoint constant here is USER_FILTER, the same one searchUsersByFilter posts to.
		String json = HttpUtils.postSignedJson(ServerConfig.USER_FILTER, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// coin, alertmsg and infopercent are read in this order, so a reply without coin
				// stores none of the three, and one without infopercent stores the first two.
				map.put("coin", jsonObject.getString("coin"));
				map.put("alertmsg", jsonObject.getString("alertmsg"));
				map.put("infopercent", jsonObject.getString("infopercent"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Posts a JSONArray of photos under photos. The input map is typed HashMap<String, Object> so
	 * it can hold the array object itself, which is why this call uses postJsonObjects rather than
	 * postSignedJson. Only the status pair is returned.
	 */
	public static HashMap<String, String> uploadPhotoList(String appkey, String vcode, String uuid,JSONArray array) {
		HashMap<String, String> map = null;
		HashMap<String, Object> input = new HashMap<String, Object>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("photos", array);
		String json = HttpUtils.postJsonObjects(ServerConfig.UPLOAD_PHOTO_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Reads a short profile into an Order bean stored under bean. age, faceurl, name, star and
	 * uuid all come from the top level of the reply, so the bean's uuid is the one the server
	 * returns, not the argument.
	 */
	public static HashMap<String, Object> getUserBrief(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.USER_BRIEF, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				
				// The bean is put into the map only after all five getString calls succeed; a
				// missing field leaves bean absent but keeps the status pair.
				Order item = new Order();
				item.setAge(jsonObject.getString("age"));
				item.setFaceUrl(jsonObject.getString("faceurl"));
				item.setName(jsonObject.getString("name"));
				item.setStar(jsonObject.getString("star"));
				item.setUuid(jsonObject.getString("uuid"));
				map.put("bean", item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * tuids travels as one string, and this method neither splits nor formats it, so combining
	 * several ids into it is up to the caller.
	 */
	public static HashMap<String, String> blockUsers(String appkey, String vcode, String uuid,String tuids) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("tuids", tuids);
		String json = HttpUtils.postSignedJson(ServerConfig.BLOCK_USERS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Follows the same pattern as changePhone without oldphone: only newphone and authcode go out
	 * beside the common keys, and only the status pair comes back.
	 */
	public static HashMap<String, String> bindPhone(String appkey, String vcode, String uuid,String newphone,String authcode) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("newphone", newphone);
		input.put("authcode", authcode);
		String json = HttpUtils.postSignedJson(ServerConfig.BIND_PHONE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Sends gift giftid to user tuid, with the c argument under key c. It returns status plus
	 * resultmsg from the reply's top level. The map is Object-typed even though every value put
	 * into it is a String.
	 */
	public static HashMap<String, Object> sendGift(String appkey, String vcode, String uuid,String tuid,String giftid,String c) {
		HashMap<String, Object> map = null;
		ArrayList<String> array = new ArrayList<String>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("tuid", tuid);
		input.put("giftid", giftid);
		input.put("c", c);
		String json = HttpUtils.postSignedJson(ServerConfig.SEND_GIFT, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// resultmsg is required; when the reply lacks it, the map keeps rstcode and
				// rsttext only.
				map.put("resultmsg", jsonObject.getString("resultmsg"));
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends only four profile fields, interest, disposition, body and isomerism, to
	 * UPDATE_INTERESTS. updateProfile sends the same four keys as part of its larger request.
	 */
	public static HashMap<String, String> updateInterests(String appkey, String vcode, String uuid,String interest,String disposition, String body, String isomerism) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("interest", interest);
		input.put("disposition", disposition);
		input.put("body", body);
		input.put("isomerism", isomerism);
		String json = HttpUtils.postSignedJson(ServerConfig.UPDATE_INTERESTS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Uses the same request shape as uploadPhotoList, a JSONArray under photos sent through
	 * postJsonObjects, but goes to DELETE_PHOTOS. The contents of the array are set by the caller
	 * and are not checked here.
	 */
	public static HashMap<String, String> deletePhotos(String appkey, String vcode, String uuid,JSONArray array) {
		HashMap<String, String> map = null;
		HashMap<String, Object> input = new HashMap<String, Object>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("photos", array);
		String json = HttpUtils.postJsonObjects(ServerConfig.DELETE_PHOTOS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	/**
	 * Reads two top-level strings into a LocationInfo stored under bean. desc goes through
	 * setLongitude and gto through setLatitude, so callers get desc back from the longitude getter
	 * and gto from the latitude getter.
	 */
	public static HashMap<String, Object> getGreetingInfo(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.GREETING_INFO, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				LocationInfo item = new LocationInfo();
				item.setLongitude(jsonObject.getString("desc"));
				item.setLatitude(jsonObject.getString("gto"));
				map.put("bean", item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	
	/**
	 * Fetches the users named in tuids and returns them as ContactRecord objects under array, in
	 * the order of the reply's users array. An empty users array gives an empty list; a user
	 * missing any key read below aborts the whole list.
	 */
	public static HashMap<String, Object> getUsersByIds(String appkey, String vcode, String uuid,String tuids) {
		HashMap<String, Object> map = null;
		ArrayList<ContactRecord> array = new ArrayList<ContactRecord>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("tuids", tuids);
		String json = HttpUtils.postSignedJson(ServerConfig.USERS_BY_IDS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				JSONArray projectsArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < projectsArray.length(); i++) {
					// Each JSON key is copied into a setter with a different name: age to company,
					// city to city, degree to groupId, faceurl to email, height to jobTitle, house
					// to avatar, id to name, marry to notes, nickname to phone, province to
					// province and vip to address. Reading a record back therefore needs this
					// mapping; getRecommendUsers uses the same one.
					ContactRecord item = new ContactRecord();
					item.setCompany(projectsArray.getJSONObject(i).getString("age"));
					item.setCity(projectsArray.getJSONObject(i).getString("city"));
					item.setGroupId(projectsArray.getJSONObject(i).getString("degree"));
					item.setEmail(projectsArray.getJSONObject(i).getString("faceurl"));
					item.setJobTitle(projectsArray.getJSONObject(i).getString("height"));
					item.setAvatar(projectsArray.getJSONObject(i).getString("house"));
					item.setName(projectsArray.getJSONObject(i).getString("id"));
					item.setNotes(projectsArray.getJSONObject(i).getString("marry"));
					item.setPhone(projectsArray.getJSONObject(i).getString("nickname"));
					item.setProvince(projectsArray.getJSONObject(i).getString("province"));
					item.setAddress(projectsArray.getJSONObject(i).getString("vip"));
					item.setCompany(projectsArray.getJSONObject(i).getString("age"));
		
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	/**
	 * Posts oldemail and newemail; only the status pair is returned. bindEmail is the variant that
	 * sends newemail alone.
	 */
	public static HashMap<String, String> changeEmail(String appkey, String vcode, String uuid,String oldemail,String newemail) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("oldemail", oldemail);
		input.put("newemail", newemail);
		String json = HttpUtils.postSignedJson(ServerConfig.CHANGE_EMAIL, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends the greeting fields hiword, hitype and hifile. getHiSettings reads the same three key
	 * names back from its own reply.
	 */
	public static HashMap<String, String> setGreeting(String appkey, String vcode, String uuid,String hiword,String hitype,String hifile) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("hiword", hiword);
		input.put("hitype", hitype);
		input.put("hifile", hifile);
		String json = HttpUtils.postSignedJson(ServerConfig.SET_GREETING, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	
	/**
	 * Sends user tuid with a reason, free text content and a mobile number. Every value is passed
	 * as given, and only the status pair is read from the reply.
	 */
	public static HashMap<String, String> reportUser(String appkey, String vcode, String uuid,String tuid,String reason,String content,String mobile) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("tuid", tuid);
		input.put("reason", reason);
		input.put("content", content);
		input.put("mobile", mobile);
		String json = HttpUtils.postSignedJson(ServerConfig.REPORT_USER, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Posts a JSONArray under files through postJsonObjects and returns, under array, the url
	 * strings from the reply's urls array in reply order.
	 */
	public static HashMap<String, Object> uploadFiles(String appkey, String vcode, String uuid,JSONArray array) {
		HashMap<String, Object> map = null;
		ArrayList<String> array2 = new ArrayList<String>();
		HashMap<String, Object> input = new HashMap<String, Object>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("files", array);
		String json = HttpUtils.postJsonObjects(ServerConfig.UPLOAD_FILES, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// Each element of urls must be an object holding url. A bare string element makes
				// getJSONObject throw, so array is never stored, though the status pair is.
				JSONArray projectsArray = jsonObject.getJSONArray("urls");
				for (int i = 0; i < projectsArray.length(); i++) {
					String item  = projectsArray.getJSONObject(i).getString("url");
					array2.add(item);
				}
				map.put("array", array2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	/**
	 * Returns the reply's desc text and a list of MediaRecord under array, one per element of
	 * users.
	 */
	public static HashMap<String, Object> getFollowList(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<MediaRecord> array = new ArrayList<MediaRecord>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.FOLLOW_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// desc is read before the users array, so a reply without desc keeps only the
				// status pair even when users is present.
				map.put("desc", jsonObject.getString("desc"));

				JSONArray projectsArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < projectsArray.length(); i++) {
					MediaRecord item = new MediaRecord();
					// The mapping is id to mediaId, faceurl to artist, nickname to title, height
					// to mimeType and age to size; callers read the user fields back through those
					// getters.
					item.setMediaId(projectsArray.getJSONObject(i).getString("id"));
					item.setArtist(projectsArray.getJSONObject(i).getString("faceurl"));
					item.setTitle(projectsArray.getJSONObject(i).getString("nickname"));
					item.setMimeType(projectsArray.getJSONObject(i).getString("height"));
					item.setSize(projectsArray.getJSONObject(i).getString("age"));
				
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Sends faceurl as given and returns status, the reply's faceurl renamed to url, and alertmsg.
	 * Both top-level fields are required, and faceurl is read first.
	 */
	public static HashMap<String, String> uploadFace(String appkey, String vcode, String uuid,String faceurl) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("faceurl", faceurl);
		String json = HttpUtils.postSignedJson(ServerConfig.UPLOAD_FACE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("url", jsonObject.getString("faceurl"));
				map.put("alertmsg", jsonObject.getString("alertmsg"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Posts free text content and a contact string. Neither is checked here, and only the status
	 * pair comes back.
	 */
	public static HashMap<String, String> submitFeedback(String appkey, String vcode, String uuid,String content,String contact) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("content", content);
		input.put("contact", contact);
		String json = HttpUtils.postSignedJson(ServerConfig.SUBMIT_FEEDBACK, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Orders num units of productid with a contact string and returns the reply's total under
	 * total. num is sent as text, so the caller formats it, for example "2".
	 */
	public static HashMap<String, Object> buyProduct(String appkey, String vcode, String uuid,String productid,String num,String contact) {
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("productid", productid);
		input.put("num", num);
		input.put("contact", contact);
		// v is put last here, but a HashMap keeps no insertion order, so the position of this put
		// has no effect on the request map.
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.BUY_PRODUCT, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("total", jsonObject.getString("total"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns the content strings of the reply's infos array under array. Each element must be an
	 * object with a content field, and strings keep the reply's order.
	 */
	public static HashMap<String, Object> getContentList(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<String> array = new ArrayList<String>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.CONTENT_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				JSONArray projectsArray = jsonObject.getJSONArray("infos");
				for (int i = 0; i < projectsArray.length(); i++) {
					String item  = projectsArray.getJSONObject(i).getString("content");
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends newemail alone, with no old address, and returns only the status pair.
	 */
	public static HashMap<String, String> bindEmail(String appkey, String vcode, String uuid, String newemail) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("newemail", newemail);
		String json = HttpUtils.postSignedJson(ServerConfig.BIND_EMAIL, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Takes no target ids. It returns the reply's users as ContactRecord objects under array, with
	 * the same key-to-setter mapping as getUsersByIds, for example id stored through setName and
	 * nickname through setPhone.
	 */
	public static HashMap<String, Object> getRecommendUsers(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<ContactRecord> array = new ArrayList<ContactRecord>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.RECOMMEND_USERS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				JSONArray projectsArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < projectsArray.length(); i++) {
					ContactRecord item = new ContactRecord();
					item.setCompany(projectsArray.getJSONObject(i).getString("age"));
					item.setCity(projectsArray.getJSONObject(i).getString("city"));
					item.setGroupId(projectsArray.getJSONObject(i).getString("degree"));
					item.setEmail(projectsArray.getJSONObject(i).getString("faceurl"));
					item.setJobTitle(projectsArray.getJSONObject(i).getString("height"));
					item.setAvatar(projectsArray.getJSONObject(i).getString("house"));
					item.setName(projectsArray.getJSONObject(i).getString("id"));
					item.setNotes(projectsArray.getJSONObject(i).getString("marry"));
					item.setPhone(projectsArray.getJSONObject(i).getString("nickname"));
					item.setProvince(projectsArray.getJSONObject(i).getString("province"));
					item.setAddress(projectsArray.getJSONObject(i).getString("vip"));
					item.setCompany(projectsArray.getJSONObject(i).getString("age"));
					
					
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	
	/**
	 * Passes from through to VIP_PRODUCTS and returns four top-level strings plus the vips list as
	 * Address objects under array.
	 */
	public static HashMap<String, Object> getVipProducts(String appkey, String vcode, String uuid,String from  ) {
		HashMap<String, Object> map = null;
		ArrayList<Address> array = new ArrayList<Address>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("from", from);
		String json = HttpUtils.postSignedJson(ServerConfig.VIP_PRODUCTS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("viphead", jsonObject.getString("viphead"));
				map.put("vipfoot", jsonObject.getString("vipfoot"));
				// JSON keys are case sensitive, so the isvip read here and the isVIP read in
				// fetchVipStatus are different fields; a reply using the other spelling throws and
				// stops parsing before vipleft.
				map.put("isvip", jsonObject.getString("isvip"));
				map.put("vipleft", jsonObject.getString("vipleft"));
				JSONArray projectsArray = jsonObject.getJSONArray("vips");
				for (int i = 0; i < projectsArray.length(); i++) {
					Address address = new Address();
					// Each vips element must carry icon, money, showcolour, showmsg, vipmonth and
					// describe; the setters keep the same meaning as their keys apart from casing.
					address.setIcon(projectsArray.getJSONObject(i).getString("icon"));
					address.setMoney(projectsArray.getJSONObject(i).getString("money"));
					address.setShowColour(projectsArray.getJSONObject(i).getString("showcolour"));
					address.setShowMsg(projectsArray.getJSONObject(i).getString("showmsg"));
					address.setVipMonth(projectsArray.getJSONObject(i).getString("vipmonth"));
					address.setDescribe(projectsArray.getJSONObject(i).getString("describe"));
					
					array.add(address);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Reads account contact and verification fields into a MessageInfo stored under bean. email
	 * goes to receiver, emailCertifyflag to sendTime, nameCertifyflag to messageType, phone to
	 * content and phoneCertifyflag to sender. Callers read each field back through the getter of
	 * that setter.
	 */
	public static HashMap<String, Object> getAccountInfo(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.ACCOUNT_INFO, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				MessageInfo item = new MessageInfo();
				item.setReceiver(jsonObject.getString("email"));
				item.setSendTime(jsonObject.getString("emailCertifyflag"));
				item.setMessageType(jsonObject.getString("nameCertifyflag"));
				item.setContent(jsonObject.getString("phone"));
				item.setSender(jsonObject.getString("phoneCertifyflag"));
				map.put("bean", item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	
	/**
	 * Returns head, foot and the vips list as PowerRecord objects under array. Each of the 13 keys
	 * per element maps to the setter of the same name in camel case, for example
	 * recommendmarketmoney to setRecommendMarketMoney.
	 */
	public static HashMap<String, Object> getVipPackages(String appkey, String vcode, String uuid, String from) {
		HashMap<String, Object> map = null;
		ArrayList<PowerRecord> array = new ArrayList<PowerRecord>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("from", from);
		String json = HttpUtils.postSignedJson(ServerConfig.VIP_PACKAGES, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("head", jsonObject.getString("head"));
				map.put("foot", jsonObject.getString("foot"));
				JSONArray projectsArray = jsonObject.getJSONArray("vips");
				for (int i = 0; i < projectsArray.length(); i++) {
					PowerRecord item = new PowerRecord();
					item.setBillMsg(projectsArray.getJSONObject(i).getString("billmsg"));
					item.setDiscountMsg(projectsArray.getJSONObject(i).getString("discountmsg"));
					item.setMoney(projectsArray.getJSONObject(i).getString("money"));
					item.setOldPriceMsg(projectsArray.getJSONObject(i).getString("oldpricemsg"));
					item.setPriceMsg(projectsArray.getJSONObject(i).getString("pricemsg"));
					item.setVipDay(projectsArray.getJSONObject(i).getString("vipday"));
					item.setAward(projectsArray.getJSONObject(i).getString("award"));
					item.setRecommendDay(projectsArray.getJSONObject(i).getString("recommendday"));
					item.setRecommendDesc(projectsArray.getJSONObject(i).getString("recommenddesc"));
					item.setRecommendMoney(projectsArray.getJSONObject(i).getString("recommendmoney"));
					item.setRecommendMarketMoney(projectsArray.getJSONObject(i).getString("recommendmarketmoney"));
					item.setRecommendPayDesc(projectsArray.getJSONObject(i).getString("recommendpaydesc"));
					item.setRecommendType(projectsArray.getJSONObject(i).getString("recommendtype"));
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns the status plus the reply's takecoin renamed to coin and cointotal kept as is. Both
	 * values are strings exactly as the reply gives them, with no arithmetic done here.
	 */
	public static HashMap<String, String> takeCoin(String appkey, String vcode, String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.TAKE_COIN, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("coin", jsonObject.getString("takecoin"));
				map.put("cointotal", jsonObject.getString("cointotal"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Passes from through and returns head, foot, bnimg and the subs list as SubscriptionItem
	 * objects under array. Each element must carry billmsg, leftcount, lefttime, money, month,
	 * name and pricemsg.
	 */
	public static HashMap<String, Object> getSubscriptionList(String appkey, String vcode, String uuid,String from) {
		HashMap<String, Object> map = null;
		ArrayList<SubscriptionItem> array = new ArrayList<SubscriptionItem>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("from", from);
		String json = HttpUtils.postSignedJson(ServerConfig.SUBSCRIPTION_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("head", jsonObject.getString("head"));
				map.put("foot", jsonObject.getString("foot"));
				map.put("bnimg", jsonObject.getString("bnimg"));
				JSONArray projectsArray = jsonObject.getJSONArray("subs");
				for (int i = 0; i < projectsArray.length(); i++) {
					SubscriptionItem item = new SubscriptionItem();
					item.setBillMsg(projectsArray.getJSONObject(i).getString("billmsg"));
					item.setLeftCount(projectsArray.getJSONObject(i).getString("leftcount"));
					item.setLeftTime(projectsArray.getJSONObject(i).getString("lefttime"));
					item.setMoney(projectsArray.getJSONObject(i).getString("money"));
					item.setMonth(projectsArray.getJSONObject(i).getString("month"));
					item.setName(projectsArray.getJSONObject(i).getString("name"));
					item.setPriceMsg(projectsArray.getJSONObject(i).getString("pricemsg"));
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Loads the detailed profile. It returns a SettingsRecord under bean plus three UserInfo
	 * lists: list1 from the reply's like array, list2 from liked and list3 from visited. The bean
	 * is parsed before any list, so a missing list field keeps bean and any earlier lists.
	 */
	public static HashMap<String, Object> getUserDetail(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<UserInfo> array2 = new ArrayList<UserInfo>();
		ArrayList<UserInfo> array3 = new ArrayList<UserInfo>();
		ArrayList<UserInfo> array4 = new ArrayList<UserInfo>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.USER_DETAIL, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// Twenty top-level keys are stored through setters with unrelated names: for
				// example id goes to headerId, isVip to darkMode, nickname to soundEnabled and
				// giftcount to version. Code reading the bean must use this mapping, and a missing
				// key throws before bean is stored.
				SettingsRecord item = new SettingsRecord();
				item.setHeaderId(jsonObject.getString("id"));
				item.setSyncInterval(jsonObject.getString("emailCertify"));
				item.setBackupPath(jsonObject.getString("faceCertify"));
				item.setNotifyEnabled(jsonObject.getString("faceurl"));
				item.setVibrateEnabled(jsonObject.getString("full"));
				item.setFontSize(jsonObject.getString("isMonth"));
				item.setDarkMode(jsonObject.getString("isVip"));
				item.setWifiOnly(jsonObject.getString("nameCertify"));
				item.setSoundEnabled(jsonObject.getString("nickname"));
				item.setLockTimeout(jsonObject.getString("phoneCertify"));
				item.setProxyHost(jsonObject.getString("photoNum"));
				item.setLanguage(jsonObject.getString("treasure"));
				item.setProxyPort(jsonObject.getString("vipLeft"));
				item.setLogLevel(jsonObject.getString("baseinfo"));
				item.setCacheLimit(jsonObject.getString("extinfo"));
				item.setTimezone(jsonObject.getString("sexual"));
				item.setStartPage(jsonObject.getString("age"));
				item.setPinCode(jsonObject.getString("monthLeft"));
				item.setLastUpdated(jsonObject.getString("star"));
				item.setVersion(jsonObject.getString("giftcount"));
				map.put("bean", item);
				
				// The three loops below share the same UserInfo mapping: age to unreadTotal, city
				// to lastTime, degree to vip, faceurl to age, height to uType, house to degree, id
				// to province, marry to time, nickname to city, vip to height and province to
				// marry. A change to the mapping has to be made in all three loops.
				JSONArray projectsArray2 = jsonObject.getJSONArray("like");
				for (int i = 0; i < projectsArray2.length(); i++) {
					UserInfo item2 = new UserInfo();
					item2.setUnreadTotal(projectsArray2.getJSONObject(i).getString("age"));
					item2.setLastTime(projectsArray2.getJSONObject(i).getString("city"));
					item2.setVip(projectsArray2.getJSONObject(i).getString("degree"));
					item2.setAge(projectsArray2.getJSONObject(i).getString("faceurl"));
					item2.setUType(projectsArray2.getJSONObject(i).getString("height"));
					item2.setDegree(projectsArray2.getJSONObject(i).getString("house"));
					item2.setProvince(projectsArray2.getJSONObject(i).getString("id"));
					item2.setTime(projectsArray2.getJSONObject(i).getString("marry"));
					item2.setCity(projectsArray2.getJSONObject(i).getString("nickname"));
					item2.setHeight(projectsArray2.getJSONObject(i).getString("vip"));
					item2.setMarry(projectsArray2.getJSONObject(i).getString("province"));
					array2.add(item2);
				}
				map.put("list1", array2);
				// liked is read only after list1 has been stored, so a reply lacking liked returns
				// list1 but neither list2 nor list3.
				JSONArray projectsArray3 = jsonObject.getJSONArray("liked");
				for (int m = 0; m < projectsArray3.length(); m++) {
					UserInfo item3 = new UserInfo();
					item3.setUnreadTotal(projectsArray3.getJSONObject(m).getString("age"));
					item3.setLastTime(projectsArray3.getJSONObject(m).getString("city"));
					item3.setVip(projectsArray3.getJSONObject(m).getString("degree"));
					item3.setAge(projectsArray3.getJSONObject(m).getString("faceurl"));
					item3.setUType(projectsArray3.getJSONObject(m).getString("height"));
					item3.setDegree(projectsArray3.getJSONObject(m).getString("house"));
					item3.setProvince(projectsArray3.getJSONObject(m).getString("id"));
					item3.setTime(projectsArray3.getJSONObject(m).getString("marry"));
					item3.setCity(projectsArray3.getJSONObject(m).getString("nickname"));
					item3.setHeight(projectsArray3.getJSONObject(m).getString("vip"));
					item3.setMarry(projectsArray3.getJSONObject(m).getString("province"));
					array3.add(item3);
				}
				map.put("list2", array3);
				// visited is the last array read; when it is missing, list1 and list2 are already
				// in the map and only list3 is absent.
				JSONArray projectsArray4 = jsonObject.getJSONArray("visited");
				for (int n = 0; n < projectsArray4.length(); n++) {
					UserInfo item4 = new UserInfo();
					item4.setUnreadTotal(projectsArray4.getJSONObject(n).getString("age"));
					item4.setLastTime(projectsArray4.getJSONObject(n).getString("city"));
					item4.setVip(projectsArray4.getJSONObject(n).getString("degree"));
					item4.setAge(projectsArray4.getJSONObject(n).getString("faceurl"));
					item4.setUType(projectsArray4.getJSONObject(n).getString("height"));
					item4.setDegree(projectsArray4.getJSONObject(n).getString("house"));
					item4.setProvince(projectsArray4.getJSONObject(n).getString("id"));
					item4.setTime(projectsArray4.getJSONObject(n).getString("marry"));
					item4.setCity(projectsArray4.getJSONObject(n).getString("nickname"));
					item4.setHeight(projectsArray4.getJSONObject(n).getString("vip"));
					item4.setMarry(projectsArray4.getJSONObject(n).getString("province"));
					array4.add(item4);
				}
				map.put("list3", array4);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Passes from through and returns foot, read from the reply's vipfoot, plus bnimg and the vips
	 * list as OrderRecord objects under array. The keys match those in getVipPackages, except that
	 * vipmonth takes the place of vipday.
	 */
	public static HashMap<String, Object> getVipPlanList(String appkey, String vcode, String uuid,String from) {
		HashMap<String, Object> map = null;
		ArrayList<OrderRecord> array = new ArrayList<OrderRecord>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("from", from);
		String json = HttpUtils.postSignedJson(ServerConfig.VIP_PLAN_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("foot", jsonObject.getString("vipfoot"));
				map.put("bnimg", jsonObject.getString("bnimg"));
				JSONArray projectsArray = jsonObject.getJSONArray("vips");
				for (int i = 0; i < projectsArray.length(); i++) {
					OrderRecord item = new OrderRecord();
					// The mapping to OrderRecord setters differs from the key names: billmsg to
					// quantity, discountmsg to productId, money to orderId, oldpricemsg to
					// totalPrice, pricemsg to unitPrice and vipmonth to userId. The recommend keys
					// go on to status, phone, address, createdAt, paidAt and remark in the order
					// shown.
					item.setQuantity(projectsArray.getJSONObject(i).getString("billmsg"));
					item.setProductId(projectsArray.getJSONObject(i).getString("discountmsg"));
					item.setOrderId(projectsArray.getJSONObject(i).getString("money"));
					item.setTotalPrice(projectsArray.getJSONObject(i).getString("oldpricemsg"));
					item.setUnitPrice(projectsArray.getJSONObject(i).getString("pricemsg"));
					item.setUserId(projectsArray.getJSONObject(i).getString("vipmonth"));
					item.setCurrency(projectsArray.getJSONObject(i).getString("award"));
					item.setStatus(projectsArray.getJSONObject(i).getString("recommendday"));
					item.setPhone(projectsArray.getJSONObject(i).getString("recommenddesc"));
					item.setAddress(projectsArray.getJSONObject(i).getString("recommendmoney"));
					item.setCreatedAt(projectsArray.getJSONObject(i).getString("recommendmarketmoney"));
					item.setPaidAt(projectsArray.getJSONObject(i).getString("recommendpaydesc"));
					item.setRemark(projectsArray.getJSONObject(i).getString("recommendtype"));
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns the status plus the reply's isjoin field renamed to status. The value is kept as the
	 * reply's string, with no parsing to a boolean.
	 */
	public static HashMap<String, String> checkJoinStatus(String appkey, String vcode, String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.CHECK_JOIN_STATUS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("status", jsonObject.getString("isjoin"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Sends tuid and returns the reply's pinfos as TaskInfo objects under array. id goes to
	 * description, clicktype to assignee, clickword to dueDate, pcount to status, pprice to
	 * priority, ptype to title, purl to taskId and pstate to reporter.
	 */
	public static HashMap<String, Object> getPhotoInfos(String appkey, String vcode, String uuid,String tuid) {
		HashMap<String, Object> map = null;
		ArrayList<TaskInfo> array = new ArrayList<TaskInfo>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("tuid", tuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.PHOTO_INFOS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				JSONArray projectsArray = jsonObject.getJSONArray("pinfos");
				for (int i = 0; i < projectsArray.length(); i++) {
					TaskInfo item = new TaskInfo();
					item.setDescription(projectsArray.getJSONObject(i).getString("id"));
					item.setAssignee(projectsArray.getJSONObject(i).getString("clicktype"));
					item.setDueDate(projectsArray.getJSONObject(i).getString("clickword"));
					item.setStatus(projectsArray.getJSONObject(i).getString("pcount"));
					item.setPriority(projectsArray.getJSONObject(i).getString("pprice"));
					item.setTitle(projectsArray.getJSONObject(i).getString("ptype"));
					item.setTaskId(projectsArray.getJSONObject(i).getString("purl"));
					item.setReporter(projectsArray.getJSONObject(i).getString("pstate"));
					
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns the status plus the reply's face field as a string; no other part of the reply is
	 * read.
	 */
	public static HashMap<String, String> getFaceStatus(String appkey, String vcode, String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.FACE_STATUS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("face", jsonObject.getString("face"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Passes from through and returns five top-level strings plus the coins list as VipOrderInfo
	 * objects under array. Inside each item coincount goes to payType, money to time, showcount to
	 * description and icon to money.
	 */
	public static HashMap<String, Object> getCoinPackages(String appkey, String vcode, String uuid,String from) {
		HashMap<String, Object> map = null;
		ArrayList<VipOrderInfo> array = new ArrayList<VipOrderInfo>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("from", from);
		String json = HttpUtils.postSignedJson(ServerConfig.COIN_PACKAGES, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				// The five header fields are read in order, so a missing takecount, for example,
				// keeps explain and takelefttime but drops vpercent, bnimg and the list.
				map.put("explain", jsonObject.getString("explain"));
				map.put("takelefttime", jsonObject.getString("takelefttime"));
				map.put("takecount", jsonObject.getString("takecount"));
				map.put("vpercent", jsonObject.getString("vpercent"));
				map.put("bnimg", jsonObject.getString("bnimg"));
				JSONArray projectsArray = jsonObject.getJSONArray("coins");
				for (int i = 0; i < projectsArray.length(); i++) {
					VipOrderInfo item = new VipOrderInfo();
					item.setPayType(projectsArray.getJSONObject(i).getString("coincount"));
					item.setTime(projectsArray.getJSONObject(i).getString("money"));
					item.setDescription(projectsArray.getJSONObject(i).getString("showcount"));
					item.setMoney(projectsArray.getJSONObject(i).getString("icon"));

					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns finish, istake and cantake from the reply's top level plus the tasks list as
	 * TaskInfo2 objects under array. describe, finishflag, template and value each go to the
	 * setter of the same name.
	 */
	public static HashMap<String, Object> getTaskList(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<TaskInfo2> array = new ArrayList<TaskInfo2>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.TASK_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("finish", jsonObject.getString("finish"));
				map.put("istake", jsonObject.getString("istake"));
				map.put("cantake", jsonObject.getString("cantake"));
				JSONArray projectsArray = jsonObject.getJSONArray("tasks");
				for (int i = 0; i < projectsArray.length(); i++) {
					TaskInfo2 item = new TaskInfo2();
					item.setDescribe(projectsArray.getJSONObject(i).getString("describe"));
					item.setFinishFlag(projectsArray.getJSONObject(i).getString("finishflag"));
					item.setTemplate(projectsArray.getJSONObject(i).getString("template"));
					item.setValue(projectsArray.getJSONObject(i).getString("value"));

					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	/**
	 * Posts mobile to SEND_SMS_CODE, where the phone credit is claimed for that number
	 * (GetMoneyActivity). Only the status fields are returned.
	 */
	public static HashMap<String, String> sendSmsCode(String appkey, String vcode, String uuid,String mobile) {
		// Only mobile is added beside the common keys. As in the other methods, the map stays null
		// on an empty reply and holds at most rstcode and rsttext.
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("mobile", mobile);
		String json = HttpUtils.postSignedJson(ServerConfig.SEND_SMS_CODE, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * Returns title, titleicon and banner plus the reply's list array as Record objects under
	 * array. content goes to publisher, icon to ISBN, id to title, market to language, money to
	 * edition and name to author.
	 */
	public static HashMap<String, Object> getHomeList(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<Record> array = new ArrayList<Record>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.HOME_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("title", jsonObject.getString("title"));
				map.put("titleicon", jsonObject.getString("titleicon"));
				map.put("banner", jsonObject.getString("banner"));
				JSONArray projectsArray = jsonObject.getJSONArray("list");
				for (int i = 0; i < projectsArray.length(); i++) {
					Record item = new Record();
					item.setPublisher(projectsArray.getJSONObject(i).getString("content"));
					item.setISBN(projectsArray.getJSONObject(i).getString("icon"));
					item.setTitle(projectsArray.getJSONObject(i).getString("id"));
					item.setLanguage(projectsArray.getJSONObject(i).getString("market"));
					item.setEdition(projectsArray.getJSONObject(i).getString("money"));
					item.setAuthor(projectsArray.getJSONObject(i).getString("name"));
					
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Sends type with the common keys and returns the reply's banners as ItemSummary objects under
	 * list, not array. clickurl goes to subtitle, imgurl to title and title to imageUrl.
	 */
	public static HashMap<String, Object> getBanners(String appkey, String vcode, String uuid, String type) {
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		input.put("type", type);
		String json = HttpUtils.postSignedJson(ServerConfig.BANNERS, input);

		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject compjObject = new JSONObject(json);
				JSONObject dobject = compjObject.getJSONObject("msg");
				map.put("rstcode", dobject.getString("rstcode"));
				map.put("rsttext", dobject.getString("rsttext"));
				JSONArray msgArray = compjObject.getJSONArray("banners");
				// The list is created inside the try, after banners has been found, so any failure
				// before or during the loop leaves list absent while the status pair stays.
				ArrayList<ItemSummary> array = new ArrayList<ItemSummary>();
				for (int i = 0; i < msgArray.length(); i++) {
					ItemSummary item = new ItemSummary();
					// get followed by a cast is used here instead of getJSONObject; each element
					// is expected to be an object.
					JSONObject itemObject = (JSONObject) msgArray.get(i);
					item.setSubtitle(itemObject.getString("clickurl"));
					item.setTitle(itemObject.getString("imgurl"));
					item.setImageUrl(itemObject.getString("title"));
					array.add(item);
				}
				map.put("list", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Returns the reply's gifts as SettingsInfo objects under array. giftcode goes to
	 * vibrateEnabled, giftname to soundEnabled, icon to language, id to notifyEnabled, memo to
	 * theme, price to fontSize, score to autoPlay, charm to cacheSize, vip to privacyLevel and
	 * depotnum to version.
	 */
	public static HashMap<String, Object> getGiftList(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<SettingsInfo> array = new ArrayList<SettingsInfo>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.GIFT_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				JSONArray projectsArray = jsonObject.getJSONArray("gifts");
				for (int i = 0; i < projectsArray.length(); i++) {
					SettingsInfo item = new SettingsInfo();
					item.setVibrateEnabled(projectsArray.getJSONObject(i).getString("giftcode"));
					item.setSoundEnabled(projectsArray.getJSONObject(i).getString("giftname"));
					item.setLanguage(projectsArray.getJSONObject(i).getString("icon"));
					item.setNotifyEnabled(projectsArray.getJSONObject(i).getString("id"));
					item.setTheme(projectsArray.getJSONObject(i).getString("memo"));
					item.setFontSize(projectsArray.getJSONObject(i).getString("price"));
					item.setAutoPlay(projectsArray.getJSONObject(i).getString("score"));
					item.setCacheSize(projectsArray.getJSONObject(i).getString("charm"));
					item.setPrivacyLevel(projectsArray.getJSONObject(i).getString("vip"));
					item.setVersion(projectsArray.getJSONObject(i).getString("depotnum"));
					array.add(item);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Fetches one page of received gifts; pindex is sent as p exactly as the caller formats it.
	 * Returns the list of UserProfile2 under list, the top-level score, and paging values m and p.
	 */
	public static HashMap<String, Object> getReceivedGifts(String appkey, String vcode, String uuid, String pindex) {
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("p", pindex);
		input.put("v", vcode);
		
		
		String json = HttpUtils.postSignedJson(ServerConfig.RECEIVED_GIFTS, input);

		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject compjObject = new JSONObject(json);
				JSONObject dobject = compjObject.getJSONObject("msg");
				map.put("rstcode", dobject.getString("rstcode"));
				map.put("rsttext", dobject.getString("rsttext"));
				JSONArray msgArray = compjObject.getJSONArray("gifts");
				ArrayList<UserProfile2> array = new ArrayList<UserProfile2>();
				for (int i = 0; i < msgArray.length(); i++) {
					UserProfile2 item = new UserProfile2();
					JSONObject itemObject = (JSONObject) msgArray.get(i);
					// The mapping runs icon to birthday, name to signature, senderuuid to userId,
					// senderfaceurl to avatarUrl, sendername to gender, num to city, price to
					// region, score to level, sendtime to experience and giftcode to registeredAt.
					item.setBirthday(itemObject.getString("icon"));
					item.setSignature(itemObject.getString("name"));
					item.setUserId(itemObject.getString("senderuuid"));
					item.setAvatarUrl(itemObject.getString("senderfaceurl"));
					item.setGender(itemObject.getString("sendername"));
					item.setCity(itemObject.getString("num"));
					item.setRegion(itemObject.getString("price"));
					item.setLevel(itemObject.getString("score"));
					item.setExperience(itemObject.getString("sendtime"));
					item.setRegisteredAt(itemObject.getString("giftcode"));
					array.add(item);
				}
				// list is stored before score and page are read, so a reply without score still
				// returns the gift list but no score, m or p.
				map.put("list", array);
				map.put("score", compjObject.getString("score"));
				
				
				// A missing page object ends parsing here through JSONException, leaving list and
				// score in the map but neither m nor p.
				JSONObject pageobject = compjObject.getJSONObject("page");
				if(pageobject!=null){
					map.put("m", pageobject.getString("m"));
					map.put("p", pageobject.getString("p"));
				}else{
					map.put("m", "1");
					map.put("p", "1");
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	
	

	/**
	 * Returns the account's gift depot under gifts as GroupInfo objects. id goes to groupId, num
	 * to memberCount, expire to notice, fr to createdAt, gifticon to type, giftname to avatar,
	 * type to owner and giftcode to groupName.
	 */
	public static HashMap<String, Object> getGiftDepot(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		ArrayList<SettingsInfo> array = new ArrayList<SettingsInfo>();
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.GIFT_DEPOT, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject compjObject = new JSONObject(json);
				JSONObject dobject = compjObject.getJSONObject("msg");
				map.put("rstcode", dobject.getString("rstcode"));
				map.put("rsttext", dobject.getString("rsttext"));
				JSONArray msgArray = compjObject.getJSONArray("gifts");
				List<GroupInfo> list = new ArrayList<GroupInfo>();
				for (int i = 0; i < msgArray.length(); i++) {
					JSONObject itemObject = (JSONObject) msgArray.get(i);
					GroupInfo item = new GroupInfo();
					// get plus an empty string turns any JSON value into text: a number 5 becomes
					// "5", true becomes "true" and a JSON null becomes "null". A missing key still
					// throws JSONException.
					item.setGroupId(itemObject.get("id") + "");
					item.setMemberCount(itemObject.get("num") + "");
					item.setNotice(itemObject.get("expire") + "");
					item.setCreatedAt(itemObject.get("fr") + "");
					item.setType(itemObject.get("gifticon") + "");
					item.setAvatar(itemObject.get("giftname") + "");
					item.setOwner(itemObject.get("type") + "");
					item.setGroupName(itemObject.get("giftcode") + "");
					list.add(item);
				}
				map.put("gifts", list);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	/**
	 * Returns the status plus six top-level greeting fields: state, hitype, hifile, hiword,
	 * example and vip. They are read in that order, so a missing field drops itself and every
	 * field after it.
	 */
	public static HashMap<String, String> getHiSettings(String appkey, String vcode, String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.HI_SETTINGS, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				map.put("rstcode", msgObject.getString("rstcode"));
				map.put("rsttext", msgObject.getString("rsttext"));
				map.put("state", jsonObject.getString("state"));
				map.put("hitype", jsonObject.getString("hitype"));
				map.put("hifile", jsonObject.getString("hifile"));
				map.put("hiword", jsonObject.getString("hiword"));
				map.put("example", jsonObject.getString("example"));
				map.put("vip", jsonObject.getString("vip"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * Returns startotal and the reply's integrity array as IntegrityItem objects under integrity.
	 * Each item's type, complete, desc, current and starnum are converted to text with get plus an
	 * empty string.
	 */
	public static HashMap<String, Object> getIntegrity(String appkey, String vcode, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		List<IntegrityItem> list = new ArrayList<IntegrityItem>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.INTEGRITY, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject jsonobject = new JSONObject(json);
				JSONObject dobject = jsonobject.getJSONObject("msg");
				map.put("rstcode", dobject.getString("rstcode"));
				map.put("rsttext", dobject.getString("rsttext"));
				// startotal is stored as the raw object from get, not as a String. A JSON number
				// arrives as a Number and a quoted value as a String, so callers must not cast it
				// to a single type without checking.
				map.put("startotal", jsonobject.get("startotal"));
				
				JSONArray msgArray = jsonobject.getJSONArray("integrity");
				for (int i = 0; i < msgArray.length(); i++) {
					JSONObject itemObject = (JSONObject) msgArray.get(i);
					IntegrityItem item = new IntegrityItem();
					item.setType(itemObject.get("type") + "");
					item.setComplete(itemObject.get("complete") + "");
					item.setDesc(itemObject.get("desc") + "");
					item.setCurrent(itemObject.get("current") + "");
					item.setStarNum(itemObject.get("starnum") + "");
					list.add(item);
				}
				map.put("integrity", list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	// 获取goodslist
	public static HashMap<String, Object> getProductList(String appkey, String vcode, String uuid) {
		// Returns the reply's products as GoodsItem objects under products, plus mobile and total.
		// id, name, pic, score, desc and left each go to the setter of the same name.
		HashMap<String, Object> map = null;
		HashMap<String, String> input = new HashMap<String, String>();
		input.put("appid", appkey);
		input.put("uuid", uuid);
		input.put("v", vcode);
		String json = HttpUtils.postSignedJson(ServerConfig.PRODUCT_LIST, input);
		if (!TextUtils.isEmpty(json) && !json.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				JSONObject compjObject = new JSONObject(json);
				JSONObject dobject = compjObject.getJSONObject("msg");
				map.put("rstcode", dobject.getString("rstcode"));
				map.put("rsttext", dobject.getString("rsttext"));
				JSONArray msgArray = compjObject.getJSONArray("products");
				ArrayList<GoodsItem> array = new ArrayList<GoodsItem>();
				for (int i = 0; i < msgArray.length(); i++) {
					GoodsItem item = new GoodsItem();
					JSONObject itemObject = (JSONObject) msgArray.get(i);
					item.setId(itemObject.getString("id"));
					item.setName(itemObject.getString("name"));
					item.setPic(itemObject.getString("pic"));
					item.setScore(itemObject.getString("score"));
					item.setDesc(itemObject.getString("desc"));
					item.setLeft(itemObject.getString("left"));
					array.add(item);
				}
				// products is stored before mobile and total are read, so a reply missing mobile
				// keeps the product list but has neither mobile nor total.
				map.put("products", array);
				map.put("mobile", compjObject.getString("mobile"));
				map.put("total", compjObject.getString("total"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	

	
}
