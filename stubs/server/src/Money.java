// Money area of the backend replacement (money: coins, VIP, gifts, orders (created unpaid; only a test's own call may mark one paid)); its endpoints register below.
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What is for sale (coin packages, VIP, the letter package, gifts, the points mall), the vouchers
 * and the orders. An order is only ever created here, unpaid; the pay pages and the PayEco service
 * show it and leave it so. GET test/payorder?id= is the one way to mark an order paid, for tests:
 * it then gives the account what the order bought.
 */
final class Money implements Server.Area {
    /**
     * Order types of MyPayActivity: 1 coins, 2 letter package, 3 VIP, 4 VIP and letter package together.
     * paytype as the app sends it: 1 UnionPay, 2 Alipay, 3 wallet, 4 card, 6 voice, 7 WeChat, 8 wap, 9 PayEco.
     */
    static final class Order {
        final String id;
        final Account account;
        final String type;
        final int money;
        final int voucher;
        final int days;
        final String paytype;
        boolean paid;

        Order(String id, Account account, String type, int money, int voucher, int days, String paytype) {
            this.id = id;
            this.account = account;
            this.type = type;
            this.money = money;
            this.voucher = voucher;
            this.days = days;
            this.paytype = paytype;
        }
    }

    static final class Voucher {
        final String id;
        final Account owner;
        final int money;
        boolean used;

        Voucher(String id, Account owner, int money) {
            this.id = id;
            this.owner = owner;
            this.money = money;
        }
    }

    /**
     * A gift: id, name, its picture's code (the adapters load the picture named between the brackets),
     * price in coins, points and charm for the receiver.
     */
    private static final String[][] GIFTS = {
        {"1", "玫瑰", "[rose]", "10", "10", "1"},
        {"2", "巧克力", "[chocolate]", "30", "30", "3"},
        {"3", "钻戒", "[ring]", "520", "520", "52"},
    };
    /** Coin packages: money, coins. */
    private static final int[][] COINS = {{10, 100}, {30, 330}, {50, 580}, {100, 1200}};
    /** VIP and letter package plans: days, money. */
    private static final int[][] VIP_PLANS = {{30, 50}, {90, 120}, {180, 198}};
    private static final int[][] LETTER_PLANS = {{30, 30}, {90, 80}, {180, 150}};
    /** Payment methods: id, name (the ids MyPayActivity routes on). */
    private static final String[][] PAYMENTS = {
        {"3", "支付宝"}, {"7", "微信支付"}, {"9", "银行卡支付"}, {"5", "钱包支付"},
        {"8", "支付宝网页支付"}, {"2", "充值卡支付"}, {"4", "语音支付"}, {"1", "银联支付"},
    };
    /** Points mall products: id, name, points, description; what each gives is in buy(). */
    private static final String[][] PRODUCTS = {
        {"1", "5元现金券", "50", "支付时抵用5元"},
        {"2", "玫瑰x10", "80", "放入礼物仓库，赠送时先用仓库里的"},
        {"3", "10元话费", "100", "充入您填写的手机号"},
    };
    private final int[] productsLeft = {100, 100, 100};

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    /** Gifts received per account id, newest last: gift index, count, sender, time. */
    private final Map<String, List<String[]>> received = new LinkedHashMap<>();
    /** Gift depot per account id: count per gift index. */
    private final Map<String, int[]> depots = new LinkedHashMap<>();
    /** The phone each account claimed its phone credit for (SEND_SMS_CODE), by account id. */
    private final Map<String, String> creditClaims = new LinkedHashMap<>();

    @Override
    public void register(Server server) {
        server.post("paymentListUrl", this::payments);
        server.post("createPaymentUrl", this::voucherFor);
        server.post("voucherPayUrl", this::order);
        server.post("cardPayPath", this::cardOrder);
        server.postForm("PAYECO_ORDER", this::payecoOrder);
        server.postForm("PAYECO_RESULT", this::payecoResult);
        server.get("pay/voicepaylist", this::voicePayPage);
        server.get("alipayapi.jsp", query -> orderPage("支付宝网页支付", query.get("oid")));
        server.get("EBAO_HOST", query -> orderPage("钱包支付", query.get("oid")));
        server.post("COIN_PACKAGES", this::coinPackages);
        server.post("VIP_PLAN_LIST", this::vipPlans);
        server.post("VIP_PACKAGES", this::letterPackages);
        server.post("VIP_PRODUCTS", this::letterProducts);
        server.post("CONTENT_LIST", this::letterRecords);
        server.post("TASK_LIST", this::tasks);
        server.post("SEND_SMS_CODE", this::claimCredit);
        server.post("GIFT_LIST", this::gifts);
        server.post("SEND_GIFT", this::sendGift);
        server.post("RECEIVED_GIFTS", this::receivedGifts);
        server.post("GIFT_DEPOT", this::depot);
        server.post("PRODUCT_LIST", this::products);
        server.post("BUY_PRODUCT", this::buy);
        server.post("INTEGRITY", this::integrity);
        server.get("test/payorder", query -> markPaid(orders.get(query.get("id"))));
        server.get("test/order", query -> describe(orders.get(query.get("id"))));
    }

