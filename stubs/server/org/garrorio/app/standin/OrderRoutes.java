// Stand-in for the shop's servers: orders, the box, exchange codes, balance movements, calls, and the payments host
// (balance pay for real; Alipay/WeChat as a billing stand-in that answers unpaid until a test completes the payment).
// Written from the app's callers (OrderApi, SecretaryApi, UserApi, PaymentApi, the order/box/finance adapters);
// test code only.
package org.garrorio.app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.garrorio.app.bean.CallInfo;
import org.garrorio.app.bean.FinanceInfo;
import org.garrorio.app.bean.GsonCall;
import org.garrorio.app.bean.GsonFinance;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.GsonUserCall;
import org.garrorio.app.bean.GsonUserOrder;
import org.garrorio.app.bean.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import static org.garrorio.app.standin.Shop.i;
import static org.garrorio.app.standin.Shop.s;
import static org.garrorio.app.standin.StandInServer.pay;
import static org.garrorio.app.standin.StandInServer.php;

class OrderRoutes {

    static void register() {
        php("createOrderByComId", true, (shop, r) -> {
            JsonObject p = shop.product(r.num("comboId", -1));
            if (p == null) throw new StandInServer.Fail(404, "产品不存在");
            List<JsonObject> items = new ArrayList<>();
            if (p.has("subIds")) for (JsonElement id : p.getAsJsonArray("subIds")) items.add(shop.product(id.getAsInt()));
            else items.add(p);
            JsonArray out = new JsonArray();
            for (JsonObject item : items) {
                JsonObject o = new JsonObject();
                o.addProperty("orderId", shop.newId());
                o.addProperty("userId", r.user);
                o.addProperty("productId", i(item, "productId"));
                o.addProperty("comboId", i(p, "productId"));
                o.addProperty("status", OrderInfo.STATUS_DEFAULT);
                o.addProperty("amount", String.valueOf(item.get("priceUnit").getAsFloat()));
                o.addProperty("appointTime", Shop.now());
                o.addProperty("createTime", Shop.now());
                shop.orders.add(o);
                out.add(orderInfo(shop, o));
            }
            r.message = "下单成功";
            return out;
        });
        php("getOrdersListV2", true, (shop, r) -> {
            int type = r.num("type", OrderInfo.TYPE_PAY);
            List<JsonElement> items = new ArrayList<>();
            List<JsonObject> mine = shop.ordersOf(r.user);
            for (int k = mine.size() - 1; k >= 0; k--) {
                int status = i(mine.get(k), "status");
                boolean in = type == OrderInfo.TYPE_PAY ? status == OrderInfo.STATUS_DEFAULT
                        : type == OrderInfo.TYPE_HISTORY ? status == OrderInfo.STATUS_DISCUSS || status == OrderInfo.STATUS_FINISH
                        : status != OrderInfo.STATUS_DEFAULT && status != OrderInfo.STATUS_DISCUSS && status != OrderInfo.STATUS_FINISH;
                if (in) items.add(orderInfo(shop, mine.get(k)));
            }
            return Shop.as(GsonUserOrder.class, Shop.page(items, r.num("page", 1), "orders_list"));
        });
        php("evaluation", true, (shop, r) -> {
            JsonObject o = ownOrder(shop, r, r.num("orderId", -1));
            int degree = r.num("orderDegree", 0);
            if (i(o, "status") != OrderInfo.STATUS_SERVICE) throw new StandInServer.Fail(409, "该订单现在不能评价");
            if (degree < 1 || degree > 5) throw new StandInServer.Fail(400, "请选择评分");
            o.addProperty("status", OrderInfo.STATUS_DISCUSS);
            o.addProperty("degree", degree);
            o.addProperty("evalTime", Shop.now());
            r.message = "评价成功";
            return null;
        });
        php("myBag", true, (shop, r) -> {
            int type = r.num("type", 0);
            List<JsonElement> items = new ArrayList<>();
            for (int k = shop.box.size() - 1; k >= 0; k--) {
                JsonObject b = shop.box.get(k);
                int left = i(b, "left");
                if (!r.user.equals(s(b, "userId")) || (type == 2 && left == 0) || (type == 1 && left > 0)) continue;
                JsonObject p = shop.productInfo(shop.product(i(b, "productId")));
                p.addProperty("id", i(b, "id"));
                p.addProperty("content_number", left);
                items.add(p);
            }
            return Shop.as(GsonProduct.class, Shop.page(items, r.num("page", 1), "product_list"));
        });
        php("redeemExchangeCode", true, (shop, r) -> {
            JsonObject code = Shop.find(shop.exchangeCodes, "code", r.str("exchangeCode").toUpperCase());
            if (code == null) throw new StandInServer.Fail(404, "兑换码不存在");
            if (code.get("used").getAsBoolean()) throw new StandInServer.Fail(409, "兑换码已被使用");
            code.addProperty("used", true);
            code.addProperty("usedBy", r.user);
            JsonObject b = shop.addToBox(r.user, i(code, "productId"), "code");
            JsonObject p = shop.productInfo(shop.product(i(b, "productId")));
            p.addProperty("id", i(b, "id"));
            r.message = "兑换成功";
            return p;
        });
        php("listChargeRecord", true, (shop, r) -> {
            boolean income = r.num("type", 0) == 1;
            List<JsonElement> items = new ArrayList<>();
            for (int k = shop.finance.size() - 1; k >= 0; k--) {
                JsonObject f = shop.finance.get(k);
                if (!r.user.equals(s(f, "userId")) || f.get("income").getAsBoolean() != income) continue;
                JsonObject row = new JsonObject();
                row.addProperty("chargeId", s(f, "chargeId"));
                row.addProperty("charge", income ? f.get("amount").getAsFloat() : 0f);
                row.addProperty("spendMoney", income ? 0f : f.get("amount").getAsFloat());
                row.addProperty("createTime", s(f, "createTime"));
                row.addProperty("operateMethod", s(f, "operateMethod"));
                items.add(Shop.as(FinanceInfo.class, row));
            }
            return Shop.as(GsonFinance.class, Shop.page(items, r.num("page", 1), "finacial_list"));
        });
        php("myCallList", true, (shop, r) -> {
            int type = r.num("type", CallInfo.TYPE_CURRENT);
            List<JsonElement> items = new ArrayList<>();
            for (int k = shop.calls.size() - 1; k >= 0; k--) {
                JsonObject c = shop.calls.get(k);
                if (r.user.equals(s(c, "userId")) && waiting(c) == (type == CallInfo.TYPE_CURRENT)) items.add(Shop.as(CallInfo.class, c));
            }
            return Shop.as(GsonUserCall.class, Shop.page(items, r.num("page", 1), "call_list"));
        });
        pay("/user/v1/call.json", true, (shop, r) -> {
            for (JsonObject c : shop.calls) {
                if (r.user.equals(s(c, "userId")) && waiting(c)) throw new StandInServer.Fail(409, "您的呼叫正在处理中, 请稍候");
            }
            JsonObject u = shop.user(r.user);
            int secId = r.num("secId", -1);
            JsonObject sec = Shop.find(shop.secretaries, "id", secId);
            if (secId == -1) {
                // any secretary: the user's first default on duty, else the first on duty
                for (JsonElement id : u.getAsJsonArray("defaultSecs")) {
                    JsonObject d = Shop.find(shop.secretaries, "id", id.getAsInt());
                    if (sec == null && i(d, "isService") == 1) sec = d;
                }
                for (JsonObject d : shop.secretaries) if (sec == null && i(d, "isService") == 1) sec = d;
            }
            if (sec == null) throw new StandInServer.Fail(404, "秘书不存在");
            if (i(sec, "isService") != 1) throw new StandInServer.Fail(409, s(sec, "noServiceCause"));
            int productId = r.num("productId", -1);
            for (JsonObject b : shop.box) {
                // a call for a product in the box uses one of its services
                if (productId > 0 && r.user.equals(s(b, "userId")) && i(b, "productId") == productId && i(b, "left") > 0) {
                    b.addProperty("left", i(b, "left") - 1);
                    break;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", shop.newId());
            c.addProperty("userId", r.user);
            c.addProperty("secId", i(sec, "id"));
            c.addProperty("secName", s(sec, "secName"));
            c.addProperty("serviceId", r.num("serviceId", -1));
            c.addProperty("productId", productId);
            c.addProperty("orderId", r.num("orderId", -1));
            c.addProperty("at", System.currentTimeMillis());
            c.addProperty("waitSecond", shop.callWaitSeconds);
            c.addProperty("createTime", Shop.now());
            shop.calls.add(c);
            r.message = "呼叫成功";
            return Shop.as(GsonCall.class, c);
        });
        pay("/balancepay/mergeorderpay.json", true, (shop, r) -> {
            List<JsonObject> orders = unpaid(shop, r);
            float total = total(orders);
            if (shop.balance(r.user) < total) throw new StandInServer.Fail(402, "余额不足");
            shop.move(r.user, false, total, "余额支付");
            for (JsonObject o : orders) shop.markPaid(o);
            r.message = "支付成功";
            return payAnswer(null, total, total, shop.balance(r.user), true);
        });
        pay("/alipay/mergeorderpay.json", true, (shop, r) -> startPayment(shop, r, "alipay"));
        pay("/wxpay/mergeorderpay.json", true, (shop, r) -> startPayment(shop, r, "wxpay"));
        pay("/payorder/cancelBalancePay.json", true, (shop, r) -> {
            java.util.Set<String> ids = new java.util.HashSet<>(idList(r));
            for (int k = shop.payments.size() - 1; k >= 0; k--) {
                JsonObject pay = shop.payments.get(k);
                if (!r.user.equals(s(pay, "userId")) || !"open".equals(s(pay, "state"))) continue;
                java.util.Set<String> payIds = new java.util.HashSet<>();
                for (JsonElement e : pay.getAsJsonArray("orderIds")) payIds.add(e.getAsString());
                if (!payIds.equals(ids)) continue;
                pay.addProperty("state", "cancelled");
                float used = pay.get("balanceUsed").getAsFloat();
                if (used > 0) shop.move(r.user, true, used, "余额退回");
                r.message = "已取消支付";
                return null;
            }
            throw new StandInServer.Fail(404, "没有待取消的支付");
        });
        pay("/payorder/mergewaitconfirm.json", true, (shop, r) -> {
            for (JsonObject o : unpaid(shop, r)) o.addProperty("status", OrderInfo.STATUS_PAY_ING);
            r.message = "已提交, 等待确认";
            return null;
        });
        pay("/alipay/recharge.json", true, (shop, r) -> startRecharge(shop, r, "alipay"));
        pay("/wxpay/recharge.json", true, (shop, r) -> startRecharge(shop, r, "wxpay"));
    }

    /** OrderInfo with its product spelled out. */
    private static JsonElement orderInfo(Shop shop, JsonObject o) {
        JsonObject out = o.deepCopy();
        out.add("product", shop.productInfo(shop.product(i(o, "productId"))));
        return Shop.as(OrderInfo.class, out);
    }

    private static JsonObject ownOrder(Shop shop, StandInServer.Req r, int orderId) {
        JsonObject o = shop.order(orderId);
        if (o == null || !r.user.equals(s(o, "userId"))) throw new StandInServer.Fail(404, "订单不存在");
        return o;
    }

    private static List<String> idList(StandInServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.str("orderids").split("[,\\s]+")) if (!id.isEmpty()) ids.add(id);
        return ids;
    }

    /** The orders named by "orderids": all the user's and all unpaid (status 1), else refused. */
    private static List<JsonObject> unpaid(Shop shop, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : idList(r)) {
            int orderId;
            try {
                orderId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail(404, "订单不存在");
            }
            JsonObject o = ownOrder(shop, r, orderId);
            if (i(o, "status") != OrderInfo.STATUS_DEFAULT && i(o, "status") != OrderInfo.STATUS_PAY_WAIT) throw new StandInServer.Fail(409, "订单已支付或已提交");
            out.add(o);
        }
        if (out.isEmpty()) throw new StandInServer.Fail(400, "请选择订单");
        return out;
    }

