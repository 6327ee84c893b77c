/*
 * Contract through which the pager and its adapter read a card's two drawable ids. An
 * implementation may carry any other data.
 */
package com.ramotion.expandingcollection;

import androidx.annotation.DrawableRes;

/**
 * What the pager reads of a card: the background shown behind the pager while the card is
 * selected, and the background of the card's head.
 */
public interface ECCardData {

    @DrawableRes
    int getMainBackgroundResource();

    @DrawableRes
    int getHeadBackgroundResource();
}
