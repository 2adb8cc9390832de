/*
 * Feeds parseRegions one province holding two cities and checks both views of it. One is the
 * "province" list of CityItem2; the other is the "city" map, keyed by province code, of ReplyInfo
 * lists in document order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionXmlParserTest {

    @Test
    public void regionsGiveTheCodesAndNamesThePickersRead() throws Exception {
        // Each p's id and pn become a province's code and name. Each c inside it gives a city code
        // from its id and a name from its cn.
        String xml = "<area><p id=\"33\"><pn>浙江</pn><c id=\"3301\"><cn>杭州</cn></c>"
                + "<c id=\"3302\"><cn>宁波</cn></c></p></area>";
        HashMap<String, Object> regions = RegionXmlParser.parseRegions(
                new ByteArrayInputStream(xml.getBytes("UTF-8")));

        CityItem2 province = ((ArrayList<CityItem2>) regions.get("province")).get(0);
        assertEquals("33", province.getCode());
        assertEquals("浙江", province.getName());
        ArrayList<ReplyInfo> cities = (ArrayList<ReplyInfo>)
                ((HashMap<String, Object>) regions.get("city")).get(province.getCode());
        assertEquals(2, cities.size());
        assertEquals("3302", cities.get(1).getCode());
        assertEquals("宁波", cities.get(1).getName());
    }
}
