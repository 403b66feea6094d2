/*
 * Answers the app's account, child, membership and small service calls. Each synchronized method
 * takes a Call and finds the caller through the token map: user() throws a 401 ApiError when the
 * token is unknown, and userOrNull() gives null instead. It returns a Gson tree, a Baby or null,
 * and reports failures by throwing the coded errors made by fail. Unlike the service it answers
 * for, nothing here outlives the process. Verification codes are never mailed: they go only to
 * standard output and to the codes and outbox maps. With the default receiptVerifier, chargeIap
 * rejects every receipt, so no order is ever paid.
 */
package appserver;

import appserver.AppServer.ApiError;
import appserver.AppServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static appserver.AppServer.fail;

/**
 * The server replacement's accounts: users with salted password hashes, mailed codes, tokens,
 * children, membership (trial and paid), orders, and the small per-user services (push token,
 * share info, upload credentials, log pulls). In memory; one lock.
 */
final class Accounts {
    static final class Baby {
        String bid;
        String nick;
        Long birth;
        String headPic;
        String userNo;
        String createAt;
        String updateAt;
    }

    static final class User {
        String userNo;
        String mail;
        String salt;
        String passwordHash;
        String nick;
        int type = 1;
        boolean verifiedEmail;
        boolean autoTakeTrialMember;
        boolean tookTrial;
        boolean formal;
        long expireAt;
        String createAt;
        String pushToken;
        final List<Baby> babies = new ArrayList<>();
        final java.util.Set<String> menusSeen = new java.util.HashSet<>();
    }

    static final class Order {
        String orderNo;
        String userNo;
        String skuNo;
        double payPrice;
        String currency;
        int state;
    }

    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, String> outbox = new LinkedHashMap<>();
    private final Map<String, String> resetTokens = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> logPulls = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    private int serial = 1000;

    Accounts(JsonObject data) {
        this.data = data;
    }

    private JsonObject config() {
        return data.getAsJsonObject("config");
    }

    // ---- lookup and helpers

    synchronized User user(Call c) {
        String userNo = tokens.get(c.token);
        if (c.token.isEmpty() || userNo == null) {
            throw new ApiError(401, 401, "not logged in");
        }
        return users.get(userNo);
    }

    synchronized User userOrNull(Call c) {
        String userNo = tokens.get(c.token);
        return userNo == null ? null : users.get(userNo);
    }

    private User byMail(String mail) {
        for (User u : users.values()) {
            if (mail.equalsIgnoreCase(u.mail)) {
                return u;
            }
        }
        return null;
    }

    private static String now() {
        return java.time.Instant.now().toString();
    }

    private String nextNo(String prefix) {
        return prefix + (++serial);
    }

    private static String hash(String salt, String password) {
        return AppServer.md5(salt + ":" + password);
    }

