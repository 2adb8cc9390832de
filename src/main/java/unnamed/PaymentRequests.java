/*
 * Builds signed POST requests for the payment backend and turns each JSON reply into a map. Every
 * method fills a string map of request fields, sends it through HttpUtils, and parses the reply
 * only when it is non-empty and not the literal text "null"; otherwise it returns null. Each
 * parsed map carries the msg object's rstcode and rsttext plus fields specific to that method, and
 * getPaymentList also adds a PayItem list under "array". A parse error is printed and the map
 * built so far is returned.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequests {

	/**
	 * 获取应用支付方式列表
	 * */
	public static HashMap<String, Object> getPaymentList(String appid, String v,
			String uuid, String from) {
		String url = ServerConfig.paymentListUrl;
		HashMap<String, Object> param = null;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", appid);
		map.put("uuid", uuid);
		map.put("v", v);
		// "from" is left out only when null; an empty string is still sent, unlike payWithVoucher,
		// which drops it.
		if (from != null) {
			map.put("from", from);
		}
		String result = HttpUtils.postSignedJson(url, map);
		// TextUtils.isEmpty covers null and "", and the equals check catches a body that is the
		// word null; in any of these cases param stays null and null is returned.
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			// 成功 解析数据
			try {
				// param exists before parsing starts, so a JSONException leaves the caller a
				// partial map: a reply without "payment", for example, yields only rstcode and
				// rsttext.
				param = new HashMap<String, Object>();
				ArrayList<PayItem> array = new ArrayList<PayItem>();
				// 创建JSONObject接读取到的数据
				JSONObject jsonobject = new JSONObject(result);
				// 解析msg
				JSONObject jsonObject = jsonobject.getJSONObject("msg");
				param.put("rstcode", jsonObject.getString("rstcode"));
				param.put("rsttext", jsonObject.getString("rsttext"));
				// 解析payment数组
				JSONArray jsonArray = jsonobject.getJSONArray("payment");
				// Each payment entry needs all seven string keys; getString throws on a missing
				// one, which ends the loop and leaves "info", "showInfo" and "array" out of the
				// result entirely.
				for (int i = 0; i < jsonArray.length(); i++) {
					PayItem item = new PayItem();
					item.setId(jsonArray.getJSONObject(i).getString("id"));
					item.setLogoUrl(jsonArray.getJSONObject(i).getString("logoUrl"));
					item.setPayName(jsonArray.getJSONObject(i).getString("payName"));
					item.setRemark(jsonArray.getJSONObject(i).getString("remark"));
					item.setSque(jsonArray.getJSONObject(i).getString("sque"));
					item.setStatus(jsonArray.getJSONObject(i).getString("status"));
					item.setTimeOut(jsonArray.getJSONObject(i).getString("timeOut"));
					array.add(item);
				}
				param.put("info", jsonobject.getString("info"));
				param.put("showInfo", jsonobject.getString("showInfo"));
				param.put("array", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

	/**
	 * 根据金额创建第三方支付订单
	 * */
	public static HashMap<String, String> createPayment(String appid,
			String v, String uuid, String money, String paytype, String type) {
		String url = ServerConfig.createPaymentUrl;
		HashMap<String, String> param = null;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", appid);
		map.put("uuid", uuid);
		map.put("v", v);
		map.put("type", type);
		map.put("paymoney", money);
		map.put("paytype", paytype);
		String result = HttpUtils.postSignedJson(url, map);
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			// 成功 解析数据
			try {
				param = new HashMap<String, String>();
				// 创建JSONObject接读取到的数据
				JSONObject jsonobject = new JSONObject(result);
				// 解析msg
				JSONObject jsonObject = jsonobject.getJSONObject("msg");
				param.put("rstcode", jsonObject.getString("rstcode"));
				param.put("rsttext", jsonObject.getString("rsttext"));
				// "money" and "id" are read from the top level of the reply, beside the nested
				// msg; if "money" is missing, "id" is never read and the map holds only the two
				// msg fields.
				param.put("money", jsonobject.getString("money"));
				param.put("id", jsonobject.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

	/**
	 * 根据使用优惠券创建支付订单
	 * */
	public static HashMap<String, String> payWithVoucher(String appid,
			String v, String uuid, String type, String money, String time,
			String paytype, String from, String usevoucher, String offsetid) {
		String url = ServerConfig.voucherPayUrl;
		HashMap<String, String> param = null;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", appid);
		map.put("uuid", uuid);
		map.put("v", v);
		map.put("type", type);
		map.put("money", money);
		map.put("time", time);
		map.put("paytype", paytype);
		// unit is fixed at "1"; callers have no parameter to change it.
		map.put("unit", "1");
		map.put("usevoucher", usevoucher);
		map.put("offsetid", offsetid);
		// Here an empty from is dropped as well as a null one, so the key is sent only when it has
		// content.
		if (from != null && !"".equals(from)) {
			map.put("from", from);
		}
		String result = HttpUtils.postSignedJson(url, map);
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			// 成功 解析数据
			try {
				param = new HashMap<String, String>();
				// 创建JSONObject接读取到的数据
				JSONObject jsonobject = new JSONObject(result);
				// 解析msg
				JSONObject jsonObject = jsonobject.getJSONObject("msg");
				param.put("rstcode", jsonObject.getString("rstcode"));
				param.put("rsttext", jsonObject.getString("rsttext"));
				// Only the order id is read besides rstcode and rsttext.
				param.put("id", jsonobject.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

	/**
	 * 使用充值卡进行支付
	 * */
	public static HashMap<String, String> payWithCard(String appid, String v,
			String uuid, String type, String money, String time, String cardno,
			String cardpass, String cardcode, String usevoucher, String offsetid) {
		// The URL is joined from baseUrl and a path, and the request goes through postSignedJsonTo
		// rather than the postSignedJson used by the other methods.
		String url = ServerConfig.baseUrl + ServerConfig.cardPayPath;
		HashMap<String, String> param = null;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", appid);
		map.put("uuid", uuid);
		map.put("v", v);
		map.put("type", type);
		map.put("money", money);
		map.put("time", time);
		map.put("cardno", cardno);
		map.put("cardpass", cardpass);
		map.put("cardcode", cardcode);
		map.put("usevoucher", usevoucher);
		map.put("offsetid", offsetid);
		map.put("unit", "1");
		String result = HttpUtils.postSignedJsonTo(url, map);
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			// 成功 解析数据
			try {
				param = new HashMap<String, String>();
				// 创建JSONObject接读取到的数据
				JSONObject jsonobject = new JSONObject(result);
				// 解析msg
				JSONObject jsonObject = jsonobject.getJSONObject("msg");
				// Only rstcode and rsttext are read; this method returns no order id.
				param.put("rstcode", jsonObject.getString("rstcode"));
				param.put("rsttext", jsonObject.getString("rsttext"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

	/**
	 * 根据商品编号、名称和金额创建订单
	 * */
	public static HashMap<String, String> createOrder(String appid, String v,
			String uuid, String oid, String oname, String money) {
		String url = ServerConfig.createOrderUrl;
		HashMap<String, String> param = null;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("appid", appid);
		map.put("uuid", uuid);
		map.put("v", v);
		map.put("oid", oid);
		map.put("oname", oname);
		map.put("money", money);
		String result = HttpUtils.postSignedJson(url, map);
		if (!TextUtils.isEmpty(result) && !result.equals("null")) {
			// 成功 解析数据
			try {
				param = new HashMap<String, String>();
				// 创建JSONObject接读取到的数据
				JSONObject jsonobject = new JSONObject(result);
				// 解析msg
				JSONObject jsonObject = jsonobject.getJSONObject("msg");
				param.put("rstcode", jsonObject.getString("rstcode"));
				param.put("rsttext", jsonObject.getString("rsttext"));
				// The new order id comes from the reply's top level, after the msg fields.
				param.put("id", jsonobject.getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

}
