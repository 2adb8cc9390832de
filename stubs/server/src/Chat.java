// Chat area of the backend replacement: messages between accounts (send, poll), greetings and voice greetings, photo requests, quick replies, the chat menu, notices, notifications and love shows.
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Chat implements Server.Area {
    /** Senders that are no account: the notices ("我的通知") and the customer service ("客服小爱"). */
    static final String NOTICE_ID = "1";
    static final String SERVICE_ID = "2";
    /** Messages an account may send to another that has not replied yet, unless it follows the other or is VIP. */
    static final int FREE_MESSAGES = 3;
    static final String DEFAULT_GREETING = "你好，很高兴认识你！";
    static final String PHOTO_REQUEST = "我想看看你的照片，可以上传几张吗？";

    static final class Message {
        /** 1, 2, 3, ... in the order sent; a poll's reqtime is the last one it saw. */
        final int seq;
        final String from;
        final String to;
        final String content;
        final String filepath;
        /** "1" text, "2" picture, "3"/"5" voice (filepath is the file's URL). */
        final String msgtype;
        /** "2" links the text to the receiver's photos. */
        final String clicktype;
        final long time = System.currentTimeMillis();
        boolean read;

        Message(String from, String to, String content, String filepath, String msgtype, String clicktype) {
            this.seq = messages.size() + 1;
            this.from = from;
            this.to = to;
            this.content = content;
            this.filepath = filepath;
            this.msgtype = msgtype;
            this.clicktype = clicktype;
        }
    }

    /** Every message of the run, oldest first. */
    static final List<Message> messages = new ArrayList<>();
    /** "uuid_tuid": uuid chose menu type 3 for tuid and no longer receives tuid's messages. */
    static final Set<String> blocked = new HashSet<>();
    /** Voice greeting settings by account id: hiword, hitype, hifile. */
    static final Map<String, Map<String, String>> greetings = new HashMap<>();
    /** The notifications (nttype, the message's seq) each account has opened. */
    static final Map<String, Set<String>> opened = new HashMap<>();
    /** The seq of the last message each account's notifications poll has seen. */
    static final Map<String, Integer> notified = new HashMap<>();

    @Override
    public void register(Server server) {
        server.post("MESSAGES_URL", this::poll);
        server.post("SEND_MESSAGE_URL", this::send);
        server.post("WORDS_URL", this::words);
        server.post("ACTION_RESULT", this::askPhotos);
        server.post("HI_STATUS", this::greet);
        server.post("TYPE_RESULT", this::menu);
        server.post("USER_TAGS_URL", this::tips);
        server.post("UPDATE_TYPE_URL", this::openNotification);
        server.post("notificationsUrl", this::notifications);
        server.post("SHOW_LIST_URL", this::shows);
        server.post("HI_SETTINGS", this::greetingSettings);
        server.post("SET_GREETING", this::setGreeting);
        server.get("test/opened", query -> String.join(",", opened.getOrDefault(query.get("uuid"), new HashSet<>())));
    }

    static Message deliver(String from, String to, String content, String filepath, String msgtype, String clicktype) {
        Message message = new Message(from, to, content, filepath, msgtype, clicktype);
        messages.add(message);
        return message;
    }

    /** A notice for the account, shown in its notices chat. */
    static void notice(String to, String text) {
        deliver(NOTICE_ID, to, text, "", "1", "");
    }

    private static boolean known(String id) {
        return Account.byId(id) != null || id.equals(NOTICE_ID) || id.equals(SERVICE_ID);
    }

    static String nickname(String id) {
        if (id.equals(NOTICE_ID)) return "我的通知";
        if (id.equals(SERVICE_ID)) return "客服小爱";
        return Account.byId(id).get("nickname");
    }

    static String faceUrl(String id) {
        Account account = Account.byId(id);
        return account == null ? Server.url("files/system" + id + ".png") : account.faceUrl();
    }

    /** The user type by which the app opens a sender: 5 the notices, 6 the customer service, 1 an account. */
    static String utype(String id) {
        return id.equals(NOTICE_ID) ? "5" : id.equals(SERVICE_ID) ? "6" : "1";
    }

    /** The messages tuid sent to uuid after the seq given as time, each marked read. */
    private Map<String, Object> poll(Server.Request request) {
        String uuid = request.get("uuid");
        String tuid = request.get("tuid");
        if (Account.byId(uuid) == null) return Server.reply("0", "用户不存在");
        int after = request.get("time").matches("\\d+") ? Integer.parseInt(request.get("time")) : 0;
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Message message : messages) {
            if (message.seq <= after || !message.from.equals(tuid) || !message.to.equals(uuid)) continue;
            if (blocked.contains(uuid + "_" + tuid)) continue;
            message.read = true;
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("faceurl", faceUrl(message.from));
            msg.put("msgcontent", message.content);
            msg.put("msgtime", String.valueOf(message.time));
            msg.put("nickname", nickname(message.from));
            msg.put("sendtype", "2");
            msg.put("msgtype", message.msgtype);
            msg.put("filepath", message.filepath);
            msg.put("clicktype", message.clicktype);
            msg.put("clickword", "");
            msg.put("srcpath", "");
            msgs.add(msg);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("reqtime", String.valueOf(messages.size()));
        reply.put("msgs", msgs);
        return reply;
    }

    private static int sent(String from, String to) {
        int count = 0;
        for (Message message : messages) {
            if (message.from.equals(from) && message.to.equals(to)) count++;
        }
        return count;
    }

    /**
     * result 1: delivered; 4: the free messages to someone who has not replied are used up, and the
     * app offers unlimited chat (following them, FOLLOW_URL).
     */
    private Map<String, Object> send(Server.Request request) {
        String uuid = request.get("uuid");
        String tuid = request.get("tuid");
        Account sender = Account.byId(uuid);
        if (sender == null || !known(tuid) || tuid.equals(NOTICE_ID)) return Server.reply("0", "用户不存在");
        if (request.get("content").isEmpty() && request.get("filepath").isEmpty()) return Server.reply("0", "发送内容不能为空");
        if (blocked.contains(tuid + "_" + uuid)) return Server.reply("0", "对方已拒收你的消息");
        String result = "1";
        if (Account.byId(tuid) != null && !sender.vip && !sender.follows.contains(tuid)
                && sent(tuid, uuid) == 0 && sent(uuid, tuid) >= FREE_MESSAGES) {
            result = "4";
        } else {
            String msgtype = request.get("msgtype").isEmpty() ? "1" : request.get("msgtype");
            // Text goes as content; pictures and voice as the uploaded file's URL (filepath, or
            // content when the app puts it there).
            boolean file = msgtype.equals("2") || msgtype.equals("3") || msgtype.equals("5");
            String filepath = file && request.get("filepath").isEmpty() ? request.get("content") : request.get("filepath");
            deliver(uuid, tuid, file ? "" : request.get("content"), filepath, msgtype, "");
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("result", result);
        reply.put("alertmsg", "");
        reply.put("tipstype", "");
        reply.put("tipsmsg", "");
        reply.put("clickword", "");
        return reply;
    }

    private Map<String, Object> words(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<String> texts = Arrays.asList("你好，很高兴认识你！", "你平时喜欢做什么？", "可以看看你的照片吗？",
                "你是哪里人呀？", account.get("sex").equals("2") ? "你想找什么样的女生？" : "你想找什么样的男生？");
        List<Map<String, Object>> words = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            Map<String, Object> word = new LinkedHashMap<>();
            word.put("id", String.valueOf(i + 1));
            word.put("content", texts.get(i));
            word.put("type", "1");
            words.add(word);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("words", words);
        return reply;
    }

    /** Asks tuid for photos: tuid receives a message that links to its photos. */
    private Map<String, Object> askPhotos(Server.Request request) {
        String uuid = request.get("uuid");
        String tuid = request.get("tuid");
        if (Account.byId(uuid) == null || Account.byId(tuid) == null) return Server.reply("0", "用户不存在");
        deliver(uuid, tuid, PHOTO_REQUEST, "", "1", "2");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("result", "1");
        reply.put("resultmsg", PHOTO_REQUEST);
        return reply;
    }

    /** Says hello once to each account, with the sender's voice greeting when it has set one. */
    private Map<String, Object> greet(Server.Request request) {
        String tuid = request.get("tuid");
        Account account = Account.byId(request.get("uuid"));
        if (account == null || Account.byId(tuid) == null) return Server.reply("0", "用户不存在");
        if (account.greeted.contains(tuid)) return Server.reply("0", "你已经和Ta打过招呼了");
        account.greeted.add(tuid);
        Map<String, String> greeting = greetings.get(account.id);
        String hitype = greeting == null ? "1" : greeting.get("hitype");
        String hiword = greeting == null ? DEFAULT_GREETING : greeting.get("hiword");
        String hifile = greeting == null ? "" : greeting.get("hifile");
        deliver(account.id, tuid, hiword, hifile, hitype, "");
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("hifile", hifile);
        reply.put("hitype", hitype);
        reply.put("hiword", hiword);
        reply.put("histate", greeting == null ? "0" : "1");
        reply.put("resulttype", "1");
        reply.put("resultmsg", "");
        return reply;
    }

    /**
     * Type 3 follows tuid (and tells tuid), type 4 unfollows tuid, type 1 puts tuid on uuid's black
     * list (no more messages from tuid), type 2 takes tuid off it.
     */
    private Map<String, Object> menu(Server.Request request) {
        String tuid = request.get("tuid");
        Account account = Account.byId(request.get("uuid"));
        if (account == null || Account.byId(tuid) == null || tuid.equals(account.id)) return Server.reply("0", "用户不存在");
        switch (request.get("type")) {
            case "3":
                if (account.follows.add(tuid)) notice(tuid, account.get("nickname") + "关注了你");
                return Server.reply("1", "操作成功");
            case "4":
                account.follows.remove(tuid);
                return Server.reply("1", "操作成功");
            case "1":
                blocked.add(account.id + "_" + tuid);
                return Server.reply("1", "操作成功");
            case "2":
                blocked.remove(account.id + "_" + tuid);
                return Server.reply("1", "操作成功");
            default:
                return Server.reply("0", "操作失败");
        }
    }

    /** The banner above a chat, and where a tap on it leads (clicktype 1 gifts, 3 VIP). */
    private Map<String, Object> tips(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        Account other = Account.byId(request.get("tuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        String tips2 = "";
        String clicktype = "";
        if (other != null && other.follows.contains(account.id)) {
            tips2 = "<font color=\"#fe5858\">" + other.get("nickname") + "</font>关注了你，送Ta一份礼物吧";
            clicktype = "1";
        } else if (other != null && !account.vip) {
            tips2 = "开通<font color=\"#fe5858\">VIP</font>，和Ta畅聊不受限";
            clicktype = "3";
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("tips", tips2.replaceAll("<[^>]*>", ""));
        reply.put("tips2", tips2);
        reply.put("clicktype", clicktype);
        return reply;
    }

    private Map<String, Object> openNotification(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        opened.computeIfAbsent(request.get("uuid"), id -> new LinkedHashSet<>()).add(request.get("type"));
        return Server.reply("1", "");
    }

    /**
     * A notification for each message that reached uuid since the last poll and that it has not
     * read, blocked senders left out; it opens the chat with the sender.
     */
    private Map<String, Object> notifications(Server.Request request) {
        String uuid = request.get("uuid");
        if (Account.byId(uuid) == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> notifies = new ArrayList<>();
        for (Message message : messages) {
            if (message.seq <= notified.getOrDefault(uuid, 0) || !message.to.equals(uuid) || message.read
                    || blocked.contains(uuid + "_" + message.from)) continue;
            Map<String, Object> notify = new LinkedHashMap<>();
            notify.put("tuid", message.from);
            notify.put("title", nickname(message.from));
            notify.put("ntcontent", !message.content.isEmpty() ? message.content : message.msgtype.equals("2") ? "[图片]" : "[语音]");
            notify.put("nticon", faceUrl(message.from));
            notify.put("nttype", String.valueOf(message.seq));
            notify.put("tutype", utype(message.from));
            notify.put("bigimg", "");
            notify.put("smallimg", "");
            notify.put("tourl", "");
            notifies.add(notify);
        }
        notified.put(uuid, messages.size());
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("notifies", notifies);
        return reply;
    }

    /** Love shows: each man and woman who have written to each other, newest couple first. */
    private Map<String, Object> shows(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> shows = new ArrayList<>();
        Set<String> pairs = new HashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            Account from = Account.byId(message.from);
            Account to = Account.byId(message.to);
            if (from == null || to == null || from.get("sex").equals(to.get("sex")) || sent(to.id, from.id) == 0) continue;
            Account boy = from.get("sex").equals("1") ? from : to;
            Account girl = boy == from ? to : from;
            if (!pairs.add(boy.id + "_" + girl.id)) continue;
            Map<String, Object> show = new LinkedHashMap<>();
            show.put("id", boy.id + "_" + girl.id);
            show.put("boyhometown", boy.placeName("cityid"));
            show.put("boylogourl", boy.faceUrl());
            show.put("boynickname", boy.get("nickname"));
            show.put("desc", "已互通" + (sent(boy.id, girl.id) + sent(girl.id, boy.id)) + "封信");
            show.put("girlhometown", girl.placeName("cityid"));
            show.put("girllogourl", girl.faceUrl());
            show.put("girlnickname", girl.get("nickname"));
            show.put("title", boy.get("nickname") + " ❤ " + girl.get("nickname"));
            shows.add(show);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("shows", shows);
        return reply;
    }

    /** vip is "2" for a VIP, whom the app lets record a voice greeting. */
    private Map<String, Object> greetingSettings(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        Map<String, String> greeting = greetings.getOrDefault(account.id, Map.of("hitype", "", "hifile", "", "hiword", ""));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("state", greetings.containsKey(account.id) ? "1" : "0");
        reply.put("hitype", greeting.get("hitype"));
        reply.put("hifile", greeting.get("hifile"));
        reply.put("hiword", greeting.get("hiword"));
        reply.put("example", DEFAULT_GREETING);
        reply.put("vip", account.vip ? "2" : "1");
        return reply;
    }

    /** hitype 3 is a voice greeting, hifile the uploaded recording's URL. */
    private Map<String, Object> setGreeting(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (request.get("hitype").equals("3") && !request.get("hifile").startsWith("http")) return Server.reply("0", "语音上传失败，请重新录制");
        Map<String, String> greeting = new HashMap<>();
        greeting.put("hitype", request.get("hitype"));
        greeting.put("hifile", request.get("hifile"));
        greeting.put("hiword", request.get("hiword"));
        greetings.put(account.id, greeting);
        return Server.reply("1", "保存成功");
    }
}
