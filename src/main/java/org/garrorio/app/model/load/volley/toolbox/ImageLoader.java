package org.garrorio.app.model.load.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Volley 的 ImageLoader, 加上按 ImageView 显示的监听 (createImageListener).
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    /** 当前请求是否不写入磁盘缓存, 由 get 时的监听决定. */
    private boolean noCache;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    /**
     * 创建显示到 ImageView 的监听.
     *
     * @param url         图片URL, 只有 ImageView 的 tag 仍是它时才显示
     * @param imageView   ImageView
     * @param ratio       希望的高宽比, -1 为使用图片的原始高宽比
     * @param errorRes    错误图片资源
     * @param noCache     不缓存
     * @param recycleAble 不用 (调用方都传 false)
     */
    public static ImageListener createImageListener(String url, ImageView imageView, float ratio, int errorRes,
                                                    boolean noCache, boolean recycleAble) {
        return new RatioImageListener(url, imageView, ratio, errorRes, noCache);
    }

    @Override
    public ImageContainer get(String requestUrl, ImageListener listener, int maxWidth, int maxHeight,
                              ImageView.ScaleType scaleType) {
        noCache = listener instanceof RatioImageListener && ((RatioImageListener) listener).noCache;
        return super.get(requestUrl, listener, maxWidth, maxHeight, scaleType);
    }

    @Override
    protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                                               ImageView.ScaleType scaleType, String cacheKey) {
        Request<Bitmap> request = super.makeImageRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);
        request.setShouldCache(!noCache);
        return request;
    }
}
