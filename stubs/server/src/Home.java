// Home area of the backend replacement: the tab host's contact poll, unread count, questions and update check, and the lists of the home, square, search, letters and me tabs, all made from the accounts that exist.
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home implements Server.Area {
    static final int PAGE_SIZE = 10;
    static final int LOGIN_COINS = 5;
    /** Who greeted whom, in the order the poll first saw it ("from_to" -> sequence number). */
    private final Map<String, Integer> letters = new LinkedHashMap<>();
    /** The day each account last took its login coins. */
    private final Map<String, LocalDate> coinDays = new HashMap<>();
    /** The released version the update check compares with; a test may publish a newer one. */
    private String release = "";
    private String releaseNotes = "";

    @Override
    public void register(Server server) {
        server.post("USERS_URL", this::contacts);
        server.post("UNREAD_COUNT_URL", this::unread);
        server.post("QUESTION_URL", this::question);
        server.post("UPLOAD_APPS_URL", this::apps);
        server.postUnsigned("updateUrl", this::update);
        server.post("USERS_BY_AREA", this::byArea);
        server.post("HOME_USERS", this::homeUsers);
        server.post("BANNERS", this::banners);
        server.post("BANNER_ICON", this::icon);
        server.post("SERVICE_MESSAGE", this::serviceMessage);
        server.post("COIN_INFO", this::takeCoins);
        server.post("ROLL_MESSAGES", this::rolls);
        server.post("GREETING_INFO", this::greetingHint);
        server.post("NEARBY_USERS", this::nearby);
        server.post("OPEN_STATUS", this::openStatus);
        server.post("MEDIA_INFO", this::mediaInfo);
        server.post("UNFOLLOW_URL", this::unfollow);
        server.post("USERS_BY_UTYPE_URL", this::following);
        server.post("VIP_USERS_URL", this::followers);
        server.post("RANK_LIST_URL", this::ranks);
        server.post("RECOMMEND_USERS_URL", this::square);
        server.post("USER_LIST_URL", this::squareCards);
        server.post("SEARCH_USERS_URL", this::search);
        server.post("USER_DETAIL", this::mine);
        server.post("CHECK_JOIN_STATUS", this::joinStatus);
        server.get("test/release", query -> {
            release = query.getOrDefault("version", "");
            releaseNotes = query.getOrDefault("notes", "");
            return release;
        });
    }

    /** An account as the user lists of these tabs read it. */
    static Map<String, Object> user(Account account, Account viewer) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickname", account.get("nickname"));
        user.put("age", account.age());
        user.put("sexual", account.get("sex"));
        user.put("faceurl", account.faceUrl());
        user.put("province", account.placeName("provinceid"));
        user.put("city", account.placeName("cityid"));
        user.put("height", account.get("height"));
        user.put("degree", account.get("degree"));
        user.put("house", account.get("house"));
        user.put("marry", account.get("marry"));
        user.put("disposition", account.get("disposition"));
        user.put("interest", account.get("interest"));
        user.put("photonum", "0");
        user.put("vip", account.vip ? "2" : "1");
        user.put("integrity", account.phone.isEmpty() ? "0" : "1");
        user.put("utype", "1");
        user.put("time", Profiles.lastLogin(account));
        user.put("islike", viewer != null && viewer.follows.contains(account.id) ? "1" : "0");
        user.put("issayhi", viewer != null && viewer.greeted.contains(account.id) ? "1" : "0");
        return user;
    }

    /** The other accounts a viewer is shown: of the other sex when the viewer's is known. */
    static List<Account> others(Account viewer) {
        List<Account> others = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account == viewer) continue;
            if (!viewer.get("sex").isEmpty() && viewer.get("sex").equals(account.get("sex"))) continue;
            others.add(account);
        }
        return others;
    }

    static boolean matches(String asked, String value) {
        return asked.isEmpty() || asked.equals(value);
    }

    static int number(String text, int otherwise) {
        return text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
    }

    static <T> List<T> page(List<T> all, String p) {
        int from = (Math.max(number(p, 1), 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static Map<String, Object> ok() {
        return Server.reply("1", "");
    }

    private static Map<String, Object> noAccount() {
        return Server.reply("0", "用户不存在");
    }

    /** The notices (utype 5) and the customer service (utype 6) as the letters lists read a user. */
    private static Map<String, Object> system(String id) {
        Map<String, Object> user = user(new Account(id, "", "", ""), null);
        user.put("nickname", Chat.nickname(id));
        user.put("faceurl", Chat.faceUrl(id));
        user.put("utype", Chat.utype(id));
        return user;
    }

    /** A contact of the letters lists: the user, when the last letter came, and how many are unread. */
    private static Map<String, Object> contact(Map<String, Object> user, String linktype, int unread) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("user", user);
        contact.put("lasttime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        contact.put("unreadtotal", String.valueOf(unread));
        contact.put("linktype", linktype);
        return contact;
    }

    /** Numbers every greeting and chat message not seen before, so that a poll can ask for those after its reqtime. */
    private void noteLetters() {
        for (Account from : Account.all.values()) {
            for (String to : from.greeted) {
                letters.putIfAbsent(from.id + "_" + to, letters.size() + 1);
            }
        }
        for (Chat.Message message : Chat.messages) {
            letters.putIfAbsent(message.from + "_" + message.to, letters.size() + 1);
        }
    }

    /**
     * The contact poll: the accounts whose greeting reached the viewer after "time", as new contacts
     * (linktype 1), or as replied ones (2) when the viewer has greeted them too; the notices once
     * one reached the viewer, as a new contact.
     */
    private Map<String, Object> contacts(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        noteLetters();
        int since = number(request.get("time"), 0);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map.Entry<String, Integer> letter : letters.entrySet()) {
            String[] pair = letter.getKey().split("_");
            Account from = Account.byId(pair[0]);
            if (letter.getValue() <= since || !pair[1].equals(viewer.id)) continue;
            users.add(from == null ? contact(system(pair[0]), "1", 1)
                    : contact(user(from, viewer), viewer.greeted.contains(from.id) ? "2" : "1", 1));
        }
        Map<String, Object> reply = ok();
        reply.put("reqtime", String.valueOf(letters.size()));
        reply.put("users", users);
        return reply;
    }

    /** The letters waiting for an answer: greetings from accounts the viewer has not greeted back. */
    private Map<String, Object> unread(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        int count = 0;
        for (Account account : Account.all.values()) {
            if (account.greeted.contains(viewer.id) && !viewer.greeted.contains(account.id)) count++;
        }
        Map<String, Object> reply = ok();
        reply.put("unreadtotal", String.valueOf(count));
        return reply;
    }

    /** A question that another account of the other sex puts to the viewer, answered on the "hi" panel. */
    private Map<String, Object> question(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> others = others(viewer);
        if (others.isEmpty()) return Server.reply("0", "暂时没有新的问题");
        Account asker = others.get(viewer.greeted.size() % others.size());
        Map<String, Object> asking = new LinkedHashMap<>();
        asking.put("faceurl", asker.faceUrl());
        asking.put("id", asker.id);
        Map<String, Object> reply = ok();
        reply.put("user", asking);
        reply.put("question", (asker.get("nickname").isEmpty() ? "Ta" : asker.get("nickname")) + "问你：周末喜欢怎么过？");
        reply.put("option1", "出去走走");
        reply.put("option2", "在家休息");
        reply.put("option3", "换一个");
        return reply;
    }

    private Map<String, Object> apps(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        account.profile.put("apps", request.get("apps"));
        return ok();
    }

    /** updatetype 2 offers the published release when it is newer than the asking version, 0 says up to date. */
    private Map<String, Object> update(Server.Request request) {
        boolean newer = !release.isEmpty() && compareVersions(release, request.get("v")) > 0;
        Map<String, Object> reply = ok();
        reply.put("content", newer ? releaseNotes : "");
        reply.put("downloadurl", newer ? Server.url("files/release-" + release + ".apk") : "");
        reply.put("showversion", newer ? release : request.get("v"));
        reply.put("tarversion", newer ? release : request.get("v"));
        reply.put("title", newer ? "发现新版本 " + release : "");
        reply.put("updatetype", newer ? "2" : "0");
        reply.put("fmd5", "");
        return reply;
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? number(left[i], 0) : 0;
            int r = i < right.length ? number(right[i], 0) : 0;
            if (l != r) return Integer.compare(l, r);
        }
        return 0;
    }

    private List<Account> inArea(Account viewer, Server.Request request) {
        List<Account> found = new ArrayList<>();
        for (Account account : others(viewer)) {
            if (matches(request.get("provinceid"), account.get("provinceid")) && matches(request.get("cityid"), account.get("cityid"))) {
                found.add(account);
            }
        }
        return found;
    }

    private Map<String, Object> byArea(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : inArea(viewer, request)) users.add(user(account, viewer));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    /** The four cards of the area's first accounts, and the area's VIP accounts. */
    private Map<String, Object> homeUsers(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Map<String, Object>> cards = new ArrayList<>();
        List<Map<String, Object>> vips = new ArrayList<>();
        for (Account account : inArea(viewer, request)) {
            if (cards.size() < 4) cards.add(user(account, viewer));
            if (account.vip) vips.add(user(account, viewer));
        }
        Map<String, Object> reply = ok();
        reply.put("hpusers", cards);
        reply.put("vipusers", vips);
        return reply;
    }

    /** One banner per screen type, opening the help page; with the viewer's VIP, phone and payment flags. */
    private Map<String, Object> banners(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("clickurl", Server.url("pages/help"));
        banner.put("imgurl", Server.url("files/banner" + request.get("type") + ".png"));
        banner.put("title", "新手指南");
        Map<String, Object> reply = ok();
        reply.put("banners", List.of(banner));
        reply.put("vip", viewer.vip ? "2" : "1");
        reply.put("isbind", viewer.phone.isEmpty() ? "0" : "1");
        reply.put("ispay", "0");
        return reply;
    }

    /** The floating icon of the event (POPUP, SKIP_INFO); clicktype 2 opens the event's page. */
    private Map<String, Object> icon(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return noAccount();
        Map<String, Object> reply = ok();
        reply.put("clicktype", "2");
        reply.put("clickurl", "");
        reply.put("icon", Server.url("files/event-icon.png"));
        return reply;
    }

    private boolean coinsTaken(Account account) {
        return LocalDate.now().equals(coinDays.get(account.id));
    }

    /** Offers the day's login coins until they are taken. */
    private Map<String, Object> serviceMessage(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        Map<String, Object> reply = ok();
        reply.put("alertmsg", coinsTaken(account) ? "" : "今日登录奖励<font color=\"#fe5858\">" + LOGIN_COINS + "</font>爱币，点击领取");
        reply.put("msgserve", "0");
        return reply;
    }

    private Map<String, Object> takeCoins(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        if (coinsTaken(account)) return Server.reply("0", "今天已经领取过了");
        coinDays.put(account.id, LocalDate.now());
        account.coins += LOGIN_COINS;
        Map<String, Object> reply = ok();
        reply.put("takecoin", String.valueOf(LOGIN_COINS));
        reply.put("cointotal", String.valueOf(account.coins));
        return reply;
    }

    /** The rolling notice: the newest accounts, each opening its profile. */
    private Map<String, Object> rolls(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> newest = others(viewer);
        List<Map<String, Object>> rolls = new ArrayList<>();
        for (int i = newest.size() - 1; i >= 0 && rolls.size() < 5; i--) {
            Account account = newest.get(i);
            Map<String, Object> roll = new LinkedHashMap<>();
            roll.put("click", "1");
            roll.put("content", (account.get("nickname").isEmpty() ? "新用户" + account.account : account.get("nickname")) + " 刚刚加入");
            roll.put("tuid", account.id);
            roll.put("type", "2");
            rolls.add(roll);
        }
        Map<String, Object> reply = ok();
        reply.put("rolls", rolls);
        return reply;
    }

    /** The hint above the letters: what the viewer still lacks to get answers ("pic" or "info"). */
    private Map<String, Object> greetingHint(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        Map<String, Object> reply = ok();
        if (!account.profile.containsKey("faceurl")) {
            reply.put("desc", "上传头像，收到的回信会更多");
            reply.put("gto", "pic");
        } else if (account.get("nickname").isEmpty()) {
            reply.put("desc", "完善资料，让Ta更了解你");
            reply.put("gto", "info");
        } else {
            reply.put("desc", "");
            reply.put("gto", "");
        }
        return reply;
    }

    private static double distance(Account a, String latitude, String longitude) {
        try {
            double dx = Double.parseDouble(a.get("latitude")) - Double.parseDouble(latitude);
            double dy = Double.parseDouble(a.get("longitude")) - Double.parseDouble(longitude);
            return Math.sqrt(dx * dx + dy * dy);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The other accounts nearest to the given place, those without a place last. */
    private Map<String, Object> nearby(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> near = others(viewer);
        near.sort(Comparator.comparingDouble(a -> distance(a, request.get("latitude"), request.get("longitude"))));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : near.subList(0, Math.min(PAGE_SIZE, near.size()))) users.add(user(account, viewer));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    /** open 0: the viewer may write to tuid (VIP, follows tuid, or answers tuid's greeting); 1: the letter package is needed. */
    private Map<String, Object> openStatus(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Account other = Account.byId(request.get("tuid"));
        if (viewer == null || other == null) return noAccount();
        boolean open = viewer.vip || viewer.follows.contains(other.id) || other.greeted.contains(viewer.id);
        Map<String, Object> reply = ok();
        reply.put("open", open ? "0" : "1");
        return reply;
    }

    /** What the viewer has filled in: "1" for each part present. */
    private Map<String, Object> mediaInfo(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        String face = account.profile.containsKey("faceurl") ? "1" : "0";
        String info = account.get("nickname").isEmpty() ? "0" : "1";
        Map<String, Object> reply = ok();
        reply.put("baseinfo", info);
        reply.put("face", face);
        reply.put("photo", face);
        reply.put("voice", "1");
        reply.put("msgbaseinfo", info);
        reply.put("msgface", face);
        return reply;
    }

    private Map<String, Object> unfollow(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        account.follows.remove(request.get("tuid"));
        return ok();
    }

    /** Whom the viewer follows, then the customer service, which every account follows. */
    private Map<String, Object> following(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : viewer.follows) {
            Account account = Account.byId(id);
            if (account != null) users.add(contact(user(account, viewer), "3", 0));
        }
        users.add(contact(system(Chat.SERVICE_ID), "3", 0));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    private Map<String, Object> followers(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account.follows.contains(viewer.id)) users.add(contact(user(account, viewer), "3", 0));
        }
        Map<String, Object> reply = ok();
        reply.put("users", users);
        reply.put("isvip", viewer.vip ? "1" : "0");
        return reply;
    }

    /** Today's stars: the accounts of the asked sex ("type") that bid for a spot (COIN_RANK_URL), highest bid first, a page at a time. */
    private Map<String, Object> ranks(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> ranked = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (matches(request.get("type"), account.get("sex")) && account.bid > 0) ranked.add(account);
        }
        ranked.sort(Comparator.comparingInt((Account a) -> a.bid).reversed());
        List<Map<String, Object>> stars = new ArrayList<>();
        int first = (Math.max(number(request.get("p"), 1), 1) - 1) * PAGE_SIZE;
        List<Account> shown = page(ranked, request.get("p"));
        for (int i = 0; i < shown.size(); i++) {
            Map<String, Object> star = new LinkedHashMap<>();
            star.put("tuid", shown.get(i).id);
            star.put("faceurl", shown.get(i).faceUrl());
            star.put("ranking", String.valueOf(first + i + 1));
            star.put("paycoin", String.valueOf(shown.get(i).bid));
            stars.add(star);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("m", String.valueOf((ranked.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        Map<String, Object> reply = ok();
        reply.put("myrank", ranked.contains(viewer) ? String.valueOf(ranked.indexOf(viewer) + 1) : "0");
        reply.put("page", page);
        reply.put("veis", stars);
        return reply;
    }

    /** The square's list: the other accounts of the asked sex ("sexual", 0 any) and, for "local" 1, the viewer's province, newest first. */
    private Map<String, Object> square(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> found = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (account != viewer && (request.get("sexual").equals("0") || matches(request.get("sexual"), account.get("sex"))) && (request.get("local").equals("2") || viewer.get("provinceid").equals(account.get("provinceid")))) {
                found.add(0, account);
            }
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account account : page(found, request.get("p"))) users.add(user(account, viewer));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    /** The square's two user cards: the two newest accounts of the other sex, none while fewer exist. */
    private Map<String, Object> squareCards(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Account> others = others(viewer);
        List<Map<String, Object>> users = new ArrayList<>();
        if (others.size() >= 2) for (Account account : others.subList(others.size() - 2, others.size())) users.add(user(account, viewer));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    private static boolean within(String value, String start, String end) {
        if (start.isEmpty() && end.isEmpty()) return true;
        if (!value.matches("\\d+")) return false;
        int number = Integer.parseInt(value);
        return (start.isEmpty() || number >= number(start, 0)) && (end.isEmpty() || number <= number(end, Integer.MAX_VALUE));
    }

    /** Search: the other accounts that meet every asked criterion ("" or "0" meaning any), a page at a time. */
    private Map<String, Object> search(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return noAccount();
        List<Map<String, Object>> users = new ArrayList<>();
        List<Account> found = new ArrayList<>();
        for (Account account : others(viewer)) {
            boolean fits = within(account.age(), request.get("age_start"), request.get("age_end"))
                    && within(account.get("height"), request.get("height_start"), request.get("height_end"))
                    && within(account.get("money"), request.get("money_start"), "");
            for (String key : Arrays.asList("provinceid", "cityid", "marry", "house", "degree", "work", "car", "constellation")) {
                String asked = request.get(key).equals("0") ? "" : request.get(key);
                fits &= matches(asked, account.get(key));
            }
            if (fits) found.add(account);
        }
        for (Account account : page(found, request.get("p"))) users.add(user(account, viewer));
        Map<String, Object> reply = ok();
        reply.put("users", users);
        return reply;
    }

    /** The me tab: the viewer's own details, whom it follows, who follows it, and who greeted it. */
    private Map<String, Object> mine(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        Map<String, Object> reply = ok();
        reply.put("id", account.id);
        reply.put("emailCertify", "1");
        reply.put("faceCertify", account.profile.containsKey("faceurl") ? "2" : "1");
        reply.put("faceurl", account.profile.getOrDefault("faceurl", ""));
        reply.put("full", account.get("nickname").isEmpty() ? "0" : "1");
        reply.put("isMonth", account.letterDays > 0 ? "2" : "1");
        reply.put("isVip", account.vip ? "2" : "1");
        reply.put("nameCertify", "1");
        reply.put("nickname", account.get("nickname"));
        reply.put("phoneCertify", account.phone.isEmpty() ? "1" : "2");
        reply.put("photoNum", "0");
        reply.put("treasure", String.valueOf(account.coins));
        reply.put("vipLeft", String.valueOf(account.vipDays));
        reply.put("baseinfo", account.get("nickname").isEmpty() ? "0" : "1");
        reply.put("extinfo", account.get("marry").isEmpty() ? "0" : "1");
        reply.put("sexual", account.get("sex"));
        reply.put("age", account.age());
        reply.put("monthLeft", String.valueOf(account.letterDays));
        reply.put("star", String.valueOf(Math.min(5, account.follows.size() + account.greeted.size())));
        reply.put("giftcount", "0");
        List<Map<String, Object>> like = new ArrayList<>();
        List<Map<String, Object>> liked = new ArrayList<>();
        List<Map<String, Object>> visited = new ArrayList<>();
        for (Account other : Account.all.values()) {
            if (account.follows.contains(other.id)) like.add(user(other, account));
            if (other.follows.contains(account.id)) liked.add(user(other, account));
            if (other.greeted.contains(account.id)) visited.add(user(other, account));
        }
        reply.put("like", like);
        reply.put("liked", liked);
        reply.put("visited", visited);
        return reply;
    }

    private Map<String, Object> joinStatus(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return noAccount();
        Map<String, Object> reply = ok();
        reply.put("isjoin", account.get("isjoin").isEmpty() ? "0" : account.get("isjoin"));
        return reply;
    }
}
