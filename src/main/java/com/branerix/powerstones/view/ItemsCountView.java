/*
 * Counter label for the card pager. Each update rewrites the whole text from the new position and
 * the total.
 */
package com.branerix.powerstones.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows which card of how many the pager has selected, as "3 / 20".
 */
public class ItemsCountView extends TextView {

    public ItemsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param pos the selected card's position, from 0
     * @param itemPos the previously selected card's position
     * @param total the number of cards
     */
    public void update(int pos, int itemPos, int total) {
        // Positions count from 0, so pos 0 with a total of 5 gives "1 / 5".
        setText((pos + 1) + " / " + total);
    }
}
