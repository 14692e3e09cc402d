// Stand-in for the shop's servers: update check, notices, secretaries and the catalogue (services, products, contents,
// search, recommendations, merchant formula). Written from the app's callers (SecretaryApi, UserApi); test code only.
package org.garrorio.app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.GsonSecretary;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.bean.UpdateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.garrorio.app.standin.Shop.i;
import static org.garrorio.app.standin.Shop.s;
import static org.garrorio.app.standin.StandInServer.php;

class CatalogRoutes {

    static void register() {
        php("getApp1", false, (shop, r) -> {
            JsonObject up = shop.update, out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : up.getAsJsonObject("texts").entrySet()) out.add(e.getKey(), e.getValue());
            String version = s(up, "version");
            boolean newer = compareVersions(version, r.str("num")) > 0;
            out.addProperty("version", version);
            out.addProperty("updateContent", s(up, "updateContent"));
            // The download address is built on a reserved example domain from the version alone,
            // so no package can be fetched from it.
            out.addProperty("downloadUrl", "http://static.sample.example/download/me-" + version + ".apk");
            out.addProperty("isUpdated", newer ? 1 : 0);
            out.addProperty("forceUpdate", newer && i(up, "forceUpdate") == 1 ? 1 : 0);
            out.addProperty("adLink", s(up, "adLink"));
            out.addProperty("adWait", i(up, "adWait"));
            // server SQL newer than the client's last update time
            long since = 0, latest;
            try {
                since = Long.parseLong(r.str("updateTime"));
            } catch (NumberFormatException e) {
                // no time yet: everything is new
            }
            latest = since;
            JsonArray sql = new JsonArray();
            for (JsonElement e : up.getAsJsonArray("sql")) {
                long time = e.getAsJsonObject().get("time").getAsLong();
                if (time > since) {
                    sql.add(s(e.getAsJsonObject(), "sql"));
                    latest = Math.max(latest, time);
                }
            }
            out.add("sql_list", sql);
            out.addProperty("updateTime", String.valueOf(latest));
            boolean unpaid = false;
            if (r.user != null) for (JsonObject o : shop.ordersOf(r.user)) unpaid |= i(o, "status") == OrderInfo.STATUS_DEFAULT;
            out.addProperty("waitPay", unpaid ? 1 : 0);
            JsonObject system = latestNotice(shop, 2), promo = latestNotice(shop, 1);
            out.addProperty("system_content", system == null ? "" : s(system, "content"));
            out.addProperty("system_time", system == null ? "" : s(system, "createTime"));
            out.addProperty("discount_content", promo == null ? "" : s(promo, "content"));
            out.addProperty("discount_time", promo == null ? "" : s(promo, "createTime"));
            JsonArray banner = new JsonArray();
            for (JsonObject p : shop.products) if (s(p, "special_url") != null && !s(p, "special_url").isEmpty()) banner.add(shop.productInfo(p));
            out.add("product_list", banner);
            JsonObject service = Shop.find(shop.services, "id", i(up, "serviceId"));
            out.addProperty("service_id", i(service, "id"));
            out.addProperty("service_name", s(service, "service"));
            out.addProperty("service_url", s(service, "serviceCoverUrl"));
            return Shop.as(UpdateInfo.class, out);
        });
        php("instantSysNotice", false, (shop, r) -> {
            int type = r.num("type", 0), page = r.num("page", 1);
            if (type != 1 && type != 2) throw new StandInServer.Fail(400, "消息类型错误");
            List<JsonElement> items = new ArrayList<>();
            for (int k = shop.notices.size() - 1; k >= 0; k--) {
                JsonObject n = shop.notices.get(k);
                if (i(n, "type") != type) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", type == 2 ? 9999 : 8888);
                item.addProperty("secName", type == 2 ? "系统通知" : "优惠信息");
                item.addProperty("content", s(n, "content"));
                item.addProperty("createTime", s(n, "createTime"));
                items.add(item);
            }
            JsonObject out = Shop.page(items, page, "manager_list");
            if (page > 1 && page > i(out, "total_page")) throw new StandInServer.Fail(201, "没有更多的消息了");
            return Shop.as(GsonSecretary.class, out);
        });
        php("mySecList", false, (shop, r) -> {
            JsonArray out = new JsonArray();
            if (r.user == null) return out;
            JsonObject u = shop.user(r.user);
            List<Integer> mine = new ArrayList<>();
            for (JsonElement id : u.getAsJsonArray("defaultSecs")) mine.add(id.getAsInt());
            for (JsonObject c : shop.calls) {
                if (r.user.equals(s(c, "userId")) && !mine.contains(i(c, "secId"))) mine.add(i(c, "secId"));
            }
            for (int id : mine) {
                JsonObject sec = shop.secretaryInfo(Shop.find(shop.secretaries, "id", id));
                sec.addProperty("isDefault", isDefault(u, id));
                out.add(sec);
            }
            return out;
        });
        php("mySecretaryList", false, (shop, r) -> {
            JsonObject u = r.user == null ? null : shop.user(r.user);
            JsonArray defaults = new JsonArray();
            List<JsonElement> others = new ArrayList<>();
            for (JsonObject sec : shop.secretaries) {
                JsonObject info = shop.secretaryInfo(sec);
                if (u != null && isDefault(u, i(sec, "id"))) {
                    info.addProperty("isDefault", true);
                    defaults.add(info);
                } else if (matches(shop, sec, r)) {
                    others.add(info);
                }
            }
            JsonObject out = Shop.page(others, r.num("page", 1), "manager_list");
            out.add("default_sec_list", defaults);
            out.addProperty("userLevel", u == null ? 0 : i(u, "level"));
            return Shop.as(GsonSecretary.class, out);
        });
        php("setDefaultSec", true, (shop, r) -> {
            JsonObject u = shop.user(r.user);
            int id = r.num("secId", -1);
            if (Shop.find(shop.secretaries, "id", id) == null) throw new StandInServer.Fail(404, "秘书不存在");
            if (isDefault(u, id)) throw new StandInServer.Fail(409, "已经是您的默认秘书");
            u.getAsJsonArray("defaultSecs").add(id);
            r.message = "设置成功";
            return null;
        });
        php("cancleDefaultSec", true, (shop, r) -> {
            JsonObject u = shop.user(r.user);
            int id = r.num("secId", -1);
            if (!isDefault(u, id)) throw new StandInServer.Fail(404, "不是您的默认秘书");
            JsonArray left = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("defaultSecs")) if (e.getAsInt() != id) left.add(e);
            u.add("defaultSecs", left);
            r.message = "已取消";
            return null;
        });
        php("serviceList", false, (shop, r) -> {
            JsonArray out = new JsonArray();
            for (JsonObject sv : shop.services) out.add(Shop.as(ServiceInfo.class, sv));
            return out;
        });
        php("productList", false, (shop, r) -> {
            int service = r.num("serviceId", -1), type = r.num("type", ProductInfo.TYPE_ALL);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : shop.products) {
                if ((service <= 0 || i(p, "serviceId") == service) && (type == ProductInfo.TYPE_ALL || i(p, "type") == type)) items.add(shop.productInfo(p));
            }
            return Shop.as(GsonProduct.class, Shop.page(items, r.num("page", 1), "product_list"));
        });
        php("contentDetail", false, (shop, r) -> {
            JsonObject p = shop.product(r.num("itemId", -1));
            if (p == null) throw new StandInServer.Fail(404, "产品不存在");
            JsonArray out = new JsonArray();
            if (p.has("contents")) for (JsonElement c : p.getAsJsonArray("contents")) out.add(Shop.as(ProductContentInfo.class, c));
            return out;
        });
        php("searchProduct", false, (shop, r) -> {
            String[] words = r.str("keywords").toLowerCase().split("\\s+");
            if (r.str("keywords").isEmpty()) throw new StandInServer.Fail(400, "请输入关键字");
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : shop.products) {
                String text = (s(p, "product") + " " + s(p, "description")).toLowerCase();
                for (String w : words) {
                    if (text.contains(w)) {
                        items.add(shop.productInfo(p));
                        break;
                    }
                }
            }
            return Shop.as(GsonProduct.class, Shop.page(items, r.num("page", 1), "product_list"));
        });
        php("getRecommand", false, (shop, r) -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : shop.products) if (s(p, "special_url") != null && !s(p, "special_url").isEmpty()) items.add(shop.productInfo(p));
            return Shop.as(GsonProduct.class, Shop.page(items, r.num("page", 1), "product_list"));
        });
        php("formula", false, (shop, r) -> {
            JsonObject p = shop.product(r.num("cid", -1));
            if (p == null || !p.has("formula")) throw new StandInServer.Fail(404, "该产品没有计价公式");
            float money = r.money("money");
            if (money <= 0) throw new StandInServer.Fail(400, "请输入正确的金额");
            JsonObject f = p.getAsJsonObject("formula");
            float price = f.get("base").getAsFloat() + money * f.get("rate").getAsFloat();
            JsonObject out = new JsonObject();
            out.addProperty("cid", i(p, "productId"));
            out.addProperty("money", money);
            out.addProperty("price", Math.round(price * 100) / 100f);
            out.addProperty("formula_description", s(p, "formula_description"));
            return out;
        });
    }

    private static JsonObject latestNotice(Shop shop, int type) {
        JsonObject last = null;
        for (JsonObject n : shop.notices) if (i(n, "type") == type) last = n;
        return last;
    }

    static boolean isDefault(JsonObject user, int secId) {
        for (JsonElement e : user.getAsJsonArray("defaultSecs")) if (e.getAsInt() == secId) return true;
        return false;
    }

    /** Filters of mySecretaryList: secSex and level as numbers, ability as ids or codes (comma/space separated), all required. */
    private static boolean matches(Shop shop, JsonObject sec, StandInServer.Req r) {
        if (!r.str("secSex").isEmpty() && r.num("secSex", -1) != i(sec, "secSex")) return false;
        if (!r.str("level").isEmpty() && r.num("level", -1) != i(sec, "level")) return false;
        for (String want : r.str("ability").split("[,;\\s]+")) {
            if (want.isEmpty()) continue;
            boolean has = false;
            for (JsonElement id : sec.getAsJsonArray("abilityIds")) {
                JsonObject a = Shop.find(shop.abilities, "id", id.getAsInt());
                has |= want.equals(String.valueOf(id.getAsInt())) || want.equalsIgnoreCase(s(a, "code"));
            }
            if (!has) return false;
        }
        return true;
    }

    /** Numeric comparison of dotted version names ("1.0.10" > "1.0.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(part(x, k), part(y, k));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int k) {
        try {
            return k < parts.length ? Integer.parseInt(parts[k].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
