/*
 * ViewPager that passes each page selection to two optional collaborators, the background switcher
 * and a listener. It also remembers the last selected position, so the listener gets both the new
 * and the old one. The adapter must be set through setPagerViewAdapter, because counts, cards and
 * content lists are all read from the stored pagerViewAdapter. Whether a card is expanded is kept
 * only as the visibility of its content list, which the adapter holds.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the cards. Selecting a card shows its main background in the switcher and tells
 * the listener; toggle expands the current card to its content list or collapses it.
 */
public class ECPagerView extends ViewPager {
    private ECPagerViewAdapter pagerViewAdapter;
    private ECBackgroundSwitcherView backgroundSwitcherView;
    private OnCardSelectedListener onCardSelectedListener;
    /**
     * Starts at 0, the first page. It is updated after the listener runs, so the listener sees the
     * position being left.
     */
    private int previousPosition;

    public interface OnCardSelectedListener {
        void cardSelected(int newPosition, int oldPosition, int totalElements);
    }

    public ECPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (backgroundSwitcherView != null) {
                    showBackground(position);
                }
                if (onCardSelectedListener != null) {
                    onCardSelectedListener.cardSelected(position, previousPosition, pagerViewAdapter.getCount());
                }
                previousPosition = position;
            }
        });
    }

    public void setPagerViewAdapter(ECPagerViewAdapter pagerViewAdapter) {
        this.pagerViewAdapter = pagerViewAdapter;
        setAdapter(pagerViewAdapter);
    }

    /**
     * Shows the current card's background at once; the adapter must be set first.
     */
    public void setBackgroundSwitcherView(ECBackgroundSwitcherView backgroundSwitcherView) {
        this.backgroundSwitcherView = backgroundSwitcherView;
        showBackground(getCurrentItem());
    }

    private void showBackground(int position) {
        backgroundSwitcherView.updateCurrentBackground(pagerViewAdapter.getCard(position).getMainBackgroundResource());
    }

    public void setOnCardSelectedListener(OnCardSelectedListener onCardSelectedListener) {
        this.onCardSelectedListener = onCardSelectedListener;
    }

    public void toggle() {
        // If collapse found nothing expanded, the current card's list is shown instead. An
        // expanded card is only collapsed.
        if (!collapse()) {
            pagerViewAdapter.getContent(getCurrentItem()).setVisibility(VISIBLE);
        }
    }

    /**
     * @return false when the current card is not expanded, so there was nothing to collapse
     */
    public boolean collapse() {
        ListView content = pagerViewAdapter.getContent(getCurrentItem());
        // null means the adapter has no built page at this position, either not yet built or
        // already destroyed.
        if (content == null || content.getVisibility() != VISIBLE) {
            return false;
        }
        content.setVisibility(GONE);
        return true;
    }
}
