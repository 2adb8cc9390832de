// Settings area of the backend replacement: the app config and its web pages, account security (password, email, real name, verification state), the settings screen's switches, feedback, the event and the app list.
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Settings implements Server.Area {
    /** Coins that joining the event gives, once per account. */
    static final int EVENT_COINS = 20;
    /** Bound email of each account id. */
    private final Map<String, String> emails = new HashMap<>();
    /** Real-name submissions by account id (realname, card, photo1, photo2); each waits for review. */
    private final Map<String, Map<String, String>> realNames = new HashMap<>();
    /** The auto-reply switch of each account id: "1" on, "0" off. */
    private final Map<String, String> autoReply = new HashMap<>();
    /** Who may greet each account id: face ("1": only users with a photo), agestart, ageend. */
    private final Map<String, Map<String, String>> harass = new HashMap<>();
    /** Feedback in the order it came: uuid, content, contact. */
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /** Downloads started from the app list, by app id. */
    private final Map<String, Integer> appClicks = new HashMap<>();
    private final Set<String> joined = new HashSet<>();

    @Override
    public void register(Server server) {
        server.post("profileUrl", this::config);
        for (String page : new String[] {"about", "help", "feedback"}) {
            server.get("pages/" + page, query -> "<html><body><h1>" + page + "</h1></body></html>");
        }
        server.post("CHANGE_PASSWORD", this::changePassword);
        server.post("ACCOUNT_INFO", this::accountInfo);
        server.post("BIND_EMAIL", this::bindEmail);
        server.post("CHANGE_EMAIL", this::changeEmail);
        server.postUnsigned("UPLOAD_FILES", this::uploadFiles);
        server.post("SUBMIT_REAL_NAME", this::submitRealName);
        server.post("SUBMIT_FEEDBACK", this::submitFeedback);
        server.post("userTypeUrl", this::autoReply);
        server.post("setUserTypeUrl", this::setAutoReply);
        server.post("FACE_INFO_URL", this::harassSettings);
        server.post("REPORT_HARASS_URL", this::setHarassSettings);
        server.post("POPUP", this::event);
        server.post("SKIP_INFO", this::joinEvent);
        server.post("APP_LIST_URL", this::appList);
        server.post("AD_CLICK_URL", this::appClick);
        server.get("test/feedback", query -> {
            for (int i = feedback.size() - 1; i >= 0; i--) {
                if (feedback.get(i).get("uuid").equals(query.get("uuid"))) return feedback.get(i).get("content");
            }
            return "";
        });
        server.get("test/appclicks", query -> String.valueOf(appClicks.getOrDefault(query.get("adid"), 0)));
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

    private Map<String, Object> changePassword(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (!account.pwd.equals(request.get("oldpwd"))) return Server.reply("0", "原密码错误");
        String pwd = request.get("newpwd");
        if (pwd.length() < 6 || pwd.length() > 10) return Server.reply("0", "密码长度为6到10位");
        account.pwd = pwd;
        return Server.reply("1", "修改密码成功");
    }

    /** Flags as AuthHandler reads them: "2" bound or verified, "3" waiting for review, "0" not yet. */
    private Map<String, Object> accountInfo(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        String email = emails.getOrDefault(account.id, "");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("email", email);
        reply.put("emailCertifyflag", email.isEmpty() ? "0" : "2");
        reply.put("nameCertifyflag", realNames.containsKey(account.id) ? "3" : "0");
        reply.put("phone", account.phone);
        reply.put("phoneCertifyflag", account.phone.isEmpty() ? "0" : "2");
        return reply;
    }

    private Map<String, Object> setEmail(Account account, String email) {
        if (account == null) return Server.reply("0", "用户不存在");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) return Server.reply("0", "邮箱格式不正确");
        for (Map.Entry<String, String> bound : emails.entrySet()) {
            if (bound.getValue().equalsIgnoreCase(email) && !bound.getKey().equals(account.id)) return Server.reply("0", "该邮箱已被绑定");
        }
        emails.put(account.id, email);
        return Server.reply("1", "绑定成功");
    }

    private Map<String, Object> bindEmail(Server.Request request) {
        return setEmail(Account.byId(request.get("uuid")), request.get("newemail"));
    }

    private Map<String, Object> changeEmail(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account != null && !request.get("oldemail").equals(emails.get(account.id))) return Server.reply("0", "原邮箱不正确");
        return setEmail(account, request.get("newemail"));
    }

    /** files: [{file: base64 bytes}] in, urls: [{url}] out, in the same order. */
    private Map<String, Object> uploadFiles(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        if (!(request.body.get("files") instanceof List<?> files) || files.isEmpty()) return Server.reply("0", "没有要上传的文件");
        List<Map<String, Object>> urls = new ArrayList<>();
        for (Object file : files) {
            byte[] data;
            try {
                data = Base64.getDecoder().decode(String.valueOf(((Map<?, ?>) file).get("file")));
            } catch (IllegalArgumentException | ClassCastException e) {
                return Server.reply("0", "文件格式有误");
            }
            if (data.length == 0) return Server.reply("0", "文件格式有误");
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("url", Uploads.store(data));
            urls.add(url);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("urls", urls);
        return reply;
    }

    private Map<String, Object> submitRealName(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (realNames.containsKey(account.id)) return Server.reply("0", "实名认证正在审核中，请不要重复提交");
        if (request.get("realname").isEmpty()) return Server.reply("0", "真实姓名不能为空");
        if (!request.get("card").matches("\\d{17}[\\dXx]|\\d{15}")) return Server.reply("0", "身份证号格式有误");
        for (String photo : new String[] {"photo1", "photo2"}) {
            if (!request.get(photo).startsWith(Server.url("files/"))) return Server.reply("0", "请上传身份证照片");
        }
        Map<String, String> submission = new LinkedHashMap<>();
        for (String field : new String[] {"realname", "card", "photo1", "photo2"}) submission.put(field, request.get(field));
        realNames.put(account.id, submission);
        return Server.reply("1", "提交成功，请等待审核");
    }

    private Map<String, Object> submitFeedback(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        if (request.get("content").isEmpty()) return Server.reply("0", "输入内容不能为空");
        Map<String, String> entry = new LinkedHashMap<>();
        for (String field : new String[] {"uuid", "content", "contact"}) entry.put(field, request.get(field));
        feedback.add(entry);
        return Server.reply("1", "提交成功");
    }

    private Map<String, Object> autoReply(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("type", autoReply.getOrDefault(account.id, "0"));
        return reply;
    }

    private Map<String, Object> setAutoReply(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        String type = request.get("type");
        if (!type.equals("0") && !type.equals("1")) return Server.reply("0", "设置有误");
        autoReply.put(account.id, type);
        return Server.reply("1", "设置成功");
    }

    private Map<String, Object> harassSettings(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, String> settings = harass.getOrDefault(account.id, Map.of());
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("face", settings.getOrDefault("face", "0"));
        reply.put("agestart", settings.getOrDefault("agestart", ""));
        reply.put("ageend", settings.getOrDefault("ageend", ""));
        return reply;
    }

    private Map<String, Object> setHarassSettings(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        String start = request.get("harass_agestart");
        String end = request.get("harass_ageend");
        if (!start.matches("\\d*") || !end.matches("\\d*")) return Server.reply("0", "年龄设置有误");
        if (!start.isEmpty() && !end.isEmpty() && Integer.parseInt(start) > Integer.parseInt(end)) return Server.reply("0", "年龄设置有误");
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("face", request.get("harass_face"));
        settings.put("agestart", start);
        settings.put("ageend", end);
        harass.put(account.id, settings);
        return Server.reply("1", "设置成功");
    }

    /** The event's detail: desc is its picture, btnname the text of its join button. */
    private Map<String, Object> event(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("desc", Server.url("files/event.png"));
        reply.put("btnname", joined.contains(account.id) ? "已领取" : "点击领取" + EVENT_COINS + "金币");
        return reply;
    }

    /** Joining once gives the event's coins (result "1"); a second time gives nothing (result "2"). */
    private Map<String, Object> joinEvent(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("skip", "0");
        if (!joined.add(account.id)) {
            reply.put("result", "2");
            reply.put("rtmsg", "您已经领取过了");
            return reply;
        }
        account.coins += EVENT_COINS;
        account.profile.put("isjoin", "1");
        reply.put("result", "1");
        reply.put("rtmsg", "领取成功，获得" + EVENT_COINS + "金币");
        return reply;
    }

    private static Map<String, Object> app(String id, String name, String star, String text) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("id", id);
        app.put("appname", name);
        app.put("durl", Server.url("files/app" + id + ".apk"));
        app.put("icon", Server.url("files/app" + id + ".png"));
        app.put("star", star);
        app.put("type", text);
        return app;
    }

    private Map<String, Object> appList(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> apps = new ArrayList<>();
        apps.add(app("1", "缘来天气", "4", "天气预报，出门约会不淋雨"));
        apps.add(app("2", "缘来相册", "5", "美化照片，头像更上镜"));
        apps.add(app("3", "缘来日历", "3", "记住每一个纪念日"));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("apps", apps);
        return reply;
    }

    private Map<String, Object> appClick(Server.Request request) {
        appClicks.merge(request.get("adid"), 1, Integer::sum);
        return Server.reply("1", "");
    }
}
