/*
 * Shows the shuffled gemstone cards from ExampleDataset in the expanding-collection pager. The
 * anonymous ECPagerViewAdapter fills each card's content list through CommentArrayAdapter and
 * builds a header with a gradient overlay and title; tapping the header toggles the card. Each
 * card selection updates the counter view, then loads a new AdMob interstitial into
 * CoverActivity's static field and shows it once loaded, or a StartApp ad if loading fails. Back
 * collapses the pager first and leaves the activity only when collapse reports false.
 */
package com.branerix.powerstones;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branerix.powerstones.Model.CardData;
import com.branerix.powerstones.view.ItemsCountView;
import com.ramotion.expandingcollection.ECBackgroundSwitcherView;
import com.ramotion.expandingcollection.ECCardData;
import com.ramotion.expandingcollection.ECPagerView;
import com.ramotion.expandingcollection.ECPagerViewAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;

@SuppressLint("SetTextI18n")
public class MainActivity extends Activity {

    /**
     * Kept as a field because the header click listener and onBackPressed use it after onCreate
     * returns.
     */
    private ECPagerView ecPagerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ECPagerViewAdapter ecPagerViewAdapter = new ECPagerViewAdapter(this, new ExampleDataset(this).getDataset()) {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void instantiateCard(LayoutInflater inflater, ViewGroup head, ListView content, ECCardData data) {

                final CardData cardData = (CardData) data;

                content.setAdapter(new CommentArrayAdapter(getApplicationContext(), cardData.getListItems()));
                content.setDivider(getResources().getDrawable(R.drawable.list_divider));
                // Converts 0.5 dp to pixels and truncates with the int cast. At density 2.0 that
                // gives 1 px; at density 1.0 it gives 0.5, which truncates to 0.
                content.setDividerHeight((int) pxFromDp(getApplicationContext(), 0.5f));
                // A transparent selector means rows show no highlight when pressed.
                content.setSelector(R.color.transparent);
                content.setBackgroundColor(Color.WHITE);
                // A transparent cache colour hint stops the list drawing an opaque colour while it
                // scrolls over the white background.
                content.setCacheColorHint(Color.TRANSPARENT);

                // This gradient view is added to head before simple_head is inflated into it.
                // Later children draw over earlier ones, so the title appears on top of the
                // gradient.
                View cardHeaderShadow = new View(getApplicationContext());
                cardHeaderShadow.setLayoutParams(new FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
                cardHeaderShadow.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.card_head_gradient));
                head.addView(cardHeaderShadow);

                // Inflating with head as root attaches the layout, which is why head.findViewById
                // can then find the title view.
                inflater.inflate(R.layout.simple_head, head);
                TextView title = head.findViewById(R.id.title);
                title.setText(cardData.getHeadTitle());

                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reaches the pager through the field, which is already assigned by the
                        // time a header can be tapped.
                        ecPagerView.toggle();
                    }
                });

            }
        };

        ecPagerView = findViewById(R.id.ec_pager_element);
        ecPagerView.setPagerViewAdapter(ecPagerViewAdapter);

        ECBackgroundSwitcherView ecBackgroundSwitcherView = findViewById(R.id.ec_bg_switcher_element);
        ecPagerView.setBackgroundSwitcherView(ecBackgroundSwitcherView);

        final ItemsCountView itemsCountView = findViewById(R.id.items_count_view);
        ecPagerView.setOnCardSelectedListener(new ECPagerView.OnCardSelectedListener() {
            @Override
            public void cardSelected(int pos, int itemPos, int total) {
                // pos, itemPos and total come from the pager and are passed unchanged to the
                // counter view.
                itemsCountView.update(pos, itemPos, total);
                // Each selection replaces the shared interstitial with a new one and starts
                // loading it. The listener shows it as soon as it loads, so every card selection
                // can lead to an ad.
                CoverActivity.mInterstitialAd = new InterstitialAd(getBaseContext());
                CoverActivity.mInterstitialAd.setAdUnitId("YOUR_ADMOB_CARD_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                CoverActivity.mInterstitialAd.loadAd(adRequest);
                CoverActivity.mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        CoverActivity.startAppAd = new StartAppAd(getBaseContext());
                        StartAppAd.showAd(getBaseContext());
                    }

                });

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The activity's default back handling runs only when collapse returns false.
        if (!this.ecPagerView.collapse()) {
            super.onBackPressed();
        }
    }

    /**
     * Divides by the display density; for example, 3 px at density 1.5 gives 2 dp.
     */
    public static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Multiplies by the display density; for example, 2 dp at density 1.5 gives 3 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    /**
     * Uses CoverActivity's static interstitial, the one assigned in cardSelected. It is called
     * from onAdLoaded, so the isLoaded check normally passes.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (CoverActivity.mInterstitialAd.isLoaded()) {
            CoverActivity.mInterstitialAd.show();
        }
    }
}