    private static float total(List<JsonObject> orders) {
        float sum = 0;
        for (JsonObject o : orders) sum += Float.parseFloat(s(o, "amount"));
        return Math.round(sum * 100) / 100f;
    }

    /**
     * Alipay/WeChat: with isBalance=1 the balance pays what it can at once; the rest waits for the billing service
     * (Shop.completePayment), or comes back to the balance through cancelBalancePay.
     */
    private static JsonElement startPayment(Shop shop, StandInServer.Req r, String channel) {
        List<JsonObject> orders = unpaid(shop, r);
        for (JsonObject pay : shop.payments) {
            if (!"open".equals(s(pay, "state"))) continue;
            for (JsonElement id : pay.getAsJsonArray("orderIds")) {
                for (JsonObject o : orders) if (id.getAsInt() == i(o, "orderId")) throw new StandInServer.Fail(409, "订单正在支付中");
            }
        }
        float total = total(orders);
        float used = r.num("isBalance", 0) == 1 ? Math.min(shop.balance(r.user), total) : 0;
        if (used > 0) shop.move(r.user, false, used, "余额支付");
        JsonObject pay = new JsonObject();
        pay.addProperty("tradeNo", channel + shop.newId());
        pay.addProperty("userId", r.user);
        pay.addProperty("channel", channel);
        JsonArray ids = new JsonArray();
        for (JsonObject o : orders) ids.add(i(o, "orderId"));
        pay.add("orderIds", ids);
        pay.addProperty("total", total);
        pay.addProperty("balanceUsed", used);
        pay.addProperty("state", "open");
        shop.payments.add(pay);
        if (used >= total) {
            pay.addProperty("state", "paid");
            for (JsonObject o : orders) shop.markPaid(o);
            r.message = "支付成功";
            return payAnswer(s(pay, "tradeNo"), total, used, shop.balance(r.user), true);
        }
        r.message = "请完成支付";
        return payAnswer(s(pay, "tradeNo"), total, used, shop.balance(r.user), false);
    }

