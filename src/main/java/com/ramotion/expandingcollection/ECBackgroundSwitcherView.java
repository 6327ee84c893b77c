/*
 * Image view that ECPagerView drives: each background request starts its own worker task, which
 * decodes the bitmap and then swaps the picture.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Shows the selected card's main background behind the pager.
 */
public class ECBackgroundSwitcherView extends ImageView {

    public ECBackgroundSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the background off the main thread, then shows it. Tasks run one after another, so
     * the last card selected is the one shown.
     */
    public void updateCurrentBackground(@DrawableRes int bitmapResId) {
        new BitmapWorkerTask(getResources(), bitmapResId) {
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The decoded bitmap arrives here, back on the main thread, and replaces whatever
                // the view showed before.
                setImageBitmap(bitmap);
            }
        }.execute(bitmapResId);
    }
}
