/*
 * Saves an UpdateInfo into the personal preferences as one string per field and rebuilds it from
 * there. loadUpdateInfo treats a missing service_id as no saved data and fills built-in defaults
 * with service_id -1. After saveUpdateInfo has run, the service_id key is present, so later loads
 * read the stored keys instead. Most text fields are unescaped on load, turning the two-character
 * sequences backslash-r and backslash-n into real carriage returns and newlines. The product list
 * is kept as Gson JSON and read back through ProductListTypeToken.
 */
package org.garrorio.app.model.prefs;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.UpdateInfo;

public class UpdateInfoStore {
    public static UpdateInfo loadUpdateInfo() {
        // Fields a branch does not set keep whatever a new UpdateInfo holds; the default branch
        // sets no adLink, adWait, product list, or system and discount texts.
        UpdateInfo info = new UpdateInfo();
        // Only service_id decides the branch, so the stored branch runs even when other keys are
        // missing.
        if (PersonalPreferences.getInstance().getString("service_id") == null) {
            info.setOut_time("您好，您选择的小秘现在不在工作时间哦，您可以选择随机秘书，系统会为您随机挑选");
            info.setRandSecPic("http://203.0.113.10:9527/Public/images/sec/rand20150926.jpg");
            info.setNo_other("看不到小秘吗?去小秘库吧!");
            info.setHas_other("成功下单,解锁更多优质小秘!");
            info.setHas_more("每次随机挑选后,您都将拥有一个新的小秘");
            info.setNo_work_start("00:30");
            info.setNo_work_end("09:00");
            info.setNo_work_alert("小秘工作时间为9:00-00:30,我们会在工作时间处理您的订单");
            info.setHas_send("呼叫已经发出,小秘马上回电!\n生活何须自理,麻烦交给小秘");
            info.setSide_icon("default_product_side.png");
            info.setSide_desc("详细描述");
            // -1 marks the built-in defaults; saveUpdateInfo always writes a service_id of its
            // own.
            info.setService_id(-1);
            info.setService_name("有求必应");
            info.setService_url("cover10.png");
        } else {
            // Objects.toString turns a missing key into empty text before unescaping. The regex
            // matches a backslash followed by r, and the replacement yields a carriage return; the
            // n pass works the same way. For example, stored "a", backslash, "n", "b" comes back
            // as "a", newline, "b".
            info.setOut_time(Objects.toString(PersonalPreferences.getInstance().getString("out_time"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setRandSecPic(Objects.toString(PersonalPreferences.getInstance().getString("rand_sec"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            // adLink is read raw, like side_icon, side_desc, service_name and service_url: it gets
            // no unescaping and is null when the key is absent.
            info.setAdLink(PersonalPreferences.getInstance().getString("ad_link"));
            // ad_wait must hold a decimal integer. Integer.parseInt throws NumberFormatException
            // for a missing or non-numeric value, and nothing here catches it.
            info.setAdWait(Integer.parseInt(PersonalPreferences.getInstance().getString("ad_wait")));
            info.setNo_other(Objects.toString(PersonalPreferences.getInstance().getString("no_other"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setHas_other(Objects.toString(PersonalPreferences.getInstance().getString("has_other"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setHas_more(Objects.toString(PersonalPreferences.getInstance().getString("has_more"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setSystem_time(Objects.toString(PersonalPreferences.getInstance().getString("system_time"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setSystem_content(Objects.toString(PersonalPreferences.getInstance().getString("system_content"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setDiscount_time(Objects.toString(PersonalPreferences.getInstance().getString("discount_time"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setDiscount_content(Objects.toString(PersonalPreferences.getInstance().getString("discount_content"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setNo_work_start(Objects.toString(PersonalPreferences.getInstance().getString("no_work_start"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setNo_work_end(Objects.toString(PersonalPreferences.getInstance().getString("no_work_end"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setNo_work_alert(Objects.toString(PersonalPreferences.getInstance().getString("no_work_alert"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setHas_send(Objects.toString(PersonalPreferences.getInstance().getString("has_send"), "").replaceAll("\\\\r", "\\\r").replaceAll("\\\\n", "\\\n"));
            info.setSide_icon(PersonalPreferences.getInstance().getString("side_icon"));
            info.setSide_desc(PersonalPreferences.getInstance().getString("side_desc"));
            // Gson returns null both for a null string and for the text "null", so an absent key
            // and a saved null list both give a null product list.
            info.setProduct_list(new Gson().<List<ProductInfo>>fromJson(PersonalPreferences.getInstance().getString("product_list"), new ProductListTypeToken().getType()));
            // The branch test has already shown service_id is non-null, but it must still parse as
            // an int.
            info.setService_id(Integer.parseInt(PersonalPreferences.getInstance().getString("service_id")));
            info.setService_name(PersonalPreferences.getInstance().getString("service_name"));
            info.setService_url(PersonalPreferences.getInstance().getString("service_url"));
        }
        return info;
    }

    public static void saveUpdateInfo(UpdateInfo info) {
        // Each putString commits on its own, so the keys are written one after another in this
        // order.
        PersonalPreferences.getInstance().putString("ad_link",info.getAdLink());
        // String.valueOf turns adWait into text that loadUpdateInfo parses back with
        // Integer.parseInt.
        PersonalPreferences.getInstance().putString("ad_wait",String.valueOf(info.getAdWait()));
        // A null value passed to SharedPreferences putString removes that key. It then loads as
        // empty text for the unescaped fields and as null for the raw ones.
        PersonalPreferences.getInstance().putString("out_time", info.getOut_time());
        PersonalPreferences.getInstance().putString("rand_sec",info.getRandSecPic());
        PersonalPreferences.getInstance().putString("no_other",info.getNo_other());
        PersonalPreferences.getInstance().putString("has_other",info.getHas_other());
        PersonalPreferences.getInstance().putString("has_more",info.getHas_more());
        PersonalPreferences.getInstance().putString("system_time",info.getSystem_time());
        PersonalPreferences.getInstance().putString("system_content",info.getSystem_content());
        PersonalPreferences.getInstance().putString("discount_time",info.getDiscount_time());
        PersonalPreferences.getInstance().putString("discount_content",info.getDiscount_content());
        PersonalPreferences.getInstance().putString("no_work_start", info.getNo_work_start());
        PersonalPreferences.getInstance().putString("no_work_end",info.getNo_work_end());
        PersonalPreferences.getInstance().putString("no_work_alert",info.getNo_work_alert());
        PersonalPreferences.getInstance().putString("has_send",info.getHas_send());
        PersonalPreferences.getInstance().putString("side_icon",info.getSide_icon());
        PersonalPreferences.getInstance().putString("side_desc",info.getSide_desc());
        Gson gson = new Gson();
        // toJson of a null list writes the text "null", which loads back as null.
        PersonalPreferences.getInstance().putString("product_list",gson.toJson(info.getProduct_list()));
        // String.valueOf never returns null, so the service_id key is always present after this
        // call and the next load takes the stored branch.
        PersonalPreferences.getInstance().putString("service_id",String.valueOf(info.getService_id()));
        PersonalPreferences.getInstance().putString("service_name",info.getService_name());
        PersonalPreferences.getInstance().putString("service_url",info.getService_url());
    }
}
