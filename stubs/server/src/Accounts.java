// Accounts area of the backend replacement: install ids, registration, login, the accounts of a device, location, SMS codes, password reset and phone binding.
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts implements Server.Area {
    private final SecureRandom random = new SecureRandom();
    /** The last SMS code made for each phone. */
    private final Map<String, String> codes = new HashMap<>();
    /** The install id (ccid) that each device uploaded. */
    private final Map<String, String> installs = new HashMap<>();

    @Override
    public void register(Server server) {
        server.post("accountsByCcidUrl", this::install);
        server.post("createAccountUrl", this::create);
        server.post("loginUrl", this::login);
        server.post("accountsUrl", this::deviceAccounts);
        server.post("uploadLocationUrl", this::location);
        server.post("sendSmsCodeUrl", this::sendCode);
        server.post("verifyAuthCodeUrl", this::verifyCode);
        server.post("resetPasswordUrl", this::resetPassword);
        server.post("BIND_PHONE", this::bindPhone);
        server.post("CHANGE_PHONE", this::changePhone);
        server.get("test/smscode", query -> codes.get(query.get("phone")));
    }

    private Map<String, Object> install(Server.Request request) {
        if (request.get("ccid").isEmpty()) return Server.reply("0", "缺少安装标识");
        installs.put(request.device, request.get("ccid"));
        return deviceAccounts(request);
    }

    private Map<String, Object> deviceAccounts(Server.Request request) {
        List<Map<String, Object>> regs = new ArrayList<>();
        for (Account account : Account.all.values()) {
            if (!account.device.equals(request.device)) continue;
            Map<String, Object> reg = new LinkedHashMap<>();
            reg.put("account", account.account);
            reg.put("id", account.id);
            reg.put("pwd", account.pwd);
            reg.put("nickname", account.get("nickname"));
            regs.add(reg);
        }
        Map<String, Object> reply = Server.reply("1", "");
        reply.put("regs", regs);
        return reply;
    }

    private Map<String, Object> create(Server.Request request) {
        String sex = request.get("sex");
        if (!sex.equals("1") && !sex.equals("2")) return Server.reply("0", "请选择性别");
        int number = Account.all.size() + 1;
        Account account = new Account(String.valueOf(10000 + number), String.valueOf(20000000 + number),
                String.format("%06d", random.nextInt(1000000)), request.device);
        account.profile.put("sex", sex);
        account.profile.put("birthday", request.get("birthday"));
        Account.all.put(account.id, account);
        Map<String, Object> reply = Server.reply("1", "注册成功");
        reply.put("id", account.id);
        reply.put("account", account.account);
        reply.put("pwd", account.pwd);
        // 1 sends the new user to the questionnaire, which fills in "marry" and the like.
        reply.put("next", account.get("marry").isEmpty() ? "1" : "0");
        return reply;
    }

    private Map<String, Object> login(Server.Request request) {
        String name = request.get("account");
        for (Account account : Account.all.values()) {
            if (!name.equals(account.account) && !(name.equals(account.phone) && !name.isEmpty())) continue;
            if (!account.pwd.equals(request.get("pwd"))) break;
            account.profile.put("longitude", request.get("longitude"));
            account.profile.put("latitude", request.get("latitude"));
            account.profile.put("lastloc", request.get("loc"));
            account.profile.put("lastlogin", String.valueOf(System.currentTimeMillis() / 1000));
            Map<String, Object> reply = Server.reply("1", "登录成功");
            reply.put("id", account.id);
            reply.put("faceurl", account.faceUrl());
            reply.put("age", account.age());
            reply.put("sexual", account.get("sex"));
            return reply;
        }
        return Server.reply("0", "账号或密码错误");
    }

    private Map<String, Object> location(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account == null) return Server.reply("0", "用户不存在");
        account.profile.put("longitude", request.get("longitude"));
        account.profile.put("latitude", request.get("latitude"));
        return Server.reply("1", "");
    }

    private Account byPhone(String phone) {
        for (Account account : Account.all.values()) {
            if (!phone.isEmpty() && phone.equals(account.phone)) return account;
        }
        return null;
    }

    private Map<String, Object> newCode(String phone) {
        if (!phone.matches("1\\d{10}")) return Server.reply("0", "手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return Server.reply("1", "验证码已发送");
    }

    private boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    /** type 1: finding the password, so the phone must be bound to an account. */
    private Map<String, Object> sendCode(Server.Request request) {
        String phone = request.get("phone");
        if (request.get("type").equals("1") && byPhone(phone) == null) return Server.reply("0", "该手机号未绑定账号");
        return newCode(phone);
    }

    private Map<String, Object> verifyCode(Server.Request request) {
        if (!checkCode(request.get("phone"), request.get("authcode"))) return Server.reply("0", "验证码错误");
        return Server.reply("1", "验证成功");
    }

    private Map<String, Object> resetPassword(Server.Request request) {
        String phone = request.get("phone");
        Account account = byPhone(phone);
        if (account == null) return Server.reply("0", "该手机号未绑定账号");
        if (!checkCode(phone, request.get("authcode"))) return Server.reply("0", "验证码错误");
        if (request.get("newpwd").length() < 6) return Server.reply("0", "密码至少6位");
        account.pwd = request.get("newpwd");
        codes.remove(phone);
        return Server.reply("1", "密码已重置");
    }

    private Map<String, Object> bindPhone(Server.Request request) {
        return setPhone(Account.byId(request.get("uuid")), request.get("newphone"), request.get("authcode"));
    }

    private Map<String, Object> changePhone(Server.Request request) {
        Account account = Account.byId(request.get("uuid"));
        if (account != null && !account.phone.equals(request.get("oldphone"))) return Server.reply("0", "原手机号不正确");
        return setPhone(account, request.get("newphone"), request.get("authcode"));
    }

    private Map<String, Object> setPhone(Account account, String phone, String code) {
        if (account == null) return Server.reply("0", "用户不存在");
        if (!checkCode(phone, code)) return Server.reply("0", "验证码错误");
        Account holder = byPhone(phone);
        if (holder != null && holder != account) return Server.reply("0", "该手机号已被绑定");
        account.phone = phone;
        codes.remove(phone);
        return Server.reply("1", "绑定成功");
    }
}
