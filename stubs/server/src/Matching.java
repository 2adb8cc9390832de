// Matching area of the backend replacement: people nearby, the charm ranking, bidding for a ranking spot, shake for a match and the matchmaker questionnaire.
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Matching implements Server.Area {
    static final int PAGE_SIZE = 10;
    /** Matches a non-VIP account may shake up in one run of the server. */
    static final int FREE_SHAKES = 5;
    private final Random random = new Random();
    private final Map<String, Integer> shakes = new HashMap<>();
    /** The matchmaker answers of each account, under the names SECURITY_QUESTIONS sends. */
    private final Map<String, Map<String, String>> answers = new HashMap<>();

    @Override
    public void register(Server server) {
        server.post("NEARBY_PERSONS_URL", this::nearby);
        server.post("RANKED_PERSONS_URL", this::charmRanking);
        server.post("COIN_INFO_URL", this::bidInfo);
        server.post("COIN_RANK_URL", this::bid);
        server.post("USER_BRIEF", this::shake);
        server.post("FACE_STATUS", this::faceStatus);
        server.post("SECURITY_QUESTIONS", this::questionnaire);
        server.get("test/answers", query -> String.valueOf(answers.get(query.get("uuid"))));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km between an account's stored location and the given one. */
    private static double distance(Account account, double longitude, double latitude) {
        double lat1 = Math.toRadians(number(account.get("latitude")));
        double lat2 = Math.toRadians(latitude);
        double dLng = Math.toRadians(number(account.get("longitude")) - longitude);
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return 6371 * Math.acos(Math.min(1, Math.max(-1, cos)));
    }

    /** Other accounts with a known location, nearest first, PAGE_SIZE a page; the viewer's location is stored. */
    private Map<String, Object> nearby(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        double longitude = number(request.get("longitude"));
        double latitude = number(request.get("latitude"));
        if (Double.isNaN(longitude) || Double.isNaN(latitude)) return Server.reply("0", "定位失败，请稍后重试");
        viewer.profile.put("longitude", request.get("longitude"));
        viewer.profile.put("latitude", request.get("latitude"));
        List<Account> near = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account != viewer && !Double.isNaN(number(account.get("longitude"))) && !Double.isNaN(number(account.get("latitude")))) {
                near.add(account);
            }
        }
        near.sort(Comparator.comparingDouble(account -> distance(account, longitude, latitude)));
        int page = request.get("p").matches("\\d+") ? Math.max(1, Integer.parseInt(request.get("p"))) : 1;
        List<Map<String, Object>> persons = new ArrayList<>();
        for (Account account : near.subList(Math.min(near.size(), (page - 1) * PAGE_SIZE), Math.min(near.size(), page * PAGE_SIZE))) {
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("uuid", account.id);
            person.put("name", account.get("nickname"));
            person.put("faceurl", account.faceUrl());
            person.put("age", account.age());
            person.put("distance", String.format("%.1f", distance(account, longitude, latitude)));
            person.put("money", account.get("money"));
            person.put("interest", account.get("interest"));
            person.put("online", account.vip ? "1" : "0");
            persons.add(person);
        }
        Map<String, Object> pages = new LinkedHashMap<>();
        pages.put("m", String.valueOf((near.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("page", pages);
        reply.put("persons", persons);
        return reply;
    }

    /** Charm: how many accounts follow this one plus how many greeted it. */
    static int charm(Account account) {
        int charm = 0;
        for (Account other : Account.all.values()) {
            if (other.follows.contains(account.id)) charm++;
            if (other.greeted.contains(account.id)) charm++;
        }
        return charm;
    }

    /**
     * category is the sex ranked ("1" men, "2" women); type is the day, week or month tab, over which
     * charm is counted alike. userorder is the viewer's row in persons, "" when the viewer is not ranked.
     */
    private Map<String, Object> charmRanking(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        List<Account> ranked = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account.get("sex").equals(request.get("category"))) ranked.add(account);
        }
        ranked.sort(Comparator.comparingInt(Matching::charm).reversed());
        List<Map<String, Object>> persons = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Account account = ranked.get(i);
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("uuid", account.id);
            person.put("name", account.get("nickname"));
            person.put("faceurl", account.faceUrl());
            person.put("age", account.age());
            person.put("charmvalue", String.valueOf(charm(account)));
            person.put("order", String.valueOf(i + 1));
            person.put("province", account.placeName("provinceid"));
            person.put("utype", "1");
            person.put("vip", account.vip ? "1" : "0");
            persons.add(person);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("userorder", ranked.contains(viewer) ? String.valueOf(ranked.indexOf(viewer)) : "");
        reply.put("persons", persons);
        return reply;
    }

    /** The rank of an account on its sex's star ranking, highest bid first. */
    static int bidRank(Account account) {
        int rank = 1;
        for (Account other : Account.all.values()) {
            if (other.bid > account.bid && other.get("sex").equals(account.get("sex"))) rank++;
        }
        return rank;
    }

    private Map<String, Object> bidInfo(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        int highest = 0;
        for (Account other : Account.all.values()) highest = Math.max(highest, other.bid);
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("ispay", account.bid > 0 ? "1" : "0");
        reply.put("maxcoin", String.valueOf(highest));
        reply.put("mycoin", String.valueOf(account.coins));
        return reply;
    }

    /** Pays coin coins into the account's bid for a spot on the star ranking. */
    private Map<String, Object> bid(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (!request.get("coin").matches("[1-9]\\d{0,8}")) return Server.reply("0", "请输入正确的爱币数量");
        int coin = Integer.parseInt(request.get("coin"));
        if (coin > account.coins) return Server.reply("0", "爱币余额不足，请购买");
        account.coins -= coin;
        account.bid += coin;
        Map<String, Object> reply = Server.reply("1", "竞拍成功");
        reply.put("myrank", String.valueOf(bidRank(account)));
        return reply;
    }

    /** How many of place, education, marriage and sign two accounts share, as the stage of their fate. */
    private static int stage(Account a, Account b) {
        int stage = 0;
        for (String key : new String[] {"provinceid", "cityid", "degree", "marry", "constellation"}) {
            if (!a.get(key).isEmpty() && a.get(key).equals(b.get(key))) stage++;
        }
        return stage;
    }

    /** A random account of the other sex not yet greeted; non-VIP accounts get FREE_SHAKES matches, then -2. */
    private Map<String, Object> shake(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        if (!viewer.vip && shakes.getOrDefault(viewer.id, 0) >= FREE_SHAKES) return Server.reply("-2", "免费次数已用完，开通VIP会员继续求姻缘");
        List<Account> candidates = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account != viewer && !viewer.greeted.contains(account.id)
                    && (viewer.get("sex").isEmpty() || !viewer.get("sex").equals(account.get("sex")))) {
                candidates.add(account);
            }
        }
        if (candidates.isEmpty()) return Server.reply("0", "暂时没有找到有缘人，请稍后再试");
        shakes.merge(viewer.id, 1, Integer::sum);
        Account match = candidates.get(random.nextInt(candidates.size()));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("uuid", match.id);
        reply.put("name", match.get("nickname"));
        reply.put("faceurl", match.faceUrl());
        reply.put("age", match.age());
        reply.put("star", String.valueOf(stage(viewer, match)));
        return reply;
    }

    /** face 1: the account has uploaded an avatar. */
    private Map<String, Object> faceStatus(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("face", account.profile.containsKey("faceurl") ? "1" : "0");
        return reply;
    }

    /** Each step sends every answer so far; the latest set is kept. */
    private Map<String, Object> questionnaire(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, String> kept = new LinkedHashMap<>();
        for (String key : new String[] {"q1", "a1", "q2", "a2", "q3", "a3", "surname", "birthprovince", "birthcity",
                "liveprovince", "livecity", "company", "work"}) {
            kept.put(key, request.get(key));
        }
        answers.put(account.id, kept);
        return Server.reply("1", "提交成功");
    }
}
