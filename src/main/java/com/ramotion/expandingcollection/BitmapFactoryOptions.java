/*
 * These decode options ask for RGB_565, which has no alpha channel and uses half the memory of
 * ARGB_8888.
 */
package com.ramotion.expandingcollection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes backgrounds at two bytes a pixel, as they are opaque.
 */
public class BitmapFactoryOptions extends BitmapFactory.Options {

    public BitmapFactoryOptions() {
        inPreferredConfig = Bitmap.Config.RGB_565;
    }
}
