/*
 * Robolectric walk through the card screen. Paging to the second of 20 cards updates the counter
 * and the background. Clicking the card's head expands its list. Back first collapses the list,
 * and only a second back finishes the activity. The helpers find the visible page by scroll
 * position, match its title to a card of a fresh ExampleDataset, and poll for the background
 * decoded off the main thread.
 */
package com.branerix.powerstones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branerix.powerstones.Model.CardData;
import com.branerix.powerstones.view.ItemsCountView;
import com.ramotion.expandingcollection.ECCardData;
import com.ramotion.expandingcollection.ECPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pagingShowsTheCardAndItsHeadExpandsItUntilBack() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ECPagerView pager = main.findViewById(R.id.ec_pager_element);
        assertEquals(20, pager.getAdapter().getCount());

        // Without smooth scrolling the selection is immediate, and idling the looper runs the
        // queued callbacks, so the counter reads "2 / 20".
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 20", ((ItemsCountView) main.findViewById(R.id.items_count_view)).getText().toString());

        ViewGroup card = currentCard(pager);
        ViewGroup head = (ViewGroup) card.getChildAt(0);
        // The card is found by its shown title, because the page itself does not record which data
        // it was built from.
        CardData data = cardTitled(main, ((TextView) head.findViewById(R.id.title)).getText().toString());
        awaitBackground((ImageView) main.findViewById(R.id.ec_bg_switcher_element), data.getMainBackgroundResource());

        ListView content = (ListView) card.getChildAt(1);
        // Idling after the click lets the list lay out its rows, so that getChildAt(0) exists.
        head.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        TextView row = content.getChildAt(0).findViewById(R.id.tv_text);
        assertEquals(data.getListItems().get(0).getText(), row.getText().toString());

        main.onBackPressed();
        assertEquals(View.GONE, content.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The page that the pager shows now: the one at its scroll position. */
    private static ViewGroup currentCard(ECPagerView pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child is the current page only when its left edge equals the scroll offset. With
            // 1000 px pages and no page margin, page 1 is the child whose left is 1000.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at the pager's scroll position");
    }

    private static CardData cardTitled(MainActivity main, String title) {
        // A new dataset is built, so cards are matched by title, and the first card with that
        // title is taken.
        for (ECCardData card : new ExampleDataset(main).getDataset()) {
            if (((CardData) card).getHeadTitle().equals(title)) {
                return (CardData) card;
            }
        }
        throw new AssertionError("no card titled " + title);
    }

    /** The background is decoded on a background thread; its result comes through the main looper. */
    private static void awaitBackground(ImageView switcher, int backgroundResource) throws InterruptedException {
        // Up to 500 tries 10 ms apart, about five seconds, idling the looper each time so the
        // posted result can land.
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (switcher.getDrawable() instanceof BitmapDrawable && shadowOf(((BitmapDrawable) switcher.getDrawable())
                    .getBitmap()).getCreatedFromResId() == backgroundResource) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the switcher did not show the card's background");
    }
}
