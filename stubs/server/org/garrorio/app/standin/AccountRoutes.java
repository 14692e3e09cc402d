// Stand-in for the shop's servers: accounts (check codes as an SMS gateway stand-in, register, sign-in, passwords,
// profile, photo upload, device token, feedback, addresses). Written from the app's callers (AccountApi, UserApi,
// AddressApi, PaymentApi.loginThird/registerThird); test code only.
package org.garrorio.app.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.garrorio.app.bean.AddressInfo;
import org.garrorio.app.bean.GsonUser;
import org.garrorio.app.bean.UserInfo;

import java.util.LinkedHashMap;

import static org.garrorio.app.standin.Shop.s;
import static org.garrorio.app.standin.StandInServer.php;
import static org.garrorio.app.standin.StandInServer.pay;

class AccountRoutes {

    static void register() {
        php("checkCode", false, (shop, r) -> {
            String phone = r.str("userPhone");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail(400, "请输入正确的手机号");
            shop.checkCodes.computeIfAbsent(phone, k -> new LinkedHashMap<>()).remove(r.str("type"));
            // Nothing in this route sends a text message. The new code is only kept in
            // shop.checkCodes under the phone and its type, replacing the earlier code of that
            // type, so a test has to read it from there.
            shop.checkCodes.get(phone).put(r.str("type"), shop.newCode());
            r.message = "验证码已发送";
            return null;
        });
        php("userRegisterV2", false, (shop, r) -> {
            String phone = r.str("userPhone");
            if (shop.user(phone) != null) throw new StandInServer.Fail(409, "该手机号已注册");
            useCode(shop, phone, r.str("checkCode"));
            JsonObject u = newUser(shop, 0, "");
            u.addProperty("phone", phone);
            setPassword(u, r.str("password"));
            keepDeviceToken(u, r);
            JsonElement out = signIn(shop, u, r);
            r.message = "注册成功";
            return out;
        });
        php("userLoginV2", false, (shop, r) -> {
            JsonObject u = shop.user(r.str("userPhone"));
            if (u == null || s(u, "phone") == null) throw new StandInServer.Fail(404, "该手机号未注册");
            if (!r.str("password").equalsIgnoreCase(s(u, "password"))) throw new StandInServer.Fail(401, "密码错误");
            keepDeviceToken(u, r);
            return signIn(shop, u, r);
        });
        php("userRestPasswordV2", false, (shop, r) -> {
            JsonObject u = shop.user(r.str("userPhone"));
            if (u == null) throw new StandInServer.Fail(404, "该手机号未注册");
            useCode(shop, r.str("userPhone"), r.str("checkCode"));
            setPassword(u, r.str("password"));
            r.message = "密码已重置";
            return null;
        });
        php("userModifyPasswordV2", true, (shop, r) -> {
            JsonObject u = shop.user(r.user);
            if (!r.str("userPhone").equals(s(u, "phone"))) throw new StandInServer.Fail(400, "手机号与当前账号不符");
            useCode(shop, r.str("userPhone"), r.str("checkCode"));
            setPassword(u, r.str("password"));
            r.message = "密码已修改";
            return null;
        });
        php("modifyUserInfo", true, (shop, r) -> {
            JsonObject u = shop.user(r.user);
            String phone = r.str("userPhone"), name = r.str("userName");
            if (name.isEmpty()) throw new StandInServer.Fail(400, "请输入姓名");
            if (!phone.equals(s(u, "phone"))) {
                JsonObject other = shop.user(phone);
                if (other != null && other != u) throw new StandInServer.Fail(409, "该手机号已被其他账号使用");
                useCode(shop, phone, r.str("checkCode"));
                u.addProperty("phone", phone);
            }
            u.addProperty("userName", name);
            u.addProperty("userSex", r.num("userSex", 0));
            r.message = "修改成功";
            return Shop.as(UserInfo.class, u);
        });
        pay("/account/v1/loginThird.json", false, (shop, r) -> {
            JsonObject u = thirdPartyUser(shop, r);
            if (u == null) throw new StandInServer.Fail(404, "该账号未注册");
            keepDeviceToken(u, r);
            return signIn(shop, u, r);
        });
        pay("/account/v1/registerThird.json", false, (shop, r) -> {
            JsonObject u = thirdPartyUser(shop, r);
            if (u == null) {
                if (r.str("thirdPartyId").isEmpty()) throw new StandInServer.Fail(400, "缺少第三方账号");
                u = newUser(shop, r.num("thirdType", 0), "");
                u.addProperty("thirdType", r.num("thirdType", 0));
                u.addProperty("thirdPartyId", r.str("thirdPartyId"));
            }
            keepDeviceToken(u, r);
            return signIn(shop, u, r);
        });
        php("getUserInfo", true, (shop, r) -> {
            JsonObject u = shop.user(r.user);
            JsonObject out = new JsonObject();
            out.addProperty("userLevel", Shop.i(u, "level"));
            out.addProperty("money", u.get("money").getAsFloat());
            return Shop.as(GsonUser.class, out);
        });
        php("modifyUploadImage", true, (shop, r) -> {
            if (r.file == null || r.file.length == 0) throw new StandInServer.Fail(400, "请选择图片");
            String ext = r.fileName != null && r.fileName.lastIndexOf('.') > 0 ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            String name = "user" + r.user + "_" + shop.newId() + ext.toLowerCase();
            // The picture is only kept in shop.uploads. photoUrl is built on a reserved example
            // domain, so the address sent back does not serve the picture.
            shop.uploads.put(name, r.file);
            JsonObject u = shop.user(r.user);
            u.addProperty("photoUrl", "http://static.sample.example/images/user/" + name);
            r.message = "上传成功";
            return Shop.as(UserInfo.class, u);
        });
        php("updateDeviceToken", true, (shop, r) -> {
            shop.user(r.user).addProperty("deviceToken", r.str("deviceToken"));
            return null;
        });
        php("userFeedback", false, (shop, r) -> {
            if (r.str("feedback").isEmpty()) throw new StandInServer.Fail(400, "请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("userId", r.user);
            f.addProperty("type", r.str("type"));
            f.addProperty("feedback", r.str("feedback"));
            f.addProperty("createTime", Shop.now());
            shop.feedbacks.add(f);
            r.message = "感谢您的反馈";
            return null;
        });
        php("listUserAddr", true, (shop, r) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : shop.addresses) if (r.user.equals(s(a, "userId"))) list.add(Shop.as(AddressInfo.class, a));
            JsonObject out = new JsonObject();
            out.add("user_address_list", list);
            return out;
        });
        php("addUserAddr", true, (shop, r) -> {
            if (r.str("address").isEmpty()) throw new StandInServer.Fail(400, "请输入地址");
            JsonObject a = new JsonObject();
            a.addProperty("id", shop.newId());
            a.addProperty("userId", r.user);
            a.addProperty("address", r.str("address"));
            shop.addresses.add(a);
            r.message = "地址已保存";
            return Shop.as(AddressInfo.class, a);
        });
        php("deleteUserAddr", true, (shop, r) -> {
            JsonObject a = Shop.find(shop.addresses, "id", r.num("addressId", -1));
            if (a == null || !r.user.equals(s(a, "userId"))) throw new StandInServer.Fail(404, "地址不存在");
            shop.addresses.remove(a);
            r.message = "地址已删除";
            return null;
        });
    }

    private static JsonObject newUser(Shop shop, int type, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(shop.newId()));
        u.addProperty("userName", name);
        u.addProperty("userSex", 0);
        u.addProperty("photoUrl", "");
        u.addProperty("type", type);
        u.addProperty("level", 1);
        u.addProperty("money", 0f);
        u.add("defaultSecs", new JsonArray());
        shop.users.add(u);
        return u;
    }

    private static JsonObject thirdPartyUser(Shop shop, StandInServer.Req r) {
        for (JsonObject u : shop.users) {
            if (r.str("thirdPartyId").equals(s(u, "thirdPartyId")) && r.num("thirdType", -1) == Shop.i(u, "thirdType")) return u;
        }
        return null;
    }

    /** A check code issued to the phone (any type) is good once. */
    private static void useCode(Shop shop, String phone, String code) {
        java.util.Map<String, String> byType = shop.checkCodes.get(phone);
        if (code.isEmpty() || byType == null || !byType.containsValue(code)) throw new StandInServer.Fail(400, "验证码错误");
        byType.values().remove(code);
    }

    private static void setPassword(JsonObject u, String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) throw new StandInServer.Fail(400, "密码格式错误");
        u.addProperty("password", md5.toLowerCase());
    }

    private static void keepDeviceToken(JsonObject u, StandInServer.Req r) {
        if (!r.str("deviceToken").isEmpty()) u.addProperty("deviceToken", r.str("deviceToken"));
    }

    /** The user as UserInfo plus a new live token in "appToken". */
    private static JsonElement signIn(Shop shop, JsonObject u, StandInServer.Req r) {
        String token = shop.newToken();
        shop.tokens.put(token, s(u, "userId"));
        JsonObject out = Shop.as(UserInfo.class, u).getAsJsonObject();
        out.addProperty("appToken", token);
        r.message = "登录成功";
        return out;
    }
}
