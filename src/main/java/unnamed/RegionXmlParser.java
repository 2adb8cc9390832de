/*
 * Reads a region XML stream with a pull parser into a map with two entries: "province", a list of
 * CityItem2 built from p elements in document order, and "city", a map from each p's first
 * attribute value to the ReplyInfo list built from that p's c children.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegionXmlParser {

	public static HashMap<String, Object> parseRegions(InputStream is)
			throws IOException, XmlPullParserException {

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(is, "UTF-8");
		int event = parser.getEventType();

		// 申明数据
		HashMap<String, Object> hash_list = null;
		HashMap<String, Object> mhash = null;
		ReplyInfo region = null;
		CityItem2 parent = null;
		String pname = null;
		ArrayList<CityItem2> list = null;
		ArrayList<ReplyInfo> list2 = null;
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				hash_list = new HashMap<String, Object>();
				mhash = new HashMap<String, Object>();
				list = new ArrayList<CityItem2>();
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				// A p start tag sets pname and a fresh list2, which every following c uses until
				// the next p, so each c must sit inside a p to have a list to join.
				if ("p".equals(name)) {
					parent = new CityItem2();
					pname = parser.getAttributeValue(0);
					parent.setId(pname);
					list2 = new ArrayList<ReplyInfo>();
				}
				if (null != parent) {
					if ("pn".equals(name)) {
						parent.setName(parser.nextText());
					}
				}
				// Example: a p whose first attribute is A, holding pn X and a c whose first
				// attribute is B with cn Y, gives a CityItem2 with id A and name X and a ReplyInfo
				// with replyId A, replyContent B and replyTime Y.
				if ("c".equals(name)) {
					region = new ReplyInfo();
					region.setReplyId(pname);
					region.setReplyContent(parser.getAttributeValue(0));
				}
				if (null != region) {
					if ("cn".equals(name)) {
						region.setReplyTime(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				if ("c".equals(parser.getName())) {
					list2.add(region);
					region = null;
				}
				// A repeated p id replaces the earlier list under that key in mhash, while both
				// CityItem2 entries stay in the province list.
				if ("p".equals(parser.getName())) {
					list.add(parent);
					mhash.put(pname, list2);
					parent = null;
				}
				break;
			}
			event = parser.next();
		}
		hash_list.put("province", list);
		hash_list.put("city", mhash);
		return hash_list;
	}
}
