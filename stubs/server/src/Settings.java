// Settings area of the backend replacement: the app config that the splash screen fetches, and the web pages it names.
import java.util.Map;

final class Settings implements Server.Area {
    @Override
    public void register(Server server) {
        server.post("profileUrl", this::config);
        for (String page : new String[] {"about", "help", "feedback"}) {
            server.get("pages/" + page, query -> "<html><body><h1>" + page + "</h1></body></html>");
        }
    }

    /** The fields that ApiClient3.fetchConfig reads (qTotal must be there for any to be read). */
    private Map<String, Object> config(Server.Request request) {
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("aboutUrl", Server.url("pages/about"));
        reply.put("chargeFlower", "10");
        reply.put("chargeMonth", "30");
        reply.put("chargeVip", "98");
        reply.put("detailSlogan", "");
        reply.put("feedbackUrl", Server.url("pages/feedback"));
        reply.put("helpUrl", Server.url("pages/help"));
        reply.put("indexImg", Server.url("files/index.png"));
        reply.put("indexSlogan", "");
        reply.put("introduceDefault", "");
        reply.put("regWay", "1");
        reply.put("serviceTel", "4000000000");
        reply.put("notifyTime", "60");
        reply.put("qFirstTime", "60");
        reply.put("qIntervalTime", "300");
        reply.put("qSwitch", "0");
        reply.put("qTotal", "3");
        reply.put("linkerTime", "60");
        reply.put("reportTime", "300");
        reply.put("msgTime", "3");
        reply.put("isroll", "1");
        reply.put("rolltime", "300000");
        reply.put("tovip", "0");
        reply.put("rsdate", "");
        reply.put("rsurl", "");
        reply.put("chooseflag", "1");
        return reply;
    }
}
