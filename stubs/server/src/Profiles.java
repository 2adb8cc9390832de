// Profiles area of the backend replacement: saving the profile form and the match criteria, recommended users and follows, viewing a profile and its visitors, reports and greeting candidates.
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Profiles implements Server.Area {
    /** The fields of ApiClient4.updateProfile after appid, v and uuid. */
    static final List<String> FORM = Arrays.asList("provinceid", "cityid", "birthday", "nickname", "marry", "height",
            "weight", "money", "house", "degree", "animal", "blood", "constellation", "nation", "baby", "stay", "love",
            "sex", "work", "intro", "interest", "disposition", "body", "isomerism", "lovenum", "contact", "type",
            "link_phone", "link_weixin", "link_qq", "link_momo", "link_email", "showtype", "car", "addressinfo");

    /** Where a form field is kept: the form's "sex" is the answer on sex before marriage, the account's "sex" its gender. */
    static String stored(String key) {
        return key.equals("sex") ? "premarital" : key;
    }

    /** Who viewed each account's profile, most recent first. */
    private final Map<String, List<String>> visitors = new HashMap<>();
    /** Each report as REPORT_USER sent it. */
    private final List<Map<String, String>> reports = new ArrayList<>();

    @Override
    public void register(Server server) {
        server.post("USER_FILTER", this::save);
        server.post("GREETING_USERS_URL", this::recommend);
        server.post("FOLLOW_URL", this::follow);
        server.post("DETAILED_PROFILE", this::detail);
        server.post("USER_PROFILE", this::profile);
        server.post("USERS_BY_TUID", this::visitors);
        server.post("REPORT_USER", this::report);
        server.post("RECOMMEND_USERS", this::recommendations);
        server.post("FOLLOW_LIST", this::greetCandidates);
        server.post("BLOCK_USERS", this::greetAll);
        server.get("test/reports", query -> String.valueOf(reports.stream()
                .filter(report -> report.get("tuid").equals(query.get("tuid"))).count()));
    }

    /** Filled fields of the profile form, in percent. */
    static int percent(Account account) {
        int filled = 0;
        for (String key : FORM) {
            if (!account.get(stored(key)).isEmpty()) filled++;
        }
        return filled * 100 / FORM.size();
    }

    static String lastLogin(Account account) {
        if (!account.get("lastlogin").matches("\\d+")) return "";
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(Long.parseLong(account.get("lastlogin"))));
    }

    private static String range(Account account, String from, String to, String unit) {
        if (account.get(from).isEmpty() && account.get(to).isEmpty()) return "";
        return account.get(from) + "-" + account.get(to) + unit;
    }

    /** The match criteria as the profile screen shows them. */
    private static String criteria(Account account) {
        StringBuilder text = new StringBuilder();
        String ages = range(account, "c_age_start", "c_age_end", "岁");
        String heights = range(account, "c_height_start", "c_height_end", "cm");
        if (!ages.isEmpty()) text.append("年龄：").append(ages).append("<br/>");
        if (!heights.isEmpty()) text.append("身高：").append(heights).append("<br/>");
        return text.toString();
    }

    private static String place(Account account) {
        return account.get("addressinfo").isEmpty() ? account.get("lastloc") : account.get("addressinfo");
    }

    private static boolean otherSex(Account viewer, Account account) {
        return viewer.get("sex").isEmpty() || !viewer.get("sex").equals(account.get("sex"));
    }

    /** How another account sees this one in a user list. */
    static Map<String, Object> card(Account account, Account viewer) {
        Map<String, Object> card = Home.user(account, viewer);
        card.put("vip", account.vip ? "1" : "0");
        return card;
    }

    /**
     * ApiClient4.updateProfile and searchUsersByFilter both post here: a body with c_age_start holds
     * the match criteria (kept as sent, "" meaning any), else it is the profile form, whose empty
     * fields leave the stored ones as they are.
     */
    private Map<String, Object> save(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (request.body.containsKey("c_age_start")) {
            for (String key : request.body.keySet()) {
                if (key.startsWith("c_")) account.profile.put(key, request.get(key));
            }
            return Server.reply("1", "保存成功");
        }
        for (String key : FORM) {
            if (!request.get(key).isEmpty()) account.profile.put(stored(key), request.get(key));
        }
        Map<String, Object> reply = Server.reply("1", "保存成功");
        reply.put("coin", String.valueOf(account.coins));
        reply.put("alertmsg", "");
        reply.put("infopercent", String.valueOf(percent(account)));
        return reply;
    }

    /** Up to count other accounts, of the other sex when the viewer's is known, not yet followed. */
    private Map<String, Object> recommend(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        int count = request.get("count").matches("\\d+") ? Integer.parseInt(request.get("count")) : 6;
        List<Map<String, Object>> users = new ArrayList<>();
        List<String> reasons = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (users.size() == count) break;
            if (account == viewer || viewer.follows.contains(account.id)) continue;
            if (!viewer.get("sex").isEmpty() && viewer.get("sex").equals(account.get("sex"))) continue;
            users.add(card(account, viewer));
            boolean sameCity = !viewer.get("cityid").isEmpty() && viewer.get("cityid").equals(account.get("cityid"));
            reasons.add(sameCity ? "同城" : "新用户");
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("users", users);
        reply.put("reasons", reasons);
        return reply;
    }

    /** tuid may list several ids, comma-separated. */
    private Map<String, Object> follow(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        return addOthers(account, request.get("tuid"), account.follows) == 0 ? Server.reply("0", "用户不存在") : Server.reply("1", "关注成功");
    }

    /** Adds each id of the comma-separated list that names another account to into, and says how many there were. */
    private static int addOthers(Account account, String ids, Set<String> into) {
        int added = 0;
        for (String id : ids.split(",")) {
            if (Account.byId(id.trim()) != null && !id.trim().equals(account.id)) {
                into.add(id.trim());
                added++;
            }
        }
        return added;
    }

    /** Another user's profile with the photo list; the viewer is recorded among its visitors. */
    private Map<String, Object> detail(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Account target = Account.byId(request.get("tuid"));
        if (viewer == null || target == null) return Server.reply("0", "用户不存在");
        if (viewer != target) {
            List<String> seen = visitors.computeIfAbsent(target.id, id -> new ArrayList<>());
            seen.remove(viewer.id);
            seen.add(0, viewer.id);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("pinfos", Photos.pinfos(target, viewer));
        reply.put("uuid", target.id);
        reply.put("nickname", target.get("nickname"));
        reply.put("faceurl", target.faceUrl());
        reply.put("age", target.age());
        reply.put("sexual", target.get("sex"));
        reply.put("height", target.get("height"));
        reply.put("degree", target.get("degree"));
        reply.put("money", target.get("money"));
        reply.put("marry", target.get("marry"));
        reply.put("province", place(target));
        reply.put("disposition", target.get("disposition"));
        reply.put("interest", target.get("interest"));
        reply.put("monologue", target.get("intro"));
        reply.put("choose", criteria(target));
        reply.put("info", target.get("interest").isEmpty() ? "" : "兴趣：" + target.get("interest"));
        reply.put("lastlogin", lastLogin(target));
        reply.put("lastloc", place(target));
        reply.put("ua", target.get("ua"));
        reply.put("showtype", target.get("showtype"));
        reply.put("linkphone", target.get("link_phone"));
        reply.put("linkqq", target.get("link_qq"));
        reply.put("linkweixin", target.get("link_weixin"));
        reply.put("linkmomo", target.get("link_momo"));
        reply.put("linkemail", target.get("link_email"));
        reply.put("hifile", target.get("hifile"));
        reply.put("coinflag", target.coins > 0 ? "1" : "0");
        reply.put("vipflag", target.vip ? "1" : "0");
        reply.put("monthflag", "0");
        reply.put("integrityflag", percent(target) >= 80 ? "1" : "0");
        reply.put("infoflag", target.get("nickname").isEmpty() ? "0" : "1");
        reply.put("myvip", viewer.vip ? "2" : "1");
        return reply;
    }

    /**
     * A profile with every form field (the place ids among them), as the edit screens and the older
     * detail screen read it: the places as names, the album photos the viewer may see as URLs.
     */
    private Map<String, Object> profile(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Account target = Account.byId(request.get("tuid"));
        if (viewer == null || target == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        List<String> photos = new ArrayList<>();
        for (Photos.Photo photo : Photos.album(target)) {
            if (photo.open(viewer)) photos.add(photo.url);
        }
        reply.put("photos", photos);
        for (String key : FORM) reply.put(key, target.get(stored(key)));
        reply.put("province", target.placeName("provinceid"));
        reply.put("city", target.placeName("cityid"));
        reply.put("age", target.age());
        reply.put("faceurl", target.faceUrl());
        reply.put("fromProvince", target.get("fromprovince"));
        reply.put("fromCity", target.get("fromcity"));
        reply.put("chooseProvince", target.placeName("c_provinceid"));
        reply.put("chooseCity", target.placeName("c_cityid"));
        reply.put("chooseAge", range(target, "c_age_start", "c_age_end", ""));
        reply.put("chooseHeight", range(target, "c_height_start", "c_height_end", ""));
        reply.put("chooseMoney", target.get("c_money_start"));
        reply.put("chooseDegree", target.get("c_degree"));
        reply.put("chooseMarry", target.get("c_marry"));
        reply.put("chooseHouse", target.get("c_house"));
        reply.put("vip", target.vip ? "1" : "0");
        reply.put("myvip", viewer.vip ? "2" : "1");
        reply.put("islike", viewer.follows.contains(target.id) ? "1" : "0");
        reply.put("issayhi", viewer.greeted.contains(target.id) ? "1" : "0");
        reply.put("full", String.valueOf(percent(target)));
        reply.put("integrity", String.valueOf(percent(target)));
        reply.put("contaca", target.get("contact"));
        reply.put("lastlogin", lastLogin(target));
        reply.put("lastloc", place(target));
        reply.put("linkphone", target.get("link_phone"));
        reply.put("linkqq", target.get("link_qq"));
        reply.put("linkweixin", target.get("link_weixin"));
        reply.put("linkmomo", target.get("link_momo"));
        reply.put("linkemail", target.get("link_email"));
        reply.put("ua", target.get("ua"));
        reply.put("hifilepath", target.get("hifile"));
        return reply;
    }

    /** The latest visitors of tuid's profile. */
    private Map<String, Object> visitors(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Account target = Account.byId(request.get("tuid"));
        if (viewer == null || target == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : visitors.getOrDefault(target.id, new ArrayList<>())) users.add(card(Account.byId(id), viewer));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("users", users);
        return reply;
    }

    /** reason is the report type the screen offers, 1 to 6. */
    private Map<String, Object> report(Server.Request request) {
        Account reporter = Account.byId(request.get("uuid"));
        Account target = Account.byId(request.get("tuid"));
        if (reporter == null || target == null) return Server.reply("0", "用户不存在");
        if (reporter == target) return Server.reply("0", "不能举报自己");
        if (!request.get("reason").matches("[1-6]")) return Server.reply("0", "请选择举报原因");
        Map<String, String> report = new LinkedHashMap<>();
        for (String key : new String[] {"uuid", "tuid", "reason", "content", "mobile"}) report.put(key, request.get(key));
        reports.add(report);
        return Server.reply("1", "举报成功");
    }

    /** Users of the other sex whom the viewer does not follow yet. */
    private Map<String, Object> recommendations(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account != viewer && otherSex(viewer, account) && !viewer.follows.contains(account.id)) users.add(card(account, viewer));
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("users", users);
        return reply;
    }

    /** Eight users of the other sex not yet greeted, offered for a group greeting; fewer than eight offer none. */
    private Map<String, Object> greetCandidates(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (users.size() == 8) break;
            if (account == viewer || !otherSex(viewer, account) || viewer.greeted.contains(account.id)) continue;
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", account.id);
            user.put("faceurl", account.faceUrl());
            user.put("nickname", account.get("nickname"));
            user.put("height", account.get("height"));
            user.put("age", account.age());
            users.add(user);
        }
        Map<String, Object> reply = users.size() < 8 ? Server.reply("0", "暂无推荐用户") : Server.reply("1", "");
        reply.put("desc", "资料完善了，向她们打个招呼吧");
        reply.put("users", users);
        return reply;
    }

    /** tuids lists the greeted ids, comma-separated. */
    private Map<String, Object> greetAll(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        return addOthers(viewer, request.get("tuids"), viewer.greeted) == 0 ? Server.reply("0", "用户不存在") : Server.reply("1", "打招呼成功");
    }
}
