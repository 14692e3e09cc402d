// Stand-in for the shop's servers: their state (accounts, tokens, check codes, secretaries, catalogue, orders, box,
// balance movements, calls, payments) loaded from stubs/data/seed.json, and the hooks tests use. Written from the app's
// callers; test code only.
package org.garrorio.app.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Shop {

    static final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;

    private final File root;
    private final SecureRandom random = new SecureRandom();
    private int nextId;

    // seeded
    public List<JsonObject> users, abilities, secretaries, services, products, notices, exchangeCodes;
    public JsonObject update;
    // made by requests
    public List<JsonObject> orders, addresses, calls, finance, box, payments, recharges, feedbacks;
    /** token -> userId */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> (type -> code) */
    public final Map<String, Map<String, String>> checkCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** every API request: path and its parameters, in order of arrival */
    public final List<Map.Entry<String, Map<String, String>>> requests = new ArrayList<>();
    /** seconds a call keeps the user waiting (GsonCall.waitSecond) */
    public int callWaitSeconds;

    Shop(File root) {
        this.root = root;
        load();
    }

    void load() {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(new File(root, "stubs/data/seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = list(seed, "users");
        abilities = list(seed, "abilities");
        secretaries = list(seed, "secretaries");
        services = list(seed, "services");
        products = list(seed, "products");
        notices = list(seed, "notices");
        exchangeCodes = list(seed, "exchangeCodes");
        update = seed.getAsJsonObject("update");
        callWaitSeconds = seed.get("callWaitSeconds").getAsInt();
        nextId = seed.get("firstNewId").getAsInt();
        orders = new ArrayList<>();
        addresses = list(seed, "addresses");
        calls = new ArrayList<>();
        finance = new ArrayList<>();
        box = new ArrayList<>();
        payments = new ArrayList<>();
        recharges = new ArrayList<>();
        feedbacks = new ArrayList<>();
        tokens.clear();
        checkCodes.clear();
        uploads.clear();
        requests.clear();
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- test hooks ----

    /** The last check code issued to this phone (any type), or null. */
    public synchronized String checkCode(String phone) {
        Map<String, String> byType = checkCodes.get(phone);
        if (byType == null || byType.isEmpty()) return null;
        String last = null;
        for (String code : byType.values()) last = code;
        return last;
    }

    /** A user by userId or phone, or null. */
    public synchronized JsonObject user(String idOrPhone) {
        for (JsonObject u : users) {
            if (idOrPhone.equals(s(u, "userId")) || idOrPhone.equals(s(u, "phone"))) return u;
        }
        return null;
    }

    public synchronized float balance(String userId) {
        return user(userId).get("money").getAsFloat();
    }

    public synchronized void setBalance(String userId, float money) {
        user(userId).addProperty("money", money);
    }

    /** Drops every live token of the user: its next request carrying one answers 302. */
    public synchronized void expireTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The update offer getApp1 answers: version name offered, force flag, ad link ("" = none) and its wait. */
    public synchronized void setUpdateOffer(String version, boolean force, String adLink, int adWait) {
        update.addProperty("version", version);
        update.addProperty("forceUpdate", force ? 1 : 0);
        update.addProperty("adLink", adLink);
        update.addProperty("adWait", adWait);
    }

    public synchronized List<JsonObject> ordersOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (userId.equals(s(o, "userId"))) out.add(o);
        return out;
    }

    public synchronized JsonObject order(int orderId) {
        return find(orders, "orderId", orderId);
    }

    /** Moves an order along as the shop's staff would (statuses 1..8 of OrderInfo). */
    public synchronized void setOrderStatus(int orderId, int status) {
        order(orderId).addProperty("status", status);
    }

    /** The newest payment started through Alipay/WeChat (open, paid or cancelled), or null. */
    public synchronized JsonObject lastPayment() {
        return payments.isEmpty() ? null : payments.get(payments.size() - 1);
    }

    /** The billing service reports a payment done: its orders become paid (status 8) and go into the box. */
    public synchronized void completePayment(String tradeNo) {
        JsonObject pay = find(payments, "tradeNo", tradeNo);
        if (!"open".equals(s(pay, "state"))) throw new IllegalStateException("payment " + tradeNo + " is " + s(pay, "state"));
        pay.addProperty("state", "paid");
        for (JsonElement id : pay.getAsJsonArray("orderIds")) markPaid(order(id.getAsInt()));
    }

    public synchronized JsonObject lastRecharge() {
        return recharges.isEmpty() ? null : recharges.get(recharges.size() - 1);
    }

    /** The billing service reports a recharge done: the money goes onto the balance. */
    public synchronized void completeRecharge(String tradeNo) {
        JsonObject r = find(recharges, "tradeNo", tradeNo);
        if (!"open".equals(s(r, "state"))) throw new IllegalStateException("recharge " + tradeNo + " is " + s(r, "state"));
        r.addProperty("state", "paid");
        String method = "alipay".equals(s(r, "channel")) ? "支付宝充值" : "微信充值";
        move(s(r, "userId"), true, r.get("money").getAsFloat(), method);
    }

    /** Parameters of every request whose path ends with the given text (e.g. "/User/userFeedback"), oldest first. */
    public synchronized List<Map<String, String>> requests(String pathEnd) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : requests) if (e.getKey().endsWith(pathEnd)) out.add(e.getValue());
        return out;
    }

    // ---- shared helpers for the routes ----

    void log(String path, Map<String, String> params) {
        requests.add(Map.entry(path, new LinkedHashMap<>(params)));
    }

    int newId() {
        return nextId++;
    }

    String newToken() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject find(List<JsonObject> list, String key, int value) {
        for (JsonObject o : list) if (o.has(key) && o.get(key).getAsInt() == value) return o;
        return null;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    /** The object as the app's bean would carry it: only the bean's fields, with the bean's names. */
    static JsonElement as(Class<?> bean, JsonElement o) {
        return gson.toJsonTree(gson.fromJson(o, bean));
    }

    /** One page (1-based) of a list, with the paging fields the Gson* beans carry. */
    static JsonObject page(List<? extends JsonElement> all, int page, String listName) {
        int total = all.size(), pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int k = (Math.max(page, 1) - 1) * PAGE_SIZE; k < total && k < Math.max(page, 1) * PAGE_SIZE; k++) items.add(all.get(k));
        JsonObject out = new JsonObject();
        out.add(listName, items);
        out.addProperty("current_page", Math.max(page, 1));
        out.addProperty("total_count", total);
        out.addProperty("total_page", pages);
        return out;
    }

    JsonObject product(int productId) {
        return find(products, "productId", productId);
    }

    /** A catalogue product as ProductInfo: id = productId, a package's sub-products in product_list. */
    JsonObject productInfo(JsonObject p) {
        JsonObject out = p.deepCopy();
        if (!out.has("id")) out.addProperty("id", i(p, "productId"));
        if (p.has("subIds")) {
            JsonArray subs = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("subIds")) subs.add(productInfo(product(id.getAsInt())));
            out.add("product_list", subs);
        }
        return as(org.garrorio.app.bean.ProductInfo.class, out).getAsJsonObject();
    }

    /** A secretary as SecretaryInfo, abilities spelled out from the ability table. */
    JsonObject secretaryInfo(JsonObject sec) {
        JsonObject out = sec.deepCopy();
        JsonArray abilityList = new JsonArray();
        for (JsonElement id : sec.getAsJsonArray("abilityIds")) abilityList.add(find(abilities, "id", id.getAsInt()));
        out.add("ability", abilityList);
        return as(org.garrorio.app.bean.SecretaryInfo.class, out).getAsJsonObject();
    }

    /** A balance movement: income (recharge, refund) or spending (balance payment). */
    void move(String userId, boolean income, float amount, String method) {
        JsonObject u = user(userId);
        float left = u.get("money").getAsFloat() + (income ? amount : -amount);
        u.addProperty("money", Math.round(left * 100) / 100f);
        JsonObject f = new JsonObject();
        f.addProperty("chargeId", String.valueOf(newId()));
        f.addProperty("userId", userId);
        f.addProperty("income", income);
        f.addProperty("amount", amount);
        f.addProperty("createTime", now());
        f.addProperty("operateMethod", method);
        finance.add(f);
    }

    /** A paid order: status 8 (已付款) and its product into the user's box. */
    void markPaid(JsonObject order) {
        order.addProperty("status", org.garrorio.app.bean.OrderInfo.STATUS_PAY_ED);
        addToBox(s(order, "userId"), i(order, "productId"), "order");
    }

    JsonObject addToBox(String userId, int productId, String source) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", newId());
        entry.addProperty("userId", userId);
        entry.addProperty("productId", productId);
        entry.addProperty("left", Math.max(1, i(product(productId), "content_number")));
        entry.addProperty("source", source);
        entry.addProperty("createTime", now());
        box.add(entry);
        return entry;
    }

    /** An image by file name: uploads first, then stubs/images; null if neither has it. */
    byte[] image(String name) {
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(root, "stubs/images/" + name);
        try {
            return name.isEmpty() || name.contains("..") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The offered installer, "me-<version>.apk": a stand-in package body of fixed size. */
    byte[] download(String name) {
        if (!name.equals("me-" + s(update, "version") + ".apk")) return null;
        byte[] seedBytes = ("stand-in package " + name + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[32 * 1024];
        for (int k = 0; k < out.length; k++) out[k] = seedBytes[k % seedBytes.length];
        return out;
    }
}
