/*
 * Wraps a set of server endpoints as static calls that each build a parameter map, post it through
 * HttpUtils.postSignedJson to a ServerConfig address, and turn the JSON reply into a HashMap for
 * the caller. Every method sends appid, uuid and v, adds its own keys, and copies the shared "msg"
 * object into "rstcode" and "rsttext" before reading any endpoint-specific fields. Lists of
 * records come back under "array" ("array1"/"array2" and "giftarray" in two methods) and single
 * records under "bean", as model objects filled through setters. Calls share no state and can run
 * in any order. A blank or literal "null" reply yields null, and a JSONException is printed,
 * leaving whatever was already put into the map.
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
 * Holds only static methods and no fields, so callers need no instance and nothing carries over
 * from one call to the next.
 */
public class UserApi {

	//获取描述和按钮文字
	public static HashMap<String, String> fetchPopup(String appid, String version, String uuid) {
		// Starts as null so that a blank reply returns null; once the map below is created, the
		// caller gets a map rather than null even if parsing later fails.
		HashMap<String, String> result = null;
		String json = null;
		try {
			// HashMap does not keep insertion order, so the order of these put calls does not
			// decide any order of parameters; only the key names matter.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.POPUP, params);
			// TextUtils.isEmpty is true for null or zero length, and the second check treats a
			// body that is exactly the text null as no data; both leave result null.
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				// The map is created before any parsing, so if a later getString throws, the
				// caller still receives this map holding only the keys put so far, for example
				// rstcode and rsttext alone when desc is absent.
				result = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				// getJSONObject throws JSONException when msg is missing or is not an object; the
				// map is then returned empty rather than null, so callers cannot rely on rstcode
				// being present.
				JSONObject subObject = jsonObject.getJSONObject("msg");
				// Android's getString also accepts numbers and booleans and returns their text, so
				// a numeric rstcode such as 0 arrives here as the string "0".
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// desc and btnname are read from the top level of the reply, beside msg, not from
				// inside it.
				result.put("desc", jsonObject.getString("desc"));
				result.put("btnname", jsonObject.getString("btnname"));

			} else {
				result = null;
			}
		} catch (JSONException e) {
			// Only JSONException is caught; it is printed and swallowed, so callers must check
			// both for null and for missing keys instead of expecting an exception. Any other
			// exception propagates.
			e.printStackTrace();
		}

