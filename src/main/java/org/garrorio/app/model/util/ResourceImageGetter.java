/*
 * Html.ImageGetter that treats each image source as a decimal drawable resource id and returns
 * that drawable with 25 dp square bounds.
 */
package org.garrorio.app.model.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

import org.garrorio.app.control.MyApplication;

final class ResourceImageGetter implements Html.ImageGetter {

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        // A non-numeric source throws NumberFormatException here.
        int resId = Integer.parseInt(source);
        Drawable drawable = MyApplication.getAppContext().getResources()
                .getDrawable(resId);
        drawable.setBounds(0, 0,
                DisplayUtil.dpToPx(MyApplication.getAppContext(), 25.0F),
                DisplayUtil.dpToPx(MyApplication.getAppContext(), 25.0F));
        return drawable;
    }

}