    private static void checkMail(String mail) {
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(1002, "invalid mail");
        }
    }

    private static String newPassword(Call c) {
        String password = c.required("password");
        String confirm = c.param("confirmPassword");
        if (confirm != null && !confirm.equals(password)) {
            throw fail(1003, "passwords differ");
        }
        if (password.length() < 6) {
            throw fail(1004, "password too short");
        }
        return password;
    }

    private void setPasswordOf(User u, String password) {
        u.salt = UUID.randomUUID().toString();
        u.passwordHash = hash(u.salt, password);
    }

    private boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.salt, password));
    }

    private User newUser(String mail) {
        User u = new User();
        u.userNo = nextNo("U");
        u.mail = mail;
        u.createAt = now();
        users.put(u.userNo, u);
        return u;
    }

    /** An Account: a fresh token and the user's info. */
    private JsonObject account(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userNo);
        JsonObject account = new JsonObject();
        account.addProperty("auth", token);
        account.add("user", userInfo(u));
        return account;
    }

    boolean isVip(User u) {
        return u != null && u.expireAt > System.currentTimeMillis();
    }

    JsonObject userInfo(User u) {
        JsonObject info = new JsonObject();
        info.addProperty("userNo", u.userNo);
        info.addProperty("mail", u.mail);
        info.addProperty("nick", u.nick);
        info.addProperty("type", u.type);
        info.addProperty("status", 1);
        info.addProperty("createAt", u.createAt);
        info.addProperty("updateAt", u.createAt);
        info.addProperty("verifiedEmail", u.verifiedEmail);
        info.addProperty("fillPassword", u.passwordHash != null);
        info.addProperty("completeAccount", u.mail != null && u.passwordHash != null);
        info.addProperty("autoTakeTrialMember", u.autoTakeTrialMember);
        JsonObject member = new JsonObject();
        boolean vip = isVip(u);
        member.addProperty("vip", vip);
        // 1 formal, 0 trial; none before any membership.
        if (u.formal || u.tookTrial) {
            member.addProperty("vipType", u.formal ? 1 : 0);
        }
        member.addProperty("formalMember", u.formal && vip);
        member.addProperty("trialMember", !u.formal && vip);
        member.addProperty("takeTrialMember", u.tookTrial);
        member.addProperty("expire", u.expireAt > 0 && !vip);
        // The app reads expireAt and birth in seconds.
        member.addProperty("expireAt", u.expireAt / 1000);
        info.add("member", member);
        info.add("babyList", AppServer.GSON.toJsonTree(u.babies));
        return info;
    }

    // ---- mail codes

    synchronized String lastMailCode(String mail) {
        return outbox.get(mail.toLowerCase());
    }

    private void mailCode(String purpose, String mail) {
        String code = AppServer.randomDigits(4);
        codes.put(purpose + ":" + mail.toLowerCase(), code);
        outbox.put(mail.toLowerCase(), code);
        // Printing the code is all the mailing there is; lastMailCode gives it back from outbox,
        // which keeps only the latest code per address, whatever its purpose.
        System.out.println("[app server] mail to " + mail + ": your code is " + code);
    }

    private void useCode(String purpose, String mail, String code) {
        String key = purpose + ":" + mail.toLowerCase();
        if (code == null || !code.equals(codes.get(key))) {
            throw fail(1005, "wrong code");
        }
        codes.remove(key);
    }

    synchronized Object sendCode(Call c, String purpose, boolean mustExist) {
        String mail = c.required("mail");
        checkMail(mail);
        if (mustExist && byMail(mail) == null) {
            throw fail(1006, "no account for this mail");
        }
        if (!mustExist && byMail(mail) != null) {
            throw fail(1007, "mail already registered");
        }
        mailCode(purpose, mail);
        return null;
    }

    synchronized Object mailUnused(Call c) {
        String mail = c.required("mail");
        checkMail(mail);
        if (byMail(mail) != null) {
            throw fail(1007, "mail already registered");
        }
        return null;
    }

    synchronized Object mailRegistered(Call c) {
        if (byMail(c.required("mail")) == null) {
            throw fail(1006, "no account for this mail");
        }
        return null;
    }

    // ---- register, log in, passwords

    synchronized Object registerValidate(Call c) {
        String mail = c.required("mail");
        useCode("register", mail, c.param("code"));
        User u = byMail(mail) != null ? byMail(mail) : newUser(mail);
        u.verifiedEmail = true;
        return account(u);
    }

    synchronized Object registerAccount(Call c) {
        String mail = c.required("mail");
        checkMail(mail);
        if (byMail(mail) != null) {
            throw fail(1007, "mail already registered");
        }
        User u = newUser(mail);
        u.nick = c.param("nick");
        u.autoTakeTrialMember = Boolean.parseBoolean(c.param("autoTakeTrialMember"));
        addBaby(u, c.param("nick"), birthOf(c.param("birthDesc")), null);
        if (u.autoTakeTrialMember) {
            grantTrial(u);
        }
        return account(u);
    }

    /** "2019-05" or "2019.05" or "2019-05-02"; null when absent or unreadable. */
    private static Long birthOf(String desc) {
        if (desc == null || desc.trim().isEmpty()) {
            return null;
        }
        String[] parts = desc.trim().split("[-./]");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            return java.time.LocalDate.of(year, month, day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().getEpochSecond();
        } catch (RuntimeException e) {
            throw fail(1008, "invalid birth " + desc);
        }
    }

    synchronized Object setPassword(Call c) {
        User u = user(c);
        String password = newPassword(c);
        if (u.passwordHash != null && !passwordMatches(u, String.valueOf(c.param("oldPassword")))) {
            throw fail(1009, "wrong password");
        }
        setPasswordOf(u, password);
        return account(u);
    }

    synchronized Object login(Call c) {
        String account = c.required("account");
        String password = c.required("password");
        User u = byMail(account);
        if (u == null) {
            u = users.get(account);
        }
        if (u == null || !passwordMatches(u, password)) {
            throw fail(1009, "wrong account or password");
        }
        return account(u);
    }

    synchronized Object forgetValidate(Call c) {
        String mail = c.required("mail");
        useCode("forget", mail, c.param("code"));
        User u = byMail(mail);
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, u.userNo);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        return info;
    }

    synchronized Object forgetReset(Call c) {
        String userNo = resetTokens.remove(c.required("token"));
        if (userNo == null) {
            throw fail(1010, "reset link expired");
        }
        User u = users.get(userNo);
        setPasswordOf(u, newPassword(c));
        tokens.values().removeIf(userNo::equals);
        return account(u);
    }

    synchronized Object checkPassword(Call c) {
        if (!passwordMatches(user(c), c.required("oldPassword"))) {
            throw fail(1009, "wrong password");
        }
        return null;
    }

    synchronized Object resetPassword(Call c) {
        User u = user(c);
        if (!passwordMatches(u, c.required("oldPassword"))) {
            throw fail(1009, "wrong password");
        }
        setPasswordOf(u, newPassword(c));
        return null;
    }

    synchronized Object logout(Call c) {
        user(c);
        tokens.remove(c.token);
        JsonObject result = new JsonObject();
        result.addProperty("logoutResult", true);
        return result;
    }

    /** The account cancellation page's confirm: the caller's account, its children and all its sessions go. */
    synchronized Object deleteAccount(Call c) {
        User u = user(c);
        users.remove(u.userNo);
        tokens.values().removeIf(u.userNo::equals);
        return null;
    }

    // ---- mail ownership, change, visitor binding

    synchronized Object sendOwnMailCode(Call c) {
        User u = user(c);
        if (u.mail == null) {
            throw fail(1006, "no mail on this account");
        }
        mailCode("own", u.mail);
        return null;
    }

    synchronized Object validateOwnMail(Call c) {
        User u = user(c);
        useCode("own", u.mail == null ? "" : u.mail, c.param("code"));
        u.verifiedEmail = true;
        return account(u);
    }

    synchronized Object sendChangeMailCode(Call c) {
        user(c);
        return sendCode(c, "change", false);
    }

    synchronized Object changeMail(Call c) {
        User u = user(c);
        String mail = c.required("mail");
        useCode("change", mail, c.param("code"));
        u.mail = mail;
        u.verifiedEmail = true;
        return account(u);
    }

    synchronized Object bindValidate(Call c) {
        User u = user(c);
        String mail = c.required("mail");
        useCode("bind", mail, c.param("code"));
        u.mail = mail;
        u.type = 1;
        u.verifiedEmail = true;
        return account(u);
    }

    // ---- children

    private Baby addBaby(User u, String nick, Long birth, String headPic) {
        int max = config().get("maxChildren").getAsInt();
        if (u.babies.size() >= max) {
            throw fail(1011, "at most " + max + " children");
        }
        Baby b = new Baby();
        b.bid = nextNo("B");
        b.userNo = u.userNo;
        b.nick = nick;
        b.birth = birth;
        b.headPic = headPic;
        b.createAt = b.updateAt = now();
        u.babies.add(b);
        return b;
    }

    private Baby babyOf(User u, String bid) {
        for (Baby b : u.babies) {
            if (b.bid.equals(bid)) {
                return b;
            }
        }
        throw fail(1012, "no such child");
    }

    synchronized Object createBaby(Call c) {
        User u = user(c);
        return addBaby(u, c.required("nick"), longOrNull(c.param("birth")), c.param("headPic"));
    }

    synchronized Object updateBaby(Call c) {
        Baby b = babyOf(user(c), c.required("bid"));
        if (c.param("nick") != null) b.nick = c.param("nick");
        if (c.param("birth") != null) b.birth = longOrNull(c.param("birth"));
        if (c.param("headPic") != null) b.headPic = c.param("headPic");
        b.updateAt = now();
        return b;
    }

    synchronized Object deleteBaby(Call c) {
        User u = user(c);
        u.babies.remove(babyOf(u, c.required("bid")));
        JsonObject result = new JsonObject();
        result.addProperty("deleteResult", true);
        return result;
    }

    private static Long longOrNull(String s) {
        return s == null || s.isEmpty() ? null : (long) Double.parseDouble(s);
    }

    /** The child of this user with that id; the user's first child when bid is empty. */
    synchronized Baby baby(Call c, String bid) {
        User u = user(c);
        if ((bid == null || bid.isEmpty()) && !u.babies.isEmpty()) {
            return u.babies.get(0);
        }
        return babyOf(u, bid);
    }

    // ---- membership and orders

    private void grantTrial(User u) {
        u.tookTrial = true;
        u.expireAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(config().get("trialDays").getAsInt());
    }

    synchronized Object receiveTrialVip(Call c) {
        User u = user(c);
        boolean granted = !u.tookTrial && !isVip(u);
        if (granted) {
            grantTrial(u);
        }
        JsonObject result = new JsonObject();
        result.addProperty("receiveResult", granted);
        return result;
    }

    synchronized Object createOrder(Call c) {
        User u = user(c);
        JsonArray skus = c.body.has("skus") ? c.body.getAsJsonArray("skus") : new JsonArray();
        String skuNo = skus.size() > 0 ? skus.get(0).getAsJsonObject().get("skuNo").getAsString() : "";
        boolean known = false;
        for (com.google.gson.JsonElement sku : data.getAsJsonObject("spu").getAsJsonArray("skus")) {
            known |= sku.getAsJsonObject().get("skuNo").getAsString().equals(skuNo);
        }
        if (!known) {
            throw fail(1013, "no such product " + skuNo);
        }
        Order o = new Order();
        o.orderNo = nextNo("O");
        o.userNo = u.userNo;
        o.skuNo = skuNo;
        o.payPrice = Double.parseDouble(c.param("payPrice") == null ? "0" : c.param("payPrice"));
        o.currency = c.param("currency");
        orders.put(o.orderNo, o);
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", o.orderNo);
        info.addProperty("billingType", 1);
        info.addProperty("channelCode", c.param("channelCode"));
        info.addProperty("currency", o.currency);
        info.addProperty("discountPrice", 0);
        info.addProperty("payChannel", c.param("payChannel"));
        info.addProperty("payPrice", o.payPrice);
        info.addProperty("platform", 1);
        info.addProperty("shipPrice", 0);
        info.addProperty("state", o.state);
        info.addProperty("totalPrice", o.payPrice);
        info.addProperty("userNo", u.userNo);
        return info;
    }

    /** Whether the store paid a receipt: no store can be asked here, so none is (a test may hand in another). */
    java.util.function.Predicate<JsonObject> receiptVerifier = receipt -> false;

    /**
     * Verifies a store receipt: only one the store paid ({@link #receiptVerifier}), for the order's
     * product, marks the order paid and gives a year of membership.
     */
    synchronized Object chargeIap(Call c) {
        User u = user(c);
        Order o = orders.get(c.required("orderNo"));
        if (o == null || !o.userNo.equals(u.userNo)) {
            throw fail(1014, "no such order");
        }
        JsonObject receipt = JsonParser.parseString(c.required("goIapReceipt")).getAsJsonObject();
        boolean paid = receiptVerifier.test(receipt)
                && receipt.has("productId") && o.skuNo.equals(receipt.get("productId").getAsString());
        if (!paid) {
            throw fail(1015, "receipt not paid");
        }
        if (o.state != 1) {
            o.state = 1;
            u.formal = true;
            u.expireAt = Math.max(u.expireAt, System.currentTimeMillis()) + TimeUnit.DAYS.toMillis(365);
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", o.orderNo);
        info.addProperty("state", o.state);
        return info;
    }

    // ---- settings and services

    synchronized Object upgradeCheck(Call c) {
        String current = c.headers.getOrDefault("appversion", "0");
        JsonObject result = new JsonObject();
        result.addProperty("upgradeResult", compareVersions(current, config().get("latestVersion").getAsString()) < 0);
        return result;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    synchronized Object configStatus(Call c) {
        User u = userOrNull(c);
        JsonObject info = new JsonObject();
        info.addProperty("visitorMode", config().get("visitorMode").getAsBoolean());
        info.addProperty("defaultAgreeTerms", config().get("defaultAgreeTerms").getAsBoolean());
        boolean noNick = u != null && u.babies.stream().anyMatch(b -> b.nick == null || b.nick.isEmpty());
        info.addProperty("fillNick", noNick);
        info.addProperty("fillEmail", u != null && u.mail == null);
        return info;
    }

    synchronized Object credential(Call c) {
        User u = user(c);
        long start = System.currentTimeMillis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("imageBucket", config().get("uploadBucket").getAsString());
        info.addProperty("imageRegion", config().get("uploadRegion").getAsString());
        info.addProperty("key", c.required("type") + "/" + u.userNo + "/" + UUID.randomUUID());
        // The session token and the two secrets are random UUIDs that no storage service issued,
        // unlike the real temporary upload credentials these fields carry.
        info.addProperty("sessionToken", UUID.randomUUID().toString());
        info.addProperty("tmpSecretId", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("startTime", start);
        info.addProperty("expiredTime", start + 1800);
        return info;
    }

    synchronized Object shareInfo(Call c) {
        User u = user(c);
        JsonObject share = config().getAsJsonObject("share").deepCopy();
        share.addProperty("refer", "INVITE-" + u.userNo);
        JsonArray images = new JsonArray();
        for (com.google.gson.JsonElement name : share.getAsJsonArray("images")) {
            images.add(Lessons.picture(c, name.getAsString()));
        }
        share.add("images", images);
        return share;
    }

    /** 1 may claim a trial, 2 trial running, 3 trial over, 4 member, 5 membership over. */
    private int memberStatus(User u) {
        if (u.formal) {
            return isVip(u) ? 4 : 5;
        }
        if (u.tookTrial) {
            return isVip(u) ? 2 : 3;
        }
        return 1;
    }

    /** The parent centre: the user, the child, and the menu entries (a red point until opened). */
    synchronized Object parentMenu(Call c) {
        User u = user(c);
        Baby b = baby(c, c.param("babyId"));
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("headImg", b.headPic);
        userInfo.addProperty("nick", b.nick);
        userInfo.addProperty("userDesc", u.mail);
        userInfo.addProperty("userStatus", memberStatus(u));
        JsonArray menus = new JsonArray();
        for (com.google.gson.JsonElement m : config().getAsJsonArray("parentMenu")) {
            JsonObject item = m.getAsJsonObject().deepCopy();
            item.addProperty("showRedPoint", !u.menusSeen.contains(item.get("menuNo").getAsString()));
            item.addProperty("icon", Lessons.picture(c, item.get("icon").getAsString()));
            menus.add(item);
        }
        JsonObject menu = new JsonObject();
        menu.add("userInfo", userInfo);
        menu.add("menus", menus);
        JsonObject result = new JsonObject();
        result.add("menu", menu);
        return result;
    }

    synchronized Object parentMenuSeen(Call c) {
        user(c).menusSeen.add(c.required("menuNo"));
        return null;
    }

    synchronized Object pushToken(Call c) {
        user(c).pushToken = c.required("token");
        return null;
    }

    synchronized Object track(Call c) {
        events.add(c.body);
        return null;
    }

    synchronized Object storeLog(Call c) {
        events.add(c.body);
        return null;
    }

    synchronized String requestLogs(String userNo) {
        String uuid = UUID.randomUUID().toString();
        logPulls.put(userNo, uuid);
        return uuid;
    }

    /** A device without a session has no pull waiting. */
    synchronized Object logMatch(Call c) {
        User u = userOrNull(c);
        String uuid = u == null ? null : logPulls.get(u.userNo);
        JsonObject tag = new JsonObject();
        tag.addProperty("tag", uuid != null);
        tag.addProperty("UUID", uuid);
        return tag;
    }

    synchronized Object logDone(Call c) {
        User u = user(c);
        if (!c.required("UUID").equals(logPulls.get(u.userNo))) {
            throw fail(1016, "no such log pull");
        }
        logPulls.remove(u.userNo);
        events.add(c.body);
        return null;
    }
}
