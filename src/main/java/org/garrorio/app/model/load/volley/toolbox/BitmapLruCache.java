/*
 * Backs LruImageCache with an LRU map whose size is counted in bitmap bytes; the untyped Object
 * overrides cast to String and Bitmap, forward to the typed helpers, and evicted bitmaps are
 * recycled.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {
    final LruImageCache bitmapCache;

    BitmapLruCache(LruImageCache bitmapCache, int maxSize) {
        super(maxSize);
        this.bitmapCache = bitmapCache;
    }

    /**
     * 按图片占用的字节数计算大小.
     */
    protected int sizeOfBitmap(String key, Bitmap value) {
        return value.getByteCount();
    }

    protected void onEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        // Only evictions made to fit the byte budget pass evicted as true; entries dropped by
        // remove() or replaced by put() are left unrecycled.
        if (evicted && oldValue != null && !oldValue.isRecycled()) {
            oldValue.recycle();
        }
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        onEntryRemoved(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }
}
