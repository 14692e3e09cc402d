/*
 * Converts dp to whole pixels using the screen density, rounding half up: 3dp at density 1.5 gives
 * 4.5 + 0.5, so 5.
 */
package org.garrorio.app.model.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp 转为像素, 四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
