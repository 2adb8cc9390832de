/*
 * Requests the notification list for an app, version and uuid through HttpUtils.postSignedJson.
 * Each entry of the reply's "notifies" array becomes a NotifyBean, and the list is returned under
 * "array" beside the msg codes "rstcode" and "rsttext".
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyApi {

	public static HashMap<String, Object> getNotifications(String appId,
			String v, String uuid) {
		HashMap<String, Object> map = null;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("uuid", uuid);
		params.put("v", v);
		String serverReturn = HttpUtils.postSignedJson(
				ServerConfig.notificationsUrl, params);
		// Null only when the reply is empty or "null". A JSON error still returns the map: it is
		// empty if msg is unreadable. It holds only the codes if "notifies" is missing or any
		// entry lacks one of the nine keys, because "array" is put only after the loop completes.
		if (!TextUtils.isEmpty(serverReturn) && !serverReturn.equals("null")) {
			try {
				map = new HashMap<String, Object>();
				ArrayList<NotifyBean> array = new ArrayList<NotifyBean>();
				JSONObject jb = new JSONObject(serverReturn);
				JSONObject msg = jb.getJSONObject("msg");
				map.put("rstcode", msg.getString("rstcode"));
				map.put("rsttext", msg.getString("rsttext"));

				JSONArray jsonArray = jb.getJSONArray("notifies");
				for (int i = 0; i < jsonArray.length(); i++) {
					NotifyBean bean = new NotifyBean();
					bean.setTuid(jsonArray.getJSONObject(i).getString("tuid"));
					bean.setNtContent(jsonArray.getJSONObject(i).getString(
							"ntcontent"));
					bean.setNtIcon(jsonArray.getJSONObject(i).getString(
							"nticon"));
					bean.setNtType(jsonArray.getJSONObject(i).getString(
							"nttype"));
					bean.setTuType(jsonArray.getJSONObject(i).getString(
							"tutype"));
					bean.setBigImg(jsonArray.getJSONObject(i).getString(
							"bigimg"));
					bean.setSmallImg(jsonArray.getJSONObject(i).getString(
							"smallimg"));
					bean.setTitle(jsonArray.getJSONObject(i).getString(
							"title"));
					bean.setToUrl(jsonArray.getJSONObject(i).getString(
							"tourl"));
					array.add(bean);
				}
				map.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
}
