// Photos area of the backend replacement (photos: avatar, album, photo wall); its endpoints register below.
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Photos implements Server.Area {
    /** What a private album photo costs to unlock, in coins. */
    static final int PRICE = 10;
    static final int PAGE_SIZE = 12;

    /** An album photo: ptype "0" public, "2" private (unlocked with coins). */
    static final class Photo {
        final String id;
        final Account owner;
        final String url;
        final String type;
        int views;
        final Set<String> unlockedBy = new HashSet<>();

        Photo(String id, Account owner, String url, String type) {
            this.id = id;
            this.owner = owner;
            this.url = url;
            this.type = type;
        }

        boolean open(Account viewer) {
            return type.equals("0") || viewer == owner || (viewer != null && unlockedBy.contains(viewer.id));
        }
    }

    /** Every album photo of the run, newest last. */
    static final List<Photo> all = new ArrayList<>();
    private int count;

    @Override
    public void register(Server server) {
        server.post("UPLOAD_FACE", this::face);
        server.postUnsigned("UPLOAD_PHOTO_LIST", this::upload);
        server.postUnsigned("DELETE_PHOTOS", this::delete);
        server.post("PHOTO_INFOS", this::infos);
        server.post("PHOTO_PAGE", this::page);
        server.post("VIP_STATUS", this::vip);
        server.post("COUNT_RESULT", this::unlock);
        server.post("USERS_BY_IDS", this::users);
    }

    static List<Photo> album(Account owner) {
        List<Photo> album = new ArrayList<>();
        for (Photo photo : all) {
            if (photo.owner == owner) album.add(photo);
        }
        return album;
    }

    /** The owner's album as PHOTO_INFOS and a profile (DETAILED_PROFILE) list it to the viewer. */
    static List<Map<String, Object>> pinfos(Account owner, Account viewer) {
        List<Map<String, Object>> pinfos = new ArrayList<>();
        for (Photo photo : album(owner)) pinfos.add(info(photo, viewer));
        return pinfos;
    }

    /** An album photo as the lists show it: ispay tells whether the viewer may see it. */
    static Map<String, Object> info(Photo photo, Account viewer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", photo.id);
        info.put("clicktype", String.valueOf(PRICE));
        info.put("clickword", "查看这张私密照片需要" + PRICE + "金币");
        info.put("pcount", String.valueOf(photo.views));
        info.put("pprice", String.valueOf(PRICE));
        info.put("ptype", photo.type);
        info.put("purl", photo.url);
        info.put("pstate", "1");
        info.put("ispay", photo.open(viewer) ? "1" : "0");
        return info;
    }

    private static boolean uploaded(String url) {
        return url.startsWith(Server.url("files/"));
    }

    private Map<String, Object> face(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (!uploaded(request.get("faceurl"))) return Server.reply("0", "头像图片无效");
        account.profile.put("faceurl", request.get("faceurl"));
        Map<String, Object> reply = Server.reply("1", "上传成功");
        reply.put("faceurl", account.faceUrl());
        reply.put("alertmsg", "");
        return reply;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> upload(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (!(request.body.get("photos") instanceof List) || ((List<Object>) request.body.get("photos")).isEmpty()) {
            return Server.reply("0", "没有照片");
        }
        List<Photo> added = new ArrayList<>();
        for (Object item : (List<Object>) request.body.get("photos")) {
            Map<String, Object> photo = (Map<String, Object>) item;
            String url = String.valueOf(photo.get("photo"));
            if (!uploaded(url)) return Server.reply("0", "照片图片无效");
            added.add(new Photo(String.valueOf(++count), account, url, "0".equals(String.valueOf(photo.get("type"))) ? "0" : "2"));
        }
        all.addAll(added);
        return Server.reply("1", "上传成功");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> delete(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Set<String> ids = new HashSet<>();
        if (request.body.get("photos") instanceof List) {
            for (Object item : (List<Object>) request.body.get("photos")) ids.add(String.valueOf(((Map<String, Object>) item).get("id")));
        }
        boolean removed = all.removeIf(photo -> photo.owner == account && ids.contains(photo.id));
        return removed ? Server.reply("1", "删除成功") : Server.reply("0", "照片不存在");
    }

    private Map<String, Object> infos(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Account owner = Account.byId(request.get("tuid"));
        if (viewer == null || owner == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("pinfos", pinfos(owner, viewer));
        return reply;
    }

    /** The photo wall: everybody else's album photos, newest first, PAGE_SIZE to a page; m is the last page. */
    private Map<String, Object> page(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        int p = request.get("p").matches("\\d+") ? Math.max(1, Integer.parseInt(request.get("p"))) : 1;
        List<Photo> wall = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).owner != viewer) wall.add(all.get(i));
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Photo photo : wall.subList(Math.min(wall.size(), (p - 1) * PAGE_SIZE), Math.min(wall.size(), p * PAGE_SIZE))) {
            Map<String, Object> item = info(photo, viewer);
            item.put("bpurl", photo.url);
            item.put("spurl", photo.url);
            item.put("uuid", photo.owner.id);
            photos.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("p", String.valueOf(p));
        page.put("m", String.valueOf(Math.max(1, (wall.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("page", page);
        reply.put("myvip", viewer.vip ? "2" : "1");
        reply.put("photos", photos);
        return reply;
    }

    private Map<String, Object> vip(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("isVIP", account.vip ? "2" : "1");
        return reply;
    }

    /** Unlocks private photo upid for the caller with PRICE coins; rstcode 2 sends the app to top up. */
    private Map<String, Object> unlock(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        Photo photo = null;
        for (Photo each : all) {
            if (each.id.equals(request.get("upid"))) photo = each;
        }
        Map<String, Object> reply;
        if (viewer == null || photo == null) {
            reply = Server.reply("0", "照片不存在");
            reply.put("resultmsg", "照片不存在");
        } else if (photo.open(viewer)) {
            reply = Server.reply("1", "");
            reply.put("resultmsg", "已经可以查看这张照片");
        } else if (viewer.coins < PRICE) {
            reply = Server.reply("2", "金币不足");
            reply.put("resultmsg", "金币不足，请先充值");
        } else {
            viewer.coins -= PRICE;
            photo.unlockedBy.add(viewer.id);
            photo.views++;
            reply = Server.reply("1", "");
            reply.put("resultmsg", "解锁成功，花费" + PRICE + "金币");
        }
        return reply;
    }

    /** The users named in tuids, as my album's suggestion dialog shows them. */
    private Map<String, Object> users(Server.Request request) {
        Account viewer = Account.byId(request.get("uuid"));
        if (viewer == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : request.get("tuids").split(",")) {
            Account account = Account.byId(id.trim());
            if (account != null) users.add(Profiles.card(account, viewer));
        }
        if (users.isEmpty()) return Server.reply("0", "用户不存在");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("users", users);
        return reply;
    }
}
