/*
 * Makes account-related server calls: status post, location upload, SMS code send and check,
 * login, account creation and password reset. Each builds a field map with "appid", "uuid" and
 * "v", posts it via HttpUtils.postSignedJson to a ServerConfig URL, and reads "rstcode" and
 * "rsttext" from the reply's "msg" object. All return null when the reply is empty or the literal
 * "null". On a JSON error they keep whatever was filled before the failure instead of discarding
 * it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi2 {
	/**
	 * The map is created at the start of the try, so a malformed reply gives an empty map rather
	 * than null.
	 */
	public static HashMap<String, String> postStatus(String appId, String v,
			String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", uuid);
		params.put("v", v);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.postStatusUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	// The server's answer is not read; the method always returns null.
	public static HashMap<String, Object> uploadLocation(String appId,
			String v, String uuid, String longitude, String latitude) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", uuid);
		params.put("v", v);
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		HttpUtils.postSignedJson(ServerConfig.uploadLocationUrl, params);

		return null;
	}

	/**
	 * Sends "authcode" with its "type" and "phone"; the result is just the msg codes, read as in
	 * postStatus.
	 */
	public static HashMap<String, String> verifyAuthCode(String appId,
			String v, String uuid, String authCode, String type, String phone) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", uuid);
		params.put("v", v);
		params.put("authcode", authCode);
		params.put("type", type);
		params.put("phone", phone);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.verifyAuthCodeUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * "uuid" is sent as an empty string here, unlike calls that take it as a parameter. The
	 * password travels in the "pwd" field.
	 */
	public static HashMap<String, Object> login(String appId, String v,
			String account, String password, String longitude, String latitude,
			String loc) {
		HashMap<String, Object> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", "");
		params.put("v", v);
		params.put("account", account);
		params.put("pwd", password);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("loc", loc);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.loginUrl,
				params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				UserBean bean = new UserBean();
				map = new HashMap<String, Object>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
				// "faceurl" gates the UserBean: if it is absent or JSON null, the map carries only
				// the codes. If "id", "age" or "sexual" is missing, getString throws and the map
				// again holds only the codes.
				if (!jb.isNull("faceurl")) {
					bean.setResultCode(msg.getString("rstcode"));
					bean.setResultText(msg.getString("rsttext"));
					bean.setId(jb.getString("id"));
					bean.setFaceUrl(jb.getString("faceurl"));
					bean.setAge(jb.getString("age"));
					bean.setSexual(jb.getString("sexual"));
					map.put("bean", bean);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Returns the UserBean itself rather than a map, and null only when there is no reply. The
	 * bean is created before parsing, so a JSON error yields a partly filled bean. For example,
	 * with "next" missing, the codes, id, account and password are set but next is not.
	 */
	public static UserBean createAccount(String appId, String v, String sex,
			String birthday) {
		UserBean bean = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", "");
		params.put("v", v);
		params.put("sex", sex);
		params.put("birthday", birthday);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.createAccountUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				bean = new UserBean();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				bean.setResultCode(msg.getString("rstcode"));
				bean.setResultText(msg.getString("rsttext"));
				bean.setId(jb.getString("id"));
				bean.setAccount(jb.getString("account"));
				bean.setPassword(jb.getString("pwd"));
				bean.setNext(jb.getString("next"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return bean;
	}

	/**
	 * Requests an SMS code for "phone" with the given "type". It returns the msg codes, an empty
	 * map on malformed JSON, or null with no reply.
	 */
	public static HashMap<String, String> sendSmsCode(String appId,
			String v, String uuid, String phone, String type) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", uuid);
		params.put("v", v);
		params.put("phone", phone);
		params.put("type", type);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.sendSmsCodeUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Like login, sends an empty "uuid"; the new password goes as "newpwd" along with "phone" and
	 * "authcode".
	 */
	public static HashMap<String, String> resetPassword(String appId, String v,
			String phone, String authCode, String newPassword) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", "");
		params.put("v", v);
		params.put("phone", phone);
		params.put("authcode", authCode);
		params.put("newpwd", newPassword);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.resetPasswordUrl, params);

		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, String>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

}