    /** {tradeNo, payInfo, total, balanceUsed, needPay, balance, paid 0|1} */
    private static JsonObject payAnswer(String tradeNo, float total, float used, float balance, boolean paid) {
        JsonObject out = new JsonObject();
        out.addProperty("tradeNo", tradeNo);
        // In this stub the payInfo string holds only the trade number and the amount still owed,
        // without the app id, signature and other fields that the Alipay and WeChat Pay client
        // SDKs require in a real order string, so it cannot open a real payment.
        out.addProperty("payInfo", tradeNo == null || paid ? "" : "trade_no=" + tradeNo + "&total_fee=" + (Math.round((total - used) * 100) / 100f));
        out.addProperty("total", total);
        out.addProperty("balanceUsed", used);
        out.addProperty("needPay", Math.round((total - used) * 100) / 100f);
        out.addProperty("balance", balance);
        out.addProperty("paid", paid ? 1 : 0);
        return out;
    }

    private static JsonElement startRecharge(Shop shop, StandInServer.Req r, String channel) {
        int money = r.num("money", 0);
        if (money <= 0) throw new StandInServer.Fail(400, "请选择充值金额");
        JsonObject rc = new JsonObject();
        rc.addProperty("tradeNo", channel + shop.newId());
        rc.addProperty("userId", r.user);
        rc.addProperty("channel", channel);
        rc.addProperty("money", money);
        rc.addProperty("state", "open");
        shop.recharges.add(rc);
        JsonObject out = new JsonObject();
        out.addProperty("tradeNo", s(rc, "tradeNo"));
        // As in payAnswer, this recharge payInfo lacks the app id and signature that a real Alipay
        // or WeChat Pay order string carries, so a payment SDK cannot act on it.
        out.addProperty("payInfo", "trade_no=" + s(rc, "tradeNo") + "&total_fee=" + money);
        out.addProperty("money", money);
        out.addProperty("paid", 0);
        r.message = "请完成支付";
        return out;
    }

    /** A call is current while its wait has not run out. */
    private static boolean waiting(JsonObject call) {
        return System.currentTimeMillis() < call.get("at").getAsLong() + 1000L * i(call, "waitSecond");
    }
}
