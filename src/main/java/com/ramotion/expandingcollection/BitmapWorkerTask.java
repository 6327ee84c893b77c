/*
 * Runs on an AsyncTask background thread to get a bitmap. It looks first in the shared
 * BackgroundBitmapCache and otherwise decodes a drawable resource and stores the result in that
 * cache.
 */
package com.ramotion.expandingcollection;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.annotation.DrawableRes;

public class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
    private final BackgroundBitmapCache cache;
    private final Resources mResources;
    private final int mProvidedBitmapResId;

    public BitmapWorkerTask(Resources res, @DrawableRes int providedBitmapResourceId) {
        mResources = res;
        cache = BackgroundBitmapCache.getInstance();
        mProvidedBitmapResId = providedBitmapResourceId;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // Only the first parameter is used, and only as the cache key, so execute needs at least
        // one Integer. On a miss, the decoded image comes from mProvidedBitmapResId, not from this
        // key.
        final Integer imageResId = params[0];
        // Check in cache
        Bitmap bitmap = cache.getBitmapFromBgMemCache(imageResId);

        // If not in cache
        if (bitmap == null) {
            // Decode bitmap
            bitmap = BitmapFactory.decodeResource(mResources, mProvidedBitmapResId, new BitmapFactoryOptions());

            // And put it in cache
            cache.addBitmapToBgMemoryCache(imageResId, bitmap);
        }

        return bitmap;
    }
}
