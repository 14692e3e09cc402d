/*
 * Wraps a byte-sized LRU bitmap map as Volley's ImageCache, treating recycled bitmaps as absent
 * both when reading and when storing.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * 图片的进行缓存.
 */
public class LruImageCache implements ImageCache {
    private LruCache<String, Bitmap> cache;

    public LruImageCache() {
        // The budget is one eighth of the heap limit in bytes; for example, a 256 MB limit gives
        // 32 MB of bitmaps.
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        cache = new BitmapLruCache(this, cacheSize);
    }

    @Override
    public synchronized Bitmap getBitmap(String url) {
        if (cache.get(url) != null && !cache.get(url).isRecycled()) {
            return cache.get(url);
        } else {
            cache.remove(url);
            return null;
        }
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        // An existing live entry is kept, not replaced.
        if (getBitmap(url) == null) {// 当前map中不存在指定图片.
            if (bitmap != null && !bitmap.isRecycled()) {
                cache.put(url, bitmap);
            }
        }
    }
}
