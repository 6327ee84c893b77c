/*
 * A process-wide LRU cache of decoded background bitmaps, keyed by drawable resource id. Both the
 * budget and each entry's size are counted in kilobytes. Once the total passes an eighth of the
 * heap limit, the least recently used bitmaps are dropped.
 */
package com.ramotion.expandingcollection;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The decoded backgrounds, kept in memory by their resource id and shared by every
 * BitmapWorkerTask.
 */
public class BackgroundBitmapCache {
    private static BackgroundBitmapCache instance;

    private final LruCache<Integer, Bitmap> backgroundsCache;

    private BackgroundBitmapCache() {
        // An eighth of the memory the app may use, counted in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        backgroundsCache = new LruCache<Integer, Bitmap>(cacheSize) {
            // This must use the same unit as the budget. A 1080x1920 RGB_565 bitmap is 4147200
            // bytes, so it counts as 4050 KB.
            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * The method is synchronized so that two threads asking at the same moment still share one
     * instance.
     */
    public static synchronized BackgroundBitmapCache getInstance() {
        if (instance == null) {
            instance = new BackgroundBitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmapFromBgMemCache(Integer imageKey) {
        return backgroundsCache.get(imageKey);
    }

    public void addBitmapToBgMemoryCache(Integer key, Bitmap bitmap) {
        backgroundsCache.put(key, bitmap);
    }
}