		return result;
	}

	//获取用户列表(通过tuid)
	public static HashMap<String, Object> fetchUsersByTuid(String appid, String version, String uuid, String tuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			// Sends the target user id as tuid along with the three common keys.
			json = HttpUtils.postSignedJson(ServerConfig.USERS_BY_TUID, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				// The status pair is stored before the users array is read, so a reply with msg
				// but no users array returns rstcode and rsttext with no array key.
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				JSONArray jsonArray = jsonObject.getJSONArray("users");
				// Each element must be an object holding all nine keys read below; the first
				// missing key throws, and the partly built list is dropped because array is only
				// put after the loop.
				for (int i = 0; i < jsonArray.length(); i++) {
					// Server fields go into OrderDetail through these setters: id to orderId, age
					// to payStatus, city to totalPrice, degree to receiver, faceurl to productId,
					// height to payTime, nickname to productName, province to unitPrice, vip to
					// quantity; code reading the list must use the matching getters.
					OrderDetail item = new OrderDetail();
					item.setOrderId(jsonArray.getJSONObject(i).getString("id"));
					item.setPayStatus(jsonArray.getJSONObject(i).getString("age"));
					item.setTotalPrice(jsonArray.getJSONObject(i).getString("city"));
					item.setReceiver(jsonArray.getJSONObject(i).getString("degree"));
					item.setProductId(jsonArray.getJSONObject(i).getString("faceurl"));
					item.setPayTime(jsonArray.getJSONObject(i).getString("height"));
					item.setProductName(jsonArray.getJSONObject(i).getString("nickname"));
					item.setUnitPrice(jsonArray.getJSONObject(i).getString("province"));
					item.setQuantity(jsonArray.getJSONObject(i).getString("vip"));
					list.add(item);
				}
				// An empty users array gives an empty list under array, not a missing key, so
				// callers can tell "no users" from a parse failure.
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取用户列表(通过省市)
	public static HashMap<String, Object> fetchUsersByArea(String appid, String version, String uuid, String provinceid, String cityid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			// provinceid and cityid are forwarded exactly as given; nothing here checks or formats
			// them.
			params.put("provinceid", provinceid);
			params.put("cityid", cityid);
			json = HttpUtils.postSignedJson(ServerConfig.USERS_BY_AREA, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				JSONArray jsonArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < jsonArray.length(); i++) {
					// Uses the same ten-key mapping as fetchSearchUsers, so both return one
					// UserInfo layout: id lands in province, age in unreadTotal, city in lastTime,
					// degree in vip, faceurl in age, height in uType, nickname in city, province
					// in marry, vip in height.
					UserInfo item = new UserInfo();
					item.setProvince(jsonArray.getJSONObject(i).getString("id"));
					item.setUnreadTotal(jsonArray.getJSONObject(i).getString("age"));
					item.setLastTime(jsonArray.getJSONObject(i).getString("city"));
					item.setVip(jsonArray.getJSONObject(i).getString("degree"));
					item.setAge(jsonArray.getJSONObject(i).getString("faceurl"));
					item.setUType(jsonArray.getJSONObject(i).getString("height"));
					item.setCity(jsonArray.getJSONObject(i).getString("nickname"));
					item.setMarry(jsonArray.getJSONObject(i).getString("province"));
					item.setHeight(jsonArray.getJSONObject(i).getString("vip"));
					// integrity is the one key this loop needs beyond the nine read in
					// fetchUsersByTuid, so a users entry without it throws here even though the
					// same entry would parse there.
					item.setFriendState(jsonArray.getJSONObject(i).getString("integrity"));
					list.add(item);
				}
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//搜索用户(按省市)
	public static HashMap<String, Object> fetchSearchUsers(String appid, String version, String uuid, String p, String provinceid, String cityid, String fr) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			// p and fr are forwarded unchanged; this method neither parses nor checks them.
			params.put("p", p);
			params.put("provinceid", provinceid);
			params.put("cityid", cityid);
			params.put("fr", fr);
			json = HttpUtils.postSignedJson(ServerConfig.SEARCH_USERS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// Reads the same users shape as fetchUsersByArea with an identical setter table;
				// when one loop changes, the other must change with it or the two screens will
				// read different fields.
				JSONArray jsonArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < jsonArray.length(); i++) {
					UserInfo item = new UserInfo();
					item.setProvince(jsonArray.getJSONObject(i).getString("id"));
					item.setUnreadTotal(jsonArray.getJSONObject(i).getString("age"));
					item.setLastTime(jsonArray.getJSONObject(i).getString("city"));
					item.setVip(jsonArray.getJSONObject(i).getString("degree"));
					item.setAge(jsonArray.getJSONObject(i).getString("faceurl"));
					item.setUType(jsonArray.getJSONObject(i).getString("height"));
					item.setCity(jsonArray.getJSONObject(i).getString("nickname"));
					item.setMarry(jsonArray.getJSONObject(i).getString("province"));
					item.setHeight(jsonArray.getJSONObject(i).getString("vip"));
					item.setFriendState(jsonArray.getJSONObject(i).getString("integrity"));
					list.add(item);
				}
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取跳转信息
	public static HashMap<String, String> fetchSkipInfo(String appid, String version, String uuid) {
		HashMap<String, String> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.SKIP_INFO, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// result, rtmsg and skip are all required top-level keys; if one is missing, the
				// keys read before it stay in the map and the rest are absent.
				result.put("result", jsonObject.getString("result"));
				result.put("rtmsg", jsonObject.getString("rtmsg"));
				result.put("skip", jsonObject.getString("skip"));

			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取开关状态
	public static HashMap<String, String> fetchOpenStatus(String appid, String version, String uuid, String tuid) {
		HashMap<String, String> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			// tuid is put before v here, unlike most methods, but HashMap ignores insertion order,
			// so the request is built the same way.
			params.put("tuid", tuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.OPEN_STATUS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// open is kept as the raw string from the reply; deciding what each value means is
				// left to the caller.
				result.put("open", jsonObject.getString("open"));
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取hpusers和vipusers两组用户
	public static HashMap<String, Object> fetchHomeUsers(String appid, String version, String uuid, String provinceid, String cityid) {
		HashMap<String, Object> result = null;
		String json = null;
		// Both lists are created before the try and outside the null check, but they only reach
		// the caller through the map once their arrays are read.
		List<Object> list = new ArrayList<Object>();
		List<Object> list1 = new ArrayList<Object>();
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("provinceid", provinceid);
			params.put("cityid", cityid);
			json = HttpUtils.postSignedJson(ServerConfig.HOME_USERS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// hpusers is read and stored as array1 before vipusers is touched, so a reply
				// without vipusers still returns array1 but no array2.
				JSONArray jsonArray = jsonObject.getJSONArray("hpusers");
				for (int i = 0; i < jsonArray.length(); i++) {
					// AddressInfo carries four fields: faceurl in district, id in street,
					// integrity in city and vip in province.
					AddressInfo item = new AddressInfo();
					item.setDistrict(jsonArray.getJSONObject(i).getString("faceurl"));
					item.setStreet(jsonArray.getJSONObject(i).getString("id"));
					item.setCity(jsonArray.getJSONObject(i).getString("integrity"));
					item.setProvince(jsonArray.getJSONObject(i).getString("vip"));
					list.add(item);
				}
				result.put("array1", list);
				JSONArray jsonArray1 = jsonObject.getJSONArray("vipusers");
				for (int i = 0; i < jsonArray1.length(); i++) {
					// vipusers entries need eight keys, including age, height, nickname and
					// province, which hpusers entries are not required to have; their setters
					// match the key names.
					Account item = new Account();
					item.setFaceUrl(jsonArray1.getJSONObject(i).getString("faceurl"));
					item.setId(jsonArray1.getJSONObject(i).getString("id"));
					item.setAge(jsonArray1.getJSONObject(i).getString("age"));
					item.setHeight(jsonArray1.getJSONObject(i).getString("height"));
					item.setIntegrity(jsonArray1.getJSONObject(i).getString("integrity"));
					item.setNickname(jsonArray1.getJSONObject(i).getString("nickname"));
					item.setProvince(jsonArray1.getJSONObject(i).getString("province"));
					item.setVip(jsonArray1.getJSONObject(i).getString("vip"));
					list1.add(item);
				}
				// A failure inside the vipusers loop leaves array1 in the map but no array2, so
				// callers should check for each key separately.
				result.put("array2", list1);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取icon和点击跳转信息
	public static HashMap<String, Object> fetchBannerIcon(String appid, String version, String uuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("v", version);
			params.put("uuid", uuid);
			json = HttpUtils.postSignedJson(ServerConfig.BANNER_ICON, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// The three top-level keys are packed into one CommentInfo: clicktype to
				// commentContent, clickurl to commentTime and icon to commentId; read them back
				// through those getters.
				CommentInfo item = new CommentInfo();
				item.setCommentContent(jsonObject.getString("clicktype"));
				item.setCommentTime(jsonObject.getString("clickurl"));
				item.setCommentId(jsonObject.getString("icon"));
				// bean is put only after all three keys are read, so a partial reply has the
				// status pair but no bean.
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取对方用户资料及相册
	public static HashMap<String, Object> fetchUserProfile(String appid, String version, String uuid, String tuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			json = HttpUtils.postSignedJson(ServerConfig.USER_PROFILE, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				// The ExtendedRecord is created before parsing but is put into the map only at the
				// end, after every field read has succeeded.
				ExtendedRecord item = new ExtendedRecord();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// photos here must be an array of plain strings, not objects.
				JSONArray jsonArray = jsonObject.getJSONArray("photos");
				for (int i = 0; i < jsonArray.length(); i++) {
					// The cast is checked at run time; an element that is a number or an object
					// throws ClassCastException, which the JSONException handler does not catch,
					// so it reaches the caller.
					list.add((String) jsonArray.get(i));
				}
				result.put("array", list);
				result.put("array", list);
				// Every key read below must be present; the first missing one throws, leaving
				// rstcode, rsttext and array in the map but no bean. Unlike most mappings in this
				// class, the setter names here follow the key names.
				item.setAge(jsonObject.getString("age"));
				item.setAnimal(jsonObject.getString("animal"));
				item.setBaby(jsonObject.getString("baby"));
				item.setBlood(jsonObject.getString("blood"));
				item.setBody(jsonObject.getString("body"));
				item.setCar(jsonObject.getString("car"));
				item.setChooseAge(jsonObject.getString("chooseAge"));
				item.setChooseCity(jsonObject.getString("chooseCity"));
				item.setChooseDegree(jsonObject.getString("chooseDegree"));
				item.setChooseHeight(jsonObject.getString("chooseHeight"));
				item.setChooseHouse(jsonObject.getString("chooseHouse"));
				item.setChooseMarry(jsonObject.getString("chooseMarry"));
				item.setChooseMoney(jsonObject.getString("chooseMoney"));
				item.setChooseProvince(jsonObject.getString("chooseProvince"));
				item.setCity(jsonObject.getString("city"));
				item.setConstellation(jsonObject.getString("constellation"));
				item.setDegree(jsonObject.getString("degree"));
				item.setDisposition(jsonObject.getString("disposition"));
				item.setFaceUrl(jsonObject.getString("faceurl"));
				item.setFromCity(jsonObject.getString("fromCity"));
				item.setFromProvince(jsonObject.getString("fromProvince"));
				item.setHeight(jsonObject.getString("height"));
				item.setHouse(jsonObject.getString("house"));
				item.setInterest(jsonObject.getString("interest"));
				item.setIntro(jsonObject.getString("intro"));
				item.setIsomerism(jsonObject.getString("isomerism"));
				item.setLove(jsonObject.getString("love"));
				item.setMarry(jsonObject.getString("marry"));
				item.setNation(jsonObject.getString("nation"));
				item.setNickname(jsonObject.getString("nickname"));
				item.setProvince(jsonObject.getString("province"));
				item.setSex(jsonObject.getString("sex"));
				item.setStay(jsonObject.getString("stay"));
				item.setVip(jsonObject.getString("vip"));
				item.setWeight(jsonObject.getString("weight"));
				item.setWork(jsonObject.getString("work"));
				item.setIslike(jsonObject.getString("islike"));
				item.setIssayhi(jsonObject.getString("issayhi"));
				item.setMoney(jsonObject.getString("money"));
				item.setFull(jsonObject.getString("full"));
				item.setBirthday(jsonObject.getString("birthday"));
				item.setLovenum(jsonObject.getString("lovenum"));
				item.setContaca(jsonObject.getString("contaca"));
				item.setMyvip(jsonObject.getString("myvip"));
				item.setLastlogin(jsonObject.getString("lastlogin"));
				item.setLinkemail(jsonObject.getString("linkemail"));
				item.setLinkmomo(jsonObject.getString("linkmomo"));
				item.setLinkphone(jsonObject.getString("linkphone"));
				item.setLinkqq(jsonObject.getString("linkqq"));
				item.setLinkweixin(jsonObject.getString("linkweixin"));
				item.setLastloc(jsonObject.getString("lastloc"));
				item.setUa(jsonObject.getString("ua"));
				item.setShowtype(jsonObject.getString("showtype"));
				// integrity and hifilepath are the last keys read, so a reply missing either of
				// them still has every earlier field parsed, but the record is discarded with no
				// bean put.
				item.setIntegrity(jsonObject.getString("integrity"));
				item.setHifilepath(jsonObject.getString("hifilepath"));
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//提交upid和计数
	public static HashMap<String, String> fetchCountResult(String appid, String version, String uuid, String upid, String count) {
		HashMap<String, String> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			// upid and count are sent as strings; any formatting of count as a number is up to the
			// caller.
			params.put("upid", upid);
			params.put("count", count);
			json = HttpUtils.postSignedJson(ServerConfig.COUNT_RESULT, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, String>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// resultmsg is the only field read beyond the status pair, and it is stored
				// directly in the map.
				result.put("resultmsg", jsonObject.getString("resultmsg"));

			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取滚动消息
	public static HashMap<String, Object> fetchRollMessages(String appid, String version, String uuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.ROLL_MESSAGES, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// rolls entries need click, content, tuid and type; each becomes one Slogan in
				// reply order, with setters that match the key names.
				JSONArray jsonArray = jsonObject.getJSONArray("rolls");
				for (int i = 0; i < jsonArray.length(); i++) {
					Slogan item = new Slogan();
					item.setClick(jsonArray.getJSONObject(i).getString("click"));
					item.setContent(jsonArray.getJSONObject(i).getString("content"));
					item.setTuid(jsonArray.getJSONObject(i).getString("tuid"));
					item.setType(jsonArray.getJSONObject(i).getString("type"));
					list.add(item);
				}
				// An empty rolls array yields an empty list under array.
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取用户资料及图片列表
	public static HashMap<String, Object> fetchDetailedProfile(String appid, String version, String uuid, String tuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			json = HttpUtils.postSignedJson(ServerConfig.DETAILED_PROFILE, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				UserProfile item = new UserProfile();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// pinfos entries become PicItem objects in reply order, and each entry must carry
				// all eight keys read below.
				JSONArray jsonArray = jsonObject.getJSONArray("pinfos");
				for (int i = 0; i < jsonArray.length(); i++) {
					PicItem picInfo = new PicItem();
					picInfo.setId(jsonArray.getJSONObject(i).getString("id"));
					picInfo.setClickType(jsonArray.getJSONObject(i).getString("clicktype"));
					picInfo.setClickWord(jsonArray.getJSONObject(i).getString("clickword"));
					picInfo.setPCount(jsonArray.getJSONObject(i).getString("pcount"));
					picInfo.setPPrice(jsonArray.getJSONObject(i).getString("pprice"));
					picInfo.setPType(jsonArray.getJSONObject(i).getString("ptype"));
					picInfo.setPUrl(jsonArray.getJSONObject(i).getString("purl"));
					picInfo.setIsPay(jsonArray.getJSONObject(i).getString("ispay"));
					// ispay is read per picture, so each PicItem carries its own payment flag
					// string as sent.
					list.add(picInfo);
				}
				// array is stored before the profile fields are read, so a missing profile key
				// still leaves the picture list in the map.
				result.put("array", list);
				// Profile fields go into UserProfile through setters whose names differ from the
				// keys: age to weight, marry to age, province to height, nickname to bloodType,
				// showtype to nickname, hifile to avatar, myvip to bio, and so on; code reading
				// the bean must follow this table, not the setter names.
				item.setWeight(jsonObject.getString("age"));
				item.setSignature(jsonObject.getString("choose"));
				item.setIncome(jsonObject.getString("coinflag"));
				item.setDrinking(jsonObject.getString("degree"));
				item.setLanguage(jsonObject.getString("disposition"));
				item.setConstellation(jsonObject.getString("faceurl"));
				item.setSmoking(jsonObject.getString("height"));
				item.setJobTitle(jsonObject.getString("info"));
				item.setGender(jsonObject.getString("infoflag"));
				item.setHouse(jsonObject.getString("integrityflag"));
				item.setEthnicity(jsonObject.getString("interest"));
				item.setProvinceCode(jsonObject.getString("lastloc"));
				item.setWebsite(jsonObject.getString("lastlogin"));
				item.setCityCode(jsonObject.getString("linkemail"));
				item.setEmail(jsonObject.getString("linkmomo"));
				item.setWechat(jsonObject.getString("linkphone"));
				item.setPhone(jsonObject.getString("linkqq"));
				item.setQq(jsonObject.getString("linkweixin"));
				item.setAge(jsonObject.getString("marry"));
				item.setReligion(jsonObject.getString("money"));
				item.setHobby(jsonObject.getString("monthflag"));
				item.setCompany(jsonObject.getString("monologue"));
				item.setBloodType(jsonObject.getString("nickname"));
				item.setHeight(jsonObject.getString("province"));
				item.setCar(jsonObject.getString("sexual"));
				item.setNickname(jsonObject.getString("showtype"));
				item.setCountryCode(jsonObject.getString("ua"));
				// This uuid is read from the reply body and stored through setBirthday; it is
				// separate from the uuid parameter sent in the request.
				item.setBirthday(jsonObject.getString("uuid"));
				item.setEducation(jsonObject.getString("vipflag"));
				item.setAvatar(jsonObject.getString("hifile"));
				item.setBio(jsonObject.getString("myvip"));
				// bean is put only after all profile keys are read; on any failure the map has
				// rstcode, rsttext and array but no bean.
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取附近人
	public static HashMap<String, Object> fetchNearbyUsers(String appid, String version, String uuid, String latitude, String longitude) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			// longitude is put before latitude although the signature lists latitude first;
			// HashMap ignores put order, so only the keys matter, but callers must pass the two
			// arguments in signature order.
			params.put("longitude", longitude);
			params.put("latitude", latitude);
			json = HttpUtils.postSignedJson(ServerConfig.NEARBY_USERS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				JSONArray jsonArray = jsonObject.getJSONArray("users");
				for (int i = 0; i < jsonArray.length(); i++) {
					// HdJoinCallback setters match the key names one for one, unlike the user
					// lists built by fetchUsersByTuid and fetchUsersByArea.
					HdJoinCallback item = new HdJoinCallback();
					item.setId(jsonArray.getJSONObject(i).getString("id"));
					item.setAge(jsonArray.getJSONObject(i).getString("age"));
					item.setCity(jsonArray.getJSONObject(i).getString("city"));
					item.setDegree(jsonArray.getJSONObject(i).getString("degree"));
					item.setFaceUrl(jsonArray.getJSONObject(i).getString("faceurl"));
					item.setHeight(jsonArray.getJSONObject(i).getString("height"));
					item.setNickname(jsonArray.getJSONObject(i).getString("nickname"));
					item.setProvince(jsonArray.getJSONObject(i).getString("province"));
					item.setVip(jsonArray.getJSONObject(i).getString("vip"));
					list.add(item);
				}
				// The list keeps the server's order; no sorting by distance is done here.
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取资料、头像、照片、语音等信息
	public static HashMap<String, Object> fetchMediaInfo(String appid, String version, String uuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.MEDIA_INFO, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// Six top-level keys fill one ActionResult with setters named after them; all six
				// must be present before bean is put.
				ActionResult item = new ActionResult();
				item.setBaseInfo(jsonObject.getString("baseinfo"));
				item.setFace(jsonObject.getString("face"));
				item.setPhoto(jsonObject.getString("photo"));
				item.setVoice(jsonObject.getString("voice"));
				item.setMsgBaseInfo(jsonObject.getString("msgbaseinfo"));
				item.setMsgFace(jsonObject.getString("msgface"));
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取礼物列表
	public static HashMap<String, Object> fetchGiftList(String appid, String version, String tuid, String uuid) {
		// Argument order differs here: tuid comes before uuid, unlike the other methods that take
		// a tuid, so callers must not swap them.
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("v", version);
			params.put("tuid", tuid);
			params.put("uuid", uuid);
			json = HttpUtils.postSignedJson(ServerConfig.GIFT_LIST, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// gifts entries need icon, giftcode and quantity; each becomes one Contact in
				// reply order.
				JSONArray jsonArray = jsonObject.getJSONArray("gifts");
				for (int i = 0; i < jsonArray.length(); i++) {
					Contact item = new Contact();
					item.setIcon(jsonArray.getJSONObject(i).getString("icon"));
					item.setGiftCode(jsonArray.getJSONObject(i).getString("giftcode"));
					item.setQuantity(jsonArray.getJSONObject(i).getString("quantity"));
					list.add(item);
				}
				// The list is stored under giftarray rather than array, so callers must read that
				// key.
				result.put("giftarray", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//对tuid提交操作，返回result和resultmsg
	public static HashMap<String, Object> fetchActionResult(String appid, String version, String uuid, String tuid, String fr) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			params.put("fr", fr);
			json = HttpUtils.postSignedJson(ServerConfig.ACTION_RESULT, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// result and resultmsg are kept in a LoginToken as token and expireTime; both stay
				// strings with no parsing or conversion.
				LoginToken item = new LoginToken();
				item.setToken(jsonObject.getString("result"));
				item.setExpireTime(jsonObject.getString("resultmsg"));
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取提示消息和服务消息
	public static HashMap<String, Object> fetchServiceMessage(String appid, String version, String uuid) {
		HashMap<String, Object> result = null;
		List<Object> list = new ArrayList<Object>();
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.SERVICE_MESSAGE, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));

				// alertmsg and msgserve are stored directly in the map as strings, with no bean.
				result.put("alertmsg", jsonObject.getString("alertmsg"));
				result.put("msgserve", jsonObject.getString("msgserve"));
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取用户相册信息
	public static HashMap<String, Object> fetchPhotoUrls(String appid, String version, String uuid, String tuid) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			json = HttpUtils.postSignedJson(ServerConfig.PHOTO_URLS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				List<Object> list = new ArrayList<Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// Unlike fetchUserProfile, photos entries here are objects, and only their url
				// value is kept, so array holds plain strings in reply order.
				JSONArray jsonArray = jsonObject.getJSONArray("photos");
				for (int i = 0; i < jsonArray.length(); i++) {
					list.add(jsonArray.getJSONObject(i).getString("url"));
				}
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取招呼状态
	public static HashMap<String, Object> fetchHiStatus(String appid, String version, String uuid, String tuid, String from) {
		HashMap<String, Object> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("tuid", tuid);
			// The value is sent under the key from, while fetchSearchUsers and fetchActionResult
			// use fr.
			params.put("from", from);
			json = HttpUtils.postSignedJson(ServerConfig.HI_STATUS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// Six top-level keys fill one GreetResult; all must be present before bean is put.
				GreetResult item = new GreetResult();
				item.setHiFile(jsonObject.getString("hifile"));
				item.setHiType(jsonObject.getString("hitype"));
				item.setHiWord(jsonObject.getString("hiword"));
				item.setHiState(jsonObject.getString("histate"));
				item.setResultType(jsonObject.getString("resulttype"));
				item.setResultMsg(jsonObject.getString("resultmsg"));
				result.put("bean", item);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//金币
	public static HashMap<String, Object> fetchCoinInfo(String appid, String version, String uuid) {
		HashMap<String, Object> result = null;
		String json = null;
		List<Object> list = new ArrayList<Object>();
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			json = HttpUtils.postSignedJson(ServerConfig.COIN_INFO, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				// takecoin and cointotal stay strings in the map; callers parse them when they
				// need numbers.
				result.put("takecoin", jsonObject.getString("takecoin"));
				result.put("cointotal", jsonObject.getString("cointotal"));
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//获取banner
	public static HashMap<String, Object> fetchBanners(String appid, String version, String uuid, String type) {
		HashMap<String, Object> result = null;
		String json = null;
		List<Object> list = new ArrayList<Object>();
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("v", version);
			params.put("type", type);
			json = HttpUtils.postSignedJson(ServerConfig.BANNERS, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, Object>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
				JSONArray jsonArray = jsonObject.getJSONArray("banners");
				// Builds the list in reverse of the reply: with three banners, i = 0, 1, 2 reads
				// index 2, 1, 0, so the last banner sent becomes the first item in array.
				for (int i = 0; i < jsonArray.length(); i++) {
					ItemSummary item = new ItemSummary();
					// clickurl goes to subtitle, imgurl to title and title to imageUrl, so the
					// getters on ItemSummary do not match the key names.
					item.setSubtitle(jsonArray.getJSONObject(jsonArray.length() - i - 1).getString("clickurl"));
					item.setTitle(jsonArray.getJSONObject(jsonArray.length() - i - 1).getString("imgurl"));
					item.setImageUrl(jsonArray.getJSONObject(jsonArray.length() - i - 1).getString("title"));
					list.add(item);
				}
				// vip, isbind and ispay are read only after the loop, so a banner entry that
				// throws also keeps these three out of the map while rstcode and rsttext stay.
				result.put("vip", jsonObject.getString("vip"));
				result.put("isbind", jsonObject.getString("isbind"));
				result.put("ispay", jsonObject.getString("ispay"));
				// array is put last; if reading any flag throws, the list built above never
				// reaches the caller.
				result.put("array", list);
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	//按type提交，只返回结果码
	public static HashMap<String, String> fetchTypeResult(String appid, String version, String uuid, String tuid, String type) {
		HashMap<String, String> result = null;
		String json = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("appid", appid);
			params.put("uuid", uuid);
			params.put("tuid", tuid);
			params.put("v", version);
			params.put("type", type);
			json = HttpUtils.postSignedJson(ServerConfig.TYPE_RESULT, params);
			if (!TextUtils.isEmpty(json) && !json.equals("null")) {
				result = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject(json);
				JSONObject subObject = jsonObject.getJSONObject("msg");
				// Only the status pair is read; any other field in the reply is ignored, so
				// success can only be judged from rstcode.
				result.put("rstcode", subObject.getString("rstcode"));
				result.put("rsttext", subObject.getString("rsttext"));
			} else {
				result = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

}
