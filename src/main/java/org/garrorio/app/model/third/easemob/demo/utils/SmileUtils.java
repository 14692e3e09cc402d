/*
 * Turns emoji codes in message text into inline images. A static map, filled once in order from 1
 * to 35, links each code to its drawable name. getSmiledText finds codes with a regex, looks each
 * one up in the map and covers its characters with an image span. containsKey lets callers test a
 * single code.
 */
package org.garrorio.app.model.third.easemob.demo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: each easemob_ee_N field holds the code of one emoji ("[ee_N]"), which the text shows as
 * the drawable easemob_ee_N. ExpressionClickListener reads the fields by name.
 */
public class SmileUtils {

    /**
     * Each field's value must equal a key built in the static block below; nothing but the code
     * itself keeps the two in step.
     */
    public static final String easemob_ee_1 = "[ee_1]";
    public static final String easemob_ee_2 = "[ee_2]";
    public static final String easemob_ee_3 = "[ee_3]";
    public static final String easemob_ee_4 = "[ee_4]";
    public static final String easemob_ee_5 = "[ee_5]";
    public static final String easemob_ee_6 = "[ee_6]";
    public static final String easemob_ee_7 = "[ee_7]";
    public static final String easemob_ee_8 = "[ee_8]";
    public static final String easemob_ee_9 = "[ee_9]";
    public static final String easemob_ee_10 = "[ee_10]";
    public static final String easemob_ee_11 = "[ee_11]";
    public static final String easemob_ee_12 = "[ee_12]";
    public static final String easemob_ee_13 = "[ee_13]";
    public static final String easemob_ee_14 = "[ee_14]";
    public static final String easemob_ee_15 = "[ee_15]";
    public static final String easemob_ee_16 = "[ee_16]";
    public static final String easemob_ee_17 = "[ee_17]";
    public static final String easemob_ee_18 = "[ee_18]";
    public static final String easemob_ee_19 = "[ee_19]";
    public static final String easemob_ee_20 = "[ee_20]";
    public static final String easemob_ee_21 = "[ee_21]";
    public static final String easemob_ee_22 = "[ee_22]";
    public static final String easemob_ee_23 = "[ee_23]";
    public static final String easemob_ee_24 = "[ee_24]";
    public static final String easemob_ee_25 = "[ee_25]";
    public static final String easemob_ee_26 = "[ee_26]";
    public static final String easemob_ee_27 = "[ee_27]";
    public static final String easemob_ee_28 = "[ee_28]";
    public static final String easemob_ee_29 = "[ee_29]";
    public static final String easemob_ee_30 = "[ee_30]";
    public static final String easemob_ee_31 = "[ee_31]";
    public static final String easemob_ee_32 = "[ee_32]";
    public static final String easemob_ee_33 = "[ee_33]";
    public static final String easemob_ee_34 = "[ee_34]";
    public static final String easemob_ee_35 = "[ee_35]";

    private static final Map<String, String> emoticons = new LinkedHashMap<String, String>();

    static {
        // The bound 35 must match the number of easemob_ee_N fields and drawables; a higher code
        // is still found by the regex but has no entry, so it stays as plain text.
        for (int i = 1; i <= 35; i++) {
            emoticons.put("[ee_" + i + "]", "easemob_ee_" + i);
        }
    }

    /**
     * Matches any number, so "[ee_99]" is found too; the map lookup below decides which codes
     * become images.
     */
    private static final Pattern CODE = Pattern.compile("\\[ee_\\d+\\]");

    /**
     * The text with each emoji code drawn as its image.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // The spans go on a new Spannable made from the text, and that Spannable is what the
        // method returns.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            String name = emoticons.get(matcher.group());
            if (name == null) {
                continue;
            }
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(resId);
            // The image is a 20 dp square: at density 2.0 it is 40 by 40 pixels.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            // The span covers exactly the code's characters; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge out of it.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Only an exact match counts, so "[ee_1] " with a trailing space gives false.
     */
    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }
}