    private static int number(String text) {
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : -1;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String name(Account account) {
        return account.get("nickname").isEmpty() ? account.account : account.get("nickname");
    }

    private Order newOrder(Account account, String type, int money, int voucher, int days, String paytype) {
        Order order = new Order(String.valueOf(900001 + orders.size()), account, type, money, voucher, Math.max(0, days), paytype);
        orders.put(order.id, order);
        return order;
    }

    private Map<String, Object> payments(Server.Request request) {
        if (Account.byId(request.get("uuid")) == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> payment = new ArrayList<>();
        for (int i = 0; i < PAYMENTS.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", PAYMENTS[i][0]);
            item.put("logoUrl", Server.url("files/pay" + PAYMENTS[i][0] + ".png"));
            item.put("payName", PAYMENTS[i][1]);
            item.put("remark", "");
            item.put("sque", String.valueOf(i + 1));
            item.put("status", "1");
            item.put("timeOut", "30");
            payment.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("payment", payment);
        reply.put("info", "1");
        reply.put("showInfo", "支付遇到问题请联系客服：<font color=\"#fe5858\">4000000000</font>");
        return reply;
    }

    /** createPayment: the account's first unused voucher worth less than the amount to pay. */
    private Map<String, Object> voucherFor(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        int money = number(request.get("paymoney"));
        for (Voucher voucher : vouchers) {
            if (voucher.owner == account && !voucher.used && voucher.money < money) {
                Map<String, Object> reply = Server.reply("1", "");
                reply.put("money", String.valueOf(voucher.money));
                reply.put("id", voucher.id);
                return reply;
            }
        }
        Map<String, Object> reply = Server.reply("0", "暂无可用现金券");
        reply.put("money", "0");
        reply.put("id", "");
        return reply;
    }

    /** Checks an order's fields; null when they hold, else the refusal. */
    private Map<String, Object> check(Account account, String type, int money, int days, String offsetid, String usevoucher) {
        Voucher voucher = voucher(offsetid);
        if (account == null) return Server.reply("0", "用户不存在");
        if (!Arrays.asList("1", "2", "3", "4").contains(type) || money < 0) return Server.reply("0", "订单信息有误");
        int base = money + (voucher == null ? 0 : voucher.money);
        if (type.equals("1") && Arrays.stream(COINS).noneMatch(coin -> coin[0] == base)) {
            return Server.reply("0", "没有这个爱币套餐");
        }
        if (!type.equals("1") && days <= 0) return Server.reply("0", "订单信息有误");
        if (!offsetid.isEmpty() && (voucher == null || voucher.owner != account || voucher.used
                || voucher.money != number(usevoucher))) {
            return Server.reply("0", "现金券不可用");
        }
        return null;
    }

    private Voucher voucher(String id) {
        for (Voucher voucher : vouchers) {
            if (voucher.id.equals(id)) return voucher;
        }
        return null;
    }

    /** payWithVoucher: an unpaid order; its id goes to the chosen payment route. */
    private Map<String, Object> order(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        Voucher voucher = voucher(request.get("offsetid"));
        int money = number(request.get("money"));
        int days = number(request.get("time"));
        Map<String, Object> refusal = check(account, request.get("type"), money, days, request.get("offsetid"), request.get("usevoucher"));
        if (refusal != null) return refusal;
        Order order = newOrder(account, request.get("type"), money, voucher == null ? 0 : voucher.money, days, request.get("paytype"));
        Map<String, Object> reply = Server.reply("1", "订单已生成");
        reply.put("id", order.id);
        return reply;
    }

    /** payWithCard: the card is taken for checking, which never happens here, so the order stays unpaid. */
    private Map<String, Object> cardOrder(Server.Request request) {
        if (request.get("cardno").isEmpty() || request.get("cardpass").isEmpty()) return Server.reply("0", "卡号和密码不能为空");
        if (!request.get("cardcode").matches("\\d{6}\\d+")) return Server.reply("0", "卡类型有误");
        Account account = Account.byId(request.get("uuid"));
        Voucher voucher = voucher(request.get("offsetid"));
        int money = number(request.get("money"));
        int days = number(request.get("time"));
        Map<String, Object> refusal = check(account, request.get("type"), money, days, request.get("offsetid"), request.get("usevoucher"));
        if (refusal != null) return refusal;
        newOrder(account, request.get("type"), money, voucher == null ? 0 : voucher.money, days, "4");
        return Server.reply("1", "充值卡已提交，确认后到账");
    }

    /** The merchant side of PayEco: the order message for the plugin, or RetCode 0001. */
    private Map<String, Object> payecoOrder(Server.Request request) {
        Order order = orders.get(request.get("oid"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (order == null || order.paid || order.money != number(request.get("money"))) {
            reply.put("RetCode", "0001");
            reply.put("RetMsg", order == null ? "订单不存在" : order.paid ? "订单已支付" : "订单金额不符");
            return reply;
        }
        reply.put("RetCode", "0000");
        reply.put("RetMsg", "");
        reply.put("Version", "2.0.0");
        reply.put("MerchOrderId", order.id);
        reply.put("Amount", String.valueOf(order.money));
        reply.put("OrderDesc", request.get("oname"));
        reply.put("TradeTime", now());
        return reply;
    }

    /** What the PayEco plugin told the app: logged only, as only PayEco itself could confirm a payment. */
    private Map<String, Object> payecoResult(Server.Request request) {
        System.out.println("PayEco plugin answer (not a payment): " + request.get("data"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("RetCode", "0000");
        return reply;
    }

    private String voicePayPage(Map<String, String> query) {
        Account account = Account.byId(query.getOrDefault("uuid", ""));
        String type = query.getOrDefault("type", "");
        Voucher voucher = voucher(query.getOrDefault("offsetid", ""));
        int money = number(query.getOrDefault("money", ""));
        int days = number(query.getOrDefault("time", ""));
        Map<String, Object> refusal = check(account, type, money, days, query.getOrDefault("offsetid", ""), query.getOrDefault("usevoucher", ""));
        if (refusal != null) return "<html><body><p>" + ((Map<?, ?>) refusal.get("msg")).get("rsttext") + "</p></body></html>";
        return orderPage("语音支付", newOrder(account, type, money, voucher == null ? 0 : voucher.money, days, "6").id);
    }

    private String orderPage(String route, String id) {
        Order order = id == null ? null : orders.get(id);
        if (order == null) return "<html><body><p>订单不存在</p></body></html>";
        return "<html><body><h1>" + route + "</h1><p>订单号：" + order.id + "</p><p>金额：" + order.money
                + "元</p><p>状态：" + (order.paid ? "已支付" : "未支付") + "</p></body></html>";
    }

    private String describe(Order order) {
        if (order == null) return "no such order";
        return "type=" + order.type + " money=" + order.money + " voucher=" + order.voucher + " days=" + order.days
                + " paytype=" + order.paytype + " uuid=" + order.account.id + " paid=" + order.paid;
    }

    /** Test only: marks the order paid and gives the account what it bought. */
    private String markPaid(Order order) {
        if (order == null) return "no such order";
        if (order.paid) return "already paid";
        order.paid = true;
        Account account = order.account;
        if (order.type.equals("1")) {
            for (int[] coin : COINS) {
                if (coin[0] == order.money + order.voucher) account.coins += coin[1];
            }
        }
        if (order.type.equals("2") || order.type.equals("4")) account.letterDays += order.days;
        if (order.type.equals("3") || order.type.equals("4")) {
            account.vipDays += order.days;
            account.vip = true;
            depot(account)[0] += 10;
        }
        for (Voucher voucher : vouchers) {
            if (order.voucher > 0 && voucher.owner == account && voucher.money == order.voucher && !voucher.used) {
                voucher.used = true;
                break;
            }
        }
        return "paid";
    }

    private Map<String, Object> coinPackages(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> coins = new ArrayList<>();
        for (int[] coin : COINS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coincount", String.valueOf(coin[1]));
            item.put("money", String.valueOf(coin[0]));
            item.put("showcount", coin[1] + "爱币");
            item.put("icon", Server.url("files/coin.png"));
            coins.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("explain", "您有" + account.coins + "爱币，爱币可用来赠送礼物");
        reply.put("takelefttime", "0");
        reply.put("takecount", "0");
        reply.put("vpercent", "0");
        reply.put("bnimg", "");
        reply.put("coins", coins);
        return reply;
    }

    private static String state(String what, int days) {
        return days > 0 ? "您的" + what + "还剩" + days + "天" : "您还没有开通" + what;
    }

    /** A row of vipPlans or letterPackages; the 90 day plan offers the 180 day one, at offerMoney, in its place. */
    private static Map<String, Object> planItem(int[] plan, String billmsg, String oldpricemsg, int offerMoney, String offerName) {
        boolean offer = plan[0] == 90;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("billmsg", billmsg);
        item.put("discountmsg", "");
        item.put("money", String.valueOf(plan[1]));
        item.put("oldpricemsg", oldpricemsg);
        item.put("pricemsg", plan[1] + "元");
        item.put("recommendday", offer ? "180" : "");
        item.put("recommenddesc", offer ? "加" + (offerMoney - plan[1]) + "元即可开通180天" + offerName : "");
        item.put("recommendmoney", offer ? String.valueOf(offerMoney) : "");
        item.put("recommendmarketmoney", offer ? String.valueOf(offerMoney) : "");
        item.put("recommendpaydesc", offer ? offerMoney + "元" : "");
        return item;
    }

    /** VIP plans; the 90 day one offers the 180 day plan in its place (award 1 opens that offer). */
    private Map<String, Object> vipPlans(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> vips = new ArrayList<>();
        for (int[] plan : VIP_PLANS) {
            Map<String, Object> item = planItem(plan, plan[0] + "天VIP", "开通VIP会员，无限畅聊", VIP_PLANS[2][1], "VIP");
            item.put("vipmonth", String.valueOf(plan[0]));
            item.put("award", plan[0] == 90 ? "1" : "0");
            item.put("recommendtype", "");
            vips.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("vipfoot", state("VIP会员", account.vipDays));
        reply.put("bnimg", Server.url("files/vipbanner1.png") + "," + Server.url("files/vipbanner2.png"));
        reply.put("vips", vips);
        return reply;
    }

    /** Letter packages for PowerActivity; the 90 day one offers the 180 day one (recommendtype 1). */
    private Map<String, Object> letterPackages(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> vips = new ArrayList<>();
        for (int[] plan : LETTER_PLANS) {
            Map<String, Object> item = planItem(plan, "写信包月" + plan[0] + "天", "立即购买", LETTER_PLANS[2][1], "");
            item.put("vipday", String.valueOf(plan[0]));
            item.put("award", "");
            item.put("recommendtype", plan[0] == 90 ? "1" : "0");
            vips.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("head", "开通写信包月，服务期内可以无限制和心仪的Ta深入沟通");
        reply.put("foot", state("写信包月", account.letterDays));
        reply.put("vips", vips);
        return reply;
    }

    /** Letter packages for WritepowerActivity. */
    private Map<String, Object> letterProducts(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> vips = new ArrayList<>();
        for (int[] plan : LETTER_PLANS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", Server.url("files/letter.png"));
            item.put("money", String.valueOf(plan[1]));
            item.put("showcolour", "#fe5858");
            item.put("showmsg", "每天仅需" + Math.round(plan[1] * 100.0 / plan[0]) / 100.0 + "元");
            item.put("vipmonth", String.valueOf(plan[0]));
            item.put("describe", "写信包月" + plan[0] + "天");
            vips.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("viphead", "写信包月");
        reply.put("vipfoot", state("写信包月", account.letterDays));
        reply.put("isvip", account.letterDays > 0 ? "1" : "0");
        reply.put("vipleft", String.valueOf(account.letterDays));
        reply.put("vips", vips);
        return reply;
    }

    /** Who has bought the letter package, newest first. */
    private Map<String, Object> letterRecords(Server.Request request) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Order order : orders.values()) {
            if (!order.paid || !(order.type.equals("2") || order.type.equals("4"))) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("content", name(order.account) + "开通了写信包月" + order.days + "天");
            infos.add(0, info);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("infos", infos);
        return reply;
    }

    /** The phone credit tasks: a paid VIP and a paid letter package of 30 days or more. */
    private Map<String, Object> tasks(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        boolean vip = account.vipDays >= 30;
        boolean letters = account.letterDays >= 30;
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(task("开通VIP会员", "开通##天VIP会员", vip));
        tasks.add(task("开通写信包月", "开通##天写信包月", letters));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("finish", vip && letters ? "1" : "0");
        reply.put("istake", creditClaims.containsKey(account.id) ? "1" : "0");
        reply.put("cantake", "10元");
        reply.put("tasks", tasks);
        return reply;
    }

    /** The phone credit claim: once per account, after both tasks are done. */
    private Map<String, Object> claimCredit(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        if (account.vipDays < 30 || account.letterDays < 30) return Server.reply("0", "请您先完成任务再进行领取");
        if (creditClaims.containsKey(account.id)) return Server.reply("0", "您已领取过话费");
        creditClaims.put(account.id, request.get("mobile"));
        return Server.reply("1", "提交成功");
    }

    private static Map<String, Object> task(String name, String describe, boolean done) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("describe", describe);
        task.put("finishflag", done ? "1" : "0");
        task.put("template", name);
        task.put("value", "30");
        return task;
    }

    private int[] depot(Account account) {
        return depots.computeIfAbsent(account.id, id -> new int[GIFTS.length]);
    }

    private Map<String, Object> gifts(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int i = 0; i < GIFTS.length; i++) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("giftcode", GIFTS[i][2]);
            gift.put("giftname", GIFTS[i][1]);
            gift.put("icon", GIFTS[i][2]);
            gift.put("id", GIFTS[i][0]);
            gift.put("memo", "送给TA一份心意");
            gift.put("price", GIFTS[i][3]);
            gift.put("score", GIFTS[i][4]);
            gift.put("charm", GIFTS[i][5]);
            gift.put("vip", "0");
            gift.put("depotnum", String.valueOf(depot(account)[i]));
            int quantity = 0;
            for (String[] got : received.getOrDefault(request.get("tuid"), new ArrayList<>())) {
                if (got[0].equals(String.valueOf(i))) quantity += Integer.parseInt(got[1]);
            }
            gift.put("quantity", String.valueOf(quantity));
            gifts.add(gift);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("gifts", gifts);
        return reply;
    }

    /** c gifts to tuid: from the depot when it holds them, else for coins (rstcode 3 when too few). */
    private Map<String, Object> sendGift(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        Account to = Account.byId(request.get("tuid"));
        if (account == null || to == null) return Server.reply("0", "用户不存在");
        if (account == to) return Server.reply("0", "不能给自己送礼物");
        int gift = number(request.get("giftid")) - 1;
        int count = number(request.get("c"));
        if (gift < 0 || gift >= GIFTS.length || count <= 0) return Server.reply("0", "礼物信息有误");
        int[] depot = depot(account);
        if (depot[gift] >= count) {
            depot[gift] -= count;
        } else {
            int cost = Integer.parseInt(GIFTS[gift][3]) * count;
            if (account.coins < cost) return Server.reply("3", "您的爱币不足，请先充值");
            account.coins -= cost;
        }
        to.points += Integer.parseInt(GIFTS[gift][4]) * count;
        received.computeIfAbsent(to.id, id -> new ArrayList<>()).add(new String[] {String.valueOf(gift), String.valueOf(count), account.id, now()});
        Map<String, Object> reply = Server.reply("1", "赠送成功");
        reply.put("resultmsg", "送给你" + count + "个" + GIFTS[gift][1]);
        return reply;
    }

    /** Gifts received, ten a page, newest first; score is the points they earned. */
    private Map<String, Object> receivedGifts(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<String[]> all = received.getOrDefault(account.id, new ArrayList<>());
        int pages = Math.max(1, (all.size() + 9) / 10);
        int page = Math.max(1, number(request.get("p")));
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * 10; i >= 0 && i > all.size() - 1 - page * 10; i--) {
            String[] entry = all.get(i);
            String[] gift = GIFTS[Integer.parseInt(entry[0])];
            Account sender = Account.byId(entry[2]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", gift[2]);
            item.put("name", gift[1]);
            item.put("senderuuid", sender.id);
            item.put("senderfaceurl", sender.faceUrl());
            item.put("sendername", name(sender));
            item.put("num", entry[1]);
            item.put("price", gift[3]);
            item.put("score", String.valueOf(Integer.parseInt(gift[4]) * Integer.parseInt(entry[1])));
            item.put("sendtime", entry[3]);
            item.put("giftcode", gift[2]);
            gifts.add(item);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("m", String.valueOf(pages));
        pageInfo.put("p", String.valueOf(page));
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("gifts", gifts);
        reply.put("score", String.valueOf(account.points));
        reply.put("page", pageInfo);
        return reply;
    }

    private Map<String, Object> depot(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> gifts = new ArrayList<>();
        int[] depot = depot(account);
        for (int i = 0; i < GIFTS.length; i++) {
            if (depot[i] == 0) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", GIFTS[i][0]);
            item.put("num", String.valueOf(depot[i]));
            item.put("expire", "永久");
            item.put("fr", "开通VIP或积分兑换");
            item.put("gifticon", Server.url("files/gift" + GIFTS[i][0] + ".png"));
            item.put("giftname", GIFTS[i][1]);
            // GiftDepotAdapter shows "type" where the count goes.
            item.put("type", String.valueOf(depot[i]));
            item.put("giftcode", GIFTS[i][2]);
            gifts.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("gifts", gifts);
        return reply;
    }

    private Map<String, Object> products(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        List<Map<String, Object>> products = new ArrayList<>();
        for (int i = 0; i < PRODUCTS.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", PRODUCTS[i][0]);
            item.put("name", PRODUCTS[i][1]);
            item.put("pic", Server.url("files/product" + PRODUCTS[i][0] + ".png"));
            item.put("score", PRODUCTS[i][2]);
            item.put("desc", PRODUCTS[i][3]);
            item.put("left", String.valueOf(productsLeft[i]));
            products.add(item);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("products", products);
        reply.put("mobile", account.phone);
        reply.put("total", String.valueOf(account.points));
        return reply;
    }

    /** Exchanges points: a voucher, roses into the depot, or phone credit for the contact number. */
    private Map<String, Object> buy(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        int product = number(request.get("productid")) - 1;
        int count = number(request.get("num"));
        if (product < 0 || product >= PRODUCTS.length || count <= 0) return Server.reply("0", "商品信息有误");
        if (!request.get("contact").matches("1\\d{10}")) return Server.reply("0", "请输入正确手机号");
        if (productsLeft[product] < count) return Server.reply("0", "商品库存不足");
        int cost = Integer.parseInt(PRODUCTS[product][2]) * count;
        if (account.points < cost) return Server.reply("0", "您的积分不足");
        account.points -= cost;
        productsLeft[product] -= count;
        for (int i = 0; i < count; i++) {
            if (product == 0) vouchers.add(new Voucher(String.valueOf(700001 + vouchers.size()), account, 5));
            if (product == 1) depot(account)[0] += 10;
        }
        if (product == 2) System.out.println("phone credit " + 10 * count + " yuan for " + request.get("contact") + " (account " + account.id + ")");
        Map<String, Object> reply = Server.reply("1", "兑换成功");
        reply.put("total", String.valueOf(account.points));
        return reply;
    }

    /**
     * The five certifications: profile, photo, phone, real name and contact; each earns a star. A real
     * name needs a person to review it, which no one does here.
     */
    private Map<String, Object> integrity(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        int percent = Profiles.percent(account);
        boolean contact = !(account.get("link_phone") + account.get("link_weixin") + account.get("link_qq")).isEmpty();
        List<Map<String, Object>> integrity = new ArrayList<>();
        integrity.add(item("1", percent >= 60, "资料完整度" + percent + "%"));
        integrity.add(item("2", account.profile.containsKey("faceurl"), account.profile.containsKey("faceurl") ? "已上传头像" : "未上传头像"));
        integrity.add(item("3", !account.phone.isEmpty(), account.phone.isEmpty() ? "未绑定手机" : "已绑定手机"));
        integrity.add(item("4", false, "实名认证需人工审核"));
        integrity.add(item("5", contact, contact ? "已填写联系方式" : "未填写联系方式"));
        int stars = 0;
        for (Map<String, Object> item : integrity) {
            if (item.get("complete").equals("1")) stars++;
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("startotal", String.valueOf(stars));
        reply.put("integrity", integrity);
        return reply;
    }

    private static Map<String, Object> item(String type, boolean complete, String desc) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("complete", complete ? "1" : "0");
        item.put("desc", desc);
        item.put("current", desc);
        item.put("starnum", complete ? "1" : "0");
        return item;
    }
}
