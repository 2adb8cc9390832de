/*
 * Wraps a set of server calls and plain HTTP downloads as static methods. Each JSON call builds a
 * string map of request fields, always including "appid" and "v", and hands it to HttpUtils with a
 * URL from ServerConfig. It then reads the "msg" object's "rstcode" and "rsttext" from the reply,
 * plus call-specific top-level fields, into a HashMap or a bean. A reply that is empty or the
 * literal text "null" counts as no answer. The download methods fetch a URL with GET and either
 * decode it to a Bitmap or save it under a hidden folder on external storage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 {

	/**
	 * Returns null unless the server answers 200 and BitmapFactory can decode the body. Every URL
	 * or I/O exception is printed and swallowed, so callers only see a Bitmap or null. The 5000 ms
	 * limit applies to connecting only, and the network I/O here is synchronous, so it cannot run
	 * on Android's main thread.
	 */
	public static Bitmap loadBitmap(String httpUrl) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(httpUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				bitmap = BitmapFactory.decodeStream(is);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Returns only the "rstcode" string from the reply's "msg" object. It gives null when the
	 * reply is empty, is the text "null", is not JSON, or lacks msg or rstcode.
	 */
	public static String fetchRstCode(String appId, String v, String uuid,
			String localData) {
		String rstCode = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		params.put("localdata", localData);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.rstCodeUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				rstCode = msg.getString("rstcode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return rstCode;
	}

	/**
	 * Returns null only when there is no usable reply; once a reply arrives, the map exists even
	 * if parsing fails. A JSON error before the two puts leaves it empty, and one after them
	 * leaves just "rstcode" and "rsttext".
	 */
	public static HashMap<String, Object> checkUpdate(String appId, String v) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put("appid", appId);
		params.put("v", v);
		// Unlike the other calls in this class, this one posts through postJsonUnencrypted instead
		// of postSignedJson.
		String serverReturn = HttpUtils.postJsonUnencrypted(ServerConfig.updateUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				Profile bean = new Profile();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));

				// isNull is true both for a missing key and for an explicit JSON null, so
				// "content" decides whether an update bean is built. If any later key is missing,
				// getString throws before the bean is put, and the map carries the codes without a
				// "bean".
				if(!jb.isNull("content")){					
					bean.setRstCode(msg.getString("rstcode"));
					bean.setRstText(msg.getString("rsttext"));
					bean.setContent(jb.getString("content"));
					bean.setDownloadUrl(jb.getString("downloadurl"));
					bean.setShowVersion(jb.getString("showversion"));
					bean.setTarVersion(jb.getString("tarversion"));
					bean.setTitle(jb.getString("title"));
					bean.setUpdateType(jb.getString("updatetype"));
					bean.setFmd5(jb.getString("fmd5"));
					map.put("bean", bean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			map = null;
		}
		return map;
	}
	
	/**
	 * Follows the same return contract as checkUpdate. A ContactProfile appears under "bean" only
	 * when "qTotal" is present and every listed key parses.
	 */
	public static HashMap<String, Object> fetchConfig(String appId, String v,String uuid) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		HashMap<String, String> params = new HashMap<String, String>(); 
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.profileUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				ContactProfile bean = new ContactProfile();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));

				// Each server key is stored in whichever field its setter names, not one matching
				// the key. For example, "aboutUrl" goes to street, "qTotal" to extension, and the
				// msg codes to email and company, so readers of the bean must follow this mapping.
				if(!jb.isNull("qTotal")){					
					bean.setEmail(msg.getString("rstcode"));
					bean.setCompany(msg.getString("rsttext"));
					bean.setStreet(jb.getString("aboutUrl"));
					bean.setMobile(jb.getString("chargeFlower"));
					bean.setFax(jb.getString("chargeMonth"));
					bean.setWebsite(jb.getString("chargeVip"));
					bean.setRegion(jb.getString("detailSlogan"));
					bean.setHouseNumber(jb.getString("feedbackUrl"));
					bean.setPhone(jb.getString("helpUrl"));
					bean.setDisplayName(jb.getString("indexImg"));
					bean.setCity(jb.getString("indexSlogan"));
					bean.setCountry(jb.getString("introduceDefault"));
					bean.setUserName(jb.getString("regWay"));
					bean.setPostalCode(jb.getString("serviceTel"));
					bean.setTitle(jb.getString("notifyTime"));
					bean.setManager(jb.getString("qFirstTime"));
					bean.setOffice(jb.getString("qIntervalTime"));
					bean.setDepartment(jb.getString("qSwitch"));
					bean.setExtension(jb.getString("qTotal"));
					bean.setGender(jb.getString("linkerTime"));
					bean.setBirthday(jb.getString("reportTime"));
					bean.setNationality(jb.getString("msgTime"));
					bean.setLanguage(jb.getString("isroll"));
					bean.setTimezone(jb.getString("rolltime"));
					bean.setNotes(jb.getString("tovip"));
					bean.setAvatarUrl(jb.getString("rsdate"));
					bean.setAccountId(jb.getString("rsurl"));
					bean.setAuthToken(jb.getString("chooseflag"));
					map.put("bean", bean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			map = null;
		}
		return map;
	}

	/**
	 * Downloads the file into the .cacheyy folder.
	 * @return file path / null
	 */
	public static String downloadToCache(String urlStr) {
		// If the folder cannot be created, opening the file below throws IOException, which lands
		// in the catch.
		File tempFile = new File(Environment.getExternalStorageDirectory(),
				".cacheyy");
		if (!tempFile.exists()) {
			tempFile.mkdirs();
		}
		String fileName = FileNameUtil.getFileName(urlStr)
				+ urlStr.substring(urlStr.lastIndexOf("."));
		File fileTemp = new File(tempFile, fileName);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			// The output file is opened only after a 200, so any other status returns null without
			// touching the disk.
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(fileTemp);
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
				}
				is.close();
				fos.close();

				// The returned path is assembled from a fixed "/sdcard/.cacheyy/" prefix and the
				// name, not taken from fileTemp.
				return "/sdcard/.cacheyy/" + fileName;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// Removes the partly written file so no truncated copy stays in the cache.
			fileTemp.delete();
		}
		return null;
	}

	/**
	 * Returns "rstcode", "rsttext" and the top-level "type", or null when there is no reply or any
	 * of the three fails to parse. Unlike checkUpdate, a JSON error here discards the partly
	 * filled map.
	 */
	public static HashMap<String, String> getUserType(String appId, String v, String uuid) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.userTypeUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			map = new HashMap<String, String>();
			try {
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));

				map.put("type", jb.getString("type"));
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}
	
	public static HashMap<String, String> setUserType(String appId, String v, String uuid,String type) {
		HashMap<String, String> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		params.put("type", type);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.setUserTypeUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			map = new HashMap<String, String>();
			try {
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}
	
	
	/**
	 * Works like downloadToCache but saves into ".cachepic" and returns a path under the fixed
	 * "/sdcard/.cachepic/" prefix. An I/O error does not delete the partial file here.
	 */
	public static String downloadPicture(String urlStr) {
		File tempFile = new File(Environment.getExternalStorageDirectory(),
				".cachepic");
		if (!tempFile.exists()) {
			tempFile.mkdirs();
		}
		String fileName = FileNameUtil.getFileName(urlStr)
				+ urlStr.substring(urlStr.lastIndexOf("."));
		File fileTemp = new File(tempFile, fileName);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(fileTemp);
				byte[] buffer = new byte[1024];
				int length = -1;
				while ((length = is.read(buffer)) != -1) {
					fos.write(buffer, 0, length);
				}
				is.close();
				fos.close();

				return "/sdcard/.cachepic/" + fileName;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Any JSON error resets the result to null. "array" is added only when "regs" is present and
	 * not null, and an empty "regs" yields an empty list.
	 */
	public static HashMap<String, Object> getAccounts(String appId, String v, String uuid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.accountsUrl, params);
		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				ArrayList<VipPeriod> array = new ArrayList<VipPeriod>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
				if (!jb.isNull("regs")) {
					JSONArray jsonArray = jb.getJSONArray("regs");
					// Each element's "account", "id", "pwd" and "nickname" go through setEndTime,
					// setStartTime, setDuration and setStatus respectively. A missing key in any
					// element makes the whole call return null.
					for (int i = 0; i < jsonArray.length(); i++) {
						VipPeriod bean = new VipPeriod();
						bean.setEndTime(jsonArray.getJSONObject(i).getString("account"));
						bean.setStartTime(jsonArray.getJSONObject(i).getString("id"));
						bean.setDuration(jsonArray.getJSONObject(i).getString("pwd"));
						bean.setStatus(jsonArray.getJSONObject(i).getString("nickname"));
						array.add(bean);
					}
					map.put("array", array);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}
	
	/**
	 * The reply is discarded, so the caller gets no sign of whether the report was accepted.
	 */
	public static void reportBug(String appId, String v, String uuid,String bug) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		params.put("bug", bug);
		HttpUtils.postSignedJson(ServerConfig.reportBugUrl, params);
	}
	
	/**
	 * Parses exactly like getAccounts, VipPeriod mapping included; only the extra "ccid" field and
	 * the endpoint differ.
	 */
	public static HashMap<String, Object> getAccountsByCcid(String appId, String v, String uuid,String ccid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		params.put("ccid", ccid);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.accountsByCcidUrl, params);
		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				ArrayList<VipPeriod> array = new ArrayList<VipPeriod>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
				if (!jb.isNull("regs")) {
					JSONArray jsonArray = jb.getJSONArray("regs");
					for (int i = 0; i < jsonArray.length(); i++) {
						VipPeriod bean = new VipPeriod();
						bean.setEndTime(jsonArray.getJSONObject(i).getString("account"));
						bean.setStartTime(jsonArray.getJSONObject(i).getString("id"));
						bean.setDuration(jsonArray.getJSONObject(i).getString("pwd"));
						bean.setStatus(jsonArray.getJSONObject(i).getString("nickname"));
						array.add(bean);
					}
					map.put("array", array);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}

	public static HashMap<String, Object> postEmpty(String appId, String v, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("v", v);
		params.put("uuid", uuid);
		String serverReturn = HttpUtils.postSignedJson(ServerConfig.postEmptyUrl, params);
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			map = new HashMap<String, Object>();
			try {
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}
}
