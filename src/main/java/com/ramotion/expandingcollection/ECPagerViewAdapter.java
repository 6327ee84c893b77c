/*
 * PagerAdapter that builds each page in code and lets the subclass fill the head and the content
 * list. It keeps the content list of every live page in a SparseArray keyed by position, so that
 * ECPagerView can expand or collapse it. ViewPager calls instantiateItem and destroyItem, and
 * these keep that array in step with the attached pages. The dataset is held as passed.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Builds a page for each card: a head showing the card's head background, and below it the
 * card's content list, hidden until the card is expanded. The app fills both in instantiateCard.
 */
public abstract class ECPagerViewAdapter extends PagerAdapter {
    /**
     * These sizes are in dp and are turned into pixels with the display density in
     * instantiateItem.
     */
    private static final int CARD_MARGIN_DP = 16;
    private static final int HEAD_HEIGHT_DP = 200;

    private final Context context;
    private final List<ECCardData> dataset;
    private final SparseArray<ListView> contents = new SparseArray<>();

    public ECPagerViewAdapter(Context context, List<ECCardData> dataset) {
        this.context = context;
        this.dataset = dataset;
    }

    public abstract void instantiateCard(LayoutInflater inflater, ViewGroup head, ListView content, ECCardData data);

    ECCardData getCard(int position) {
        return dataset.get(position);
    }

    /**
     * The content list of a card that the pager holds, or null for one it has not built.
     */
    ListView getContent(int position) {
        return contents.get(position);
    }

    @Override
    public int getCount() {
        return dataset.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the card view itself, so comparing by identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        float density = context.getResources().getDisplayMetrics().density;
        ECCardData data = dataset.get(position);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // At density 2.0, the 16 dp padding becomes 32 px and the head becomes 400 px tall.
        int margin = (int) (CARD_MARGIN_DP * density);
        card.setPadding(margin, margin, margin, margin);

        FrameLayout head = new FrameLayout(context);
        head.setBackgroundResource(data.getHeadBackgroundResource());
        card.addView(head, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (HEAD_HEIGHT_DP * density)));

        ListView content = new ListView(context);
        content.setVisibility(View.GONE);
        // A height of 0 with weight 1 lets the list take whatever height remains below the head.
        card.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        instantiateCard(LayoutInflater.from(context), head, content, data);
        // The list is registered after instantiateCard, so getContent never returns a list that
        // has not been filled.
        contents.put(position, content);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removing the entry makes getContent return null for this position until ViewPager builds
        // the page again.
        contents.remove(position);
    }
}
