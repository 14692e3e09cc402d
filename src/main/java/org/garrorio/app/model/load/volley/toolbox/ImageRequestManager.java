/*
 * Holds one process-wide Volley request queue and uses it for two jobs: showing network images in
 * ImageViews and sending form POSTs whose text reply becomes a BaseInfo. Every display method
 * forwards to displayImageInternal with fixed ratio and cache flags. postRequest joins a
 * FormPostRequest to a StringResponseListener and a StringErrorListener, which share one BaseInfo
 * and the params map and end by calling the given StringResultCallback.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.MyApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/** 向服务器请求返回的信息管理, 比如发送请求, 解析返回值转换为对象信息等等. */
public class ImageRequestManager {
    private static ImageRequestManager instance = null;

    private RequestQueue requestQueue;
    private LruImageCache cache;
    private ImageLoader imageLoader;

    private ImageRequestManager() {
        // VolleyFactory starts the queue before returning it, so requests added later run as soon
        // as they are queued.
        requestQueue = VolleyFactory.newRequestQueue(MyApplication.getAppContext());
    }

    /**
     * 获取单例.
     */
    public static ImageRequestManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building and starting a queue.
        if (instance == null) {
            synchronized (ImageRequestManager.class) {
                if (instance == null) {
                    instance = new ImageRequestManager();
                }
            }
        }

        return instance;
    }

    /**
     * 加载图片.
     */
    private synchronized void displayImageInternal(String url, ImageView imageView, float ratio,
                                                   int defaultImageRes, int errorImageRes, boolean noCache,
                                                   boolean recycleAble) {
        // A null or empty URL clears the tag and shows the error image, so a later call with a
        // real URL always passes the reload check below.
        if (url != null && !"".equals(url)) {
            //判断view的状态, 看看是否可以再重新加载图片
            if (imageView.getDrawable() == null
                    || !(imageView.getDrawable() instanceof BitmapDrawable)
                    || imageView.getTag() == null
                    || !url.equals(imageView.getTag())) {
                // Reaching here means the view is not showing a BitmapDrawable tagged with this
                // URL; a repeat call for a URL already shown that way skips all of this.
                if (defaultImageRes != 0) {// 如果资源不为 0
                    imageView.setImageResource(defaultImageRes); // 设置默认图片
                }
                // 不通过 ImageContainer 获取指定请求.
                imageView.setTag(url);
                // Each load gets a new memory cache and ImageLoader that replace the fields, so
                // bitmaps cached by earlier calls are not reused here.
                cache = new LruImageCache();
                imageLoader = new ImageLoader(requestQueue, cache);
                imageLoader.get(url, ImageLoader.createImageListener(url, imageView, ratio, errorImageRes, noCache, recycleAble));
            }
        } else {
            imageView.setTag(null);
            if (errorImageRes != 0) {
                imageView.setImageResource(errorImageRes);
            }
        }
    }

    /**
     * 加载图片.
     *
     * @param originalUrl     图片URL
     * @param imageView       ImageView
     * @param defaultImageRes 默认图片资源
     * @param errorImageRes   错误图片资源
     * @param ratio           要改变成希望的高宽比
     */
    public void displayImage(String originalUrl, ImageView imageView, float ratio, int defaultImageRes, int errorImageRes) {
        displayImageInternal(originalUrl, imageView, ratio, defaultImageRes, errorImageRes, false, false);
    }

    /**
     * 加载图片, 使用图片的原始高宽比.
     *
     * @param originalUrl     图片URL
     * @param imageView       ImageView
     * @param defaultImageRes 默认图片资源
     * @param errorImageRes   错误图片资源
     */
    public void displayImageDefaultScale(String originalUrl, ImageView imageView, int defaultImageRes, int errorImageRes) {
        displayImageInternal(originalUrl, imageView, -1, defaultImageRes, errorImageRes, false, false);
    }

    /**
     * 通过 POST 请求获取返回的 String 结果.
     */
    public void postRequest(String requestUrl, TreeMap<String, String> params, StringResultCallback callback) {
        // Both listeners fill this one BaseInfo, and the callback receives it from whichever of
        // them Volley calls.
        final BaseInfo baseInfo = new BaseInfo();
        Listener<String> listener = new StringResponseListener(this, baseInfo, requestUrl, params, callback);
        ErrorListener errorListener = new StringErrorListener(this, baseInfo, requestUrl, params, callback);

        StringRequest request = new FormPostRequest(this, Request.Method.POST, requestUrl, listener, errorListener, params);
        // The first try times out after 20000 ms and one retry is allowed; with backoff multiplier
        // 1, Volley adds 20000 × 1 to the timeout, so the retry waits up to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
        requestQueue.add(request);
    }

    /**
     * 加载图片, 不缓存.
     *
     * @param originalUrl     图片URL
     * @param imageView       ImageView
     * @param defaultImageRes 默认图片资源
     * @param errorImageRes   错误图片资源
     * @param ratio           要改变成希望的高宽比
     */
    public void displayImageNoCache(String originalUrl, ImageView imageView, float ratio, int defaultImageRes, int errorImageRes) {
        displayImageInternal(originalUrl, imageView, ratio, defaultImageRes, errorImageRes, true, false);
    }

    /**
     * 加载图片, 不缓存, 使用图片的原始高宽比.
     *
     * @param originalUrl     图片URL
     * @param imageView       ImageView
     * @param defaultImageRes 默认图片资源
     * @param errorImageRes   错误图片资源
     */
    public void displayImageNoCacheDefaultScale(String originalUrl, ImageView imageView, int defaultImageRes, int errorImageRes) {
        displayImageInternal(originalUrl, imageView, -1, defaultImageRes, errorImageRes, true, false);
    }
}
