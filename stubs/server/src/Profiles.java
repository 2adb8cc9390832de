// Profiles area of the backend replacement: saving the profile form and the match criteria, recommended users and follows.
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Profiles implements Server.Area {
    /** The fields of ApiClient4.updateProfile after appid, v and uuid. */
    static final List<String> FORM = Arrays.asList("provinceid", "cityid", "birthday", "nickname", "marry", "height",
            "weight", "money", "house", "degree", "animal", "blood", "constellation", "nation", "baby", "stay", "love",
            "sex", "work", "intro", "interest", "disposition", "body", "isomerism", "lovenum", "contact", "type",
            "link_phone", "link_weixin", "link_qq", "link_momo", "link_email", "showtype", "car", "addressinfo");

    @Override
    public void register(Server server) {
        server.post("USER_FILTER", this::save);
        server.post("GREETING_USERS_URL", this::recommend);
        server.post("FOLLOW_URL", this::follow);
    }

    /** How another account sees this one in a user list. */
    static Map<String, Object> card(Account account, Account viewer) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", account.id);
        card.put("nickname", account.get("nickname"));
        card.put("age", account.age());
        card.put("sexual", account.get("sex"));
        card.put("faceurl", account.faceUrl());
        card.put("province", account.get("provinceid"));
        card.put("city", account.get("cityid"));
        card.put("degree", account.get("degree"));
        card.put("height", account.get("height"));
        card.put("house", account.get("house"));
        card.put("marry", account.get("marry"));
        card.put("vip", account.vip ? "1" : "0");
        card.put("islike", viewer != null && viewer.follows.contains(account.id) ? "1" : "0");
        card.put("issayhi", viewer != null && viewer.greeted.contains(account.id) ? "1" : "0");
        card.put("time", account.get("lastlogin"));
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
        int filled = 0;
        for (String key : FORM) {
            if (!request.get(key).isEmpty()) account.profile.put(key, request.get(key));
            if (!account.get(key).isEmpty()) filled++;
        }
        Map<String, Object> reply = Server.reply("1", "保存成功");
        reply.put("coin", String.valueOf(account.coins));
        reply.put("alertmsg", "");
        reply.put("infopercent", String.valueOf(filled * 100 / FORM.size()));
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
        int followed = 0;
        for (String id : request.get("tuid").split(",")) {
            if (Account.byId(id.trim()) != null && !id.trim().equals(account.id)) {
                account.follows.add(id.trim());
                followed++;
            }
        }
        return followed == 0 ? Server.reply("0", "用户不存在") : Server.reply("1", "关注成功");
    }
}
