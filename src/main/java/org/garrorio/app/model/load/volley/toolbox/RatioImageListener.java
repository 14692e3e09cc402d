/*
 * Shows a loaded bitmap in an ImageView and, when a positive ratio is given, sets the view's
 * height to its width times that ratio. The url must equal the view's tag for anything to happen,
 * so a row that was recycled for another image is left alone. The noCache flag is not used here;
 * ImageLoader reads it to decide whether the request may be cached.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * 图片加载完成后显示到 ImageView, 按高宽比调整高度.
 */
class RatioImageListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
    final String url;
    final ImageView imageView;
    final float ratio;
    final int errorRes;
    final boolean noCache;

    RatioImageListener(String url, ImageView imageView, float ratio, int errorRes, boolean noCache) {
        this.url = url;
        this.imageView = imageView;
        this.ratio = ratio;
        this.errorRes = errorRes;
        this.noCache = noCache;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        // 没有图片 (还在加载), 或 ImageView 已经换了别的 URL
        if (bitmap == null || !url.equals(imageView.getTag())) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        // -1: 保持图片自己的高宽比; 否则高度 = 宽度 * ratio
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Before layout, getWidth is 0, so the width set in the layout params is used instead;
        // MATCH_PARENT or WRAP_CONTENT are negative and leave it unusable.
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : (params != null ? params.width : 0);
        // With a width of 400 and a ratio of 0.75, the height becomes 300; a ratio of -1 or an
        // unknown width skips resizing, so the image keeps the view's current height.
        if (ratio > 0 && params != null && width > 0) {
            params.height = (int) (width * ratio);
            imageView.setLayoutParams(params);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An errorRes of 0 means no error image, and the view keeps whatever it showed.
        if (errorRes != 0 && url.equals(imageView.getTag())) {
            imageView.setImageResource(errorRes);
        }
    }
}
