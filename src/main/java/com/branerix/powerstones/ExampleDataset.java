/*
 * Builds the fixed set of twenty gemstone cards that MainActivity's pager displays. Each card is a
 * CardData holding a big and a small background drawable, a title string and a one-element list of
 * Comment with the stone's description. All strings are resolved through the given Context when
 * the object is constructed. getDataset shuffles the stored list in place and returns that same
 * list, so each call also reorders it for any caller that kept the earlier reference.
 */
package com.branerix.powerstones;

import android.content.Context;

import com.branerix.powerstones.Model.CardData;
import com.branerix.powerstones.Model.Comment;
import com.ramotion.expandingcollection.ECCardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExampleDataset {

    /**
     * The element type is the library's ECCardData so the list can be handed straight to
     * ECPagerViewAdapter. Every entry is a CardData, which MainActivity relies on when it casts
     * each card back.
     */
    private List<ECCardData> dataset = new ArrayList<>();

    /**
     * The Context is used only to read string resources. Titles and descriptions are resolved once
     * here, so text already built keeps the locale that was active at construction.
     */
    public ExampleDataset(Context context) {

        // A capacity of 20 matches the twenty cards appended below, so the backing array does not
        // need to grow during construction.
        dataset = new ArrayList<>(20);

        // Every block below follows this same pattern. It sets the main background drawable, the
        // head background drawable and the title, then wraps the description in a new single-item
        // list and appends the card. The order of appends fixes the order before shuffling, from
        // jade first to green quartz last.
        CardData cardData01 = new CardData();
        cardData01.setMainBackgroundResource(R.drawable.jade_big_backhround);
        cardData01.setHeadBackgroundResource(R.drawable.jade_small_background);
        // getString resolves the title for the current configuration; a resource id with no value
        // throws Resources.NotFoundException and aborts the whole constructor.
        cardData01.setHeadTitle(context.getResources().getString(R.string.Jade_title_name));
        // Each card gets its own list because MainActivity hands exactly this list to
        // CommentArrayAdapter for the card's content. A list shared between cards would show every
        // description on every card.
        List<Comment> comments = new ArrayList<>();
        comments.add(new Comment(context.getResources().getString(R.string.Jade_description)));
        // The card keeps this list, and MainActivity reads it back with getListItems when the card
        // is instantiated.
        cardData01.setListItems(comments);
        // After this add the dataset holds one card; each following block adds one more.
        this.dataset.add(cardData01);

        CardData cardData02 = new CardData();
        cardData02.setMainBackgroundResource(R.drawable.mazonite_big_backhround);
        cardData02.setHeadBackgroundResource(R.drawable.mazonite_small_backhround);
        cardData02.setHeadTitle(context.getResources().getString(R.string.Mazonite_title_name));
        List<Comment> comments2 = new ArrayList<>();
        comments2.add(new Comment(context.getResources().getString(R.string.Mazonite_description)));
        cardData02.setListItems(comments2);
        this.dataset.add(cardData02);

        CardData cardData03 = new CardData();
        cardData03.setMainBackgroundResource(R.drawable.malachite_big_backhround);
        cardData03.setHeadBackgroundResource(R.drawable.malachite_small_backhround);
        cardData03.setHeadTitle(context.getResources().getString(R.string.Malachite_title_name));
        List<Comment> comments3 = new ArrayList<>();
        comments3.add(new Comment(context.getResources().getString(R.string.Malachite_description)));
        cardData03.setListItems(comments3);
        this.dataset.add(cardData03);

        // Resource names mix the spellings backhround and background. The amber and opal cards use
        // background for both drawables, while most others use backhround, so a new card must
        // match the exact drawable names.
        CardData cardData04 = new CardData();
        cardData04.setMainBackgroundResource(R.drawable.amber_big_background);
        cardData04.setHeadBackgroundResource(R.drawable.amber_small_background);
        cardData04.setHeadTitle(context.getResources().getString(R.string.Amber_title_name));
        List<Comment> comments4 = new ArrayList<>();
        comments4.add(new Comment(context.getResources().getString(R.string.Amber_description)));
        cardData04.setListItems(comments4);
        this.dataset.add(cardData04);

        CardData cardData05 = new CardData();
        cardData05.setMainBackgroundResource(R.drawable.garnet_big_backhround);
        cardData05.setHeadBackgroundResource(R.drawable.garnet_small_backhround);
        cardData05.setHeadTitle(context.getResources().getString(R.string.Garnet_title_name));
        List<Comment> comments5 = new ArrayList<>();
        comments5.add(new Comment(context.getResources().getString(R.string.Garnet_description)));
        cardData05.setListItems(comments5);
        this.dataset.add(cardData05);

        CardData cardData06 = new CardData();
        cardData06.setMainBackgroundResource(R.drawable.opal_big_background);
        cardData06.setHeadBackgroundResource(R.drawable.opal_small_background);
        cardData06.setHeadTitle(context.getResources().getString(R.string.Opal_title_name));
        List<Comment> comments6 = new ArrayList<>();
        comments6.add(new Comment(context.getResources().getString(R.string.Opal_description)));
        cardData06.setListItems(comments6);
        this.dataset.add(cardData06);

        CardData cardData07 = new CardData();
        cardData07.setMainBackgroundResource(R.drawable.agate_big_backhround);
        cardData07.setHeadBackgroundResource(R.drawable.agate_small_backhround);
        cardData07.setHeadTitle(context.getResources().getString(R.string.Agate_title_name));
        List<Comment> comments7 = new ArrayList<>();
        comments7.add(new Comment(context.getResources().getString(R.string.Agate_description)));
        cardData07.setListItems(comments7);
        this.dataset.add(cardData07);

        CardData cardData08 = new CardData();
        cardData08.setMainBackgroundResource(R.drawable.moonstone_big_backhround);
        cardData08.setHeadBackgroundResource(R.drawable.moonstone_small_backhround);
        cardData08.setHeadTitle(context.getResources().getString(R.string.Moonstone_title_name));
        List<Comment> comments8 = new ArrayList<>();
        comments8.add(new Comment(context.getResources().getString(R.string.Moonstone_description)));
        cardData08.setListItems(comments8);
        this.dataset.add(cardData08);

        CardData cardData09 = new CardData();
        cardData09.setMainBackgroundResource(R.drawable.pink_quartz_big_backhround);
        cardData09.setHeadBackgroundResource(R.drawable.pink_quartz_small_backhround);
        cardData09.setHeadTitle(context.getResources().getString(R.string.Pink_quartz_title_name));
        List<Comment> comments9 = new ArrayList<>();
        comments9.add(new Comment(context.getResources().getString(R.string.Pink_quartz_description)));
        cardData09.setListItems(comments9);
        this.dataset.add(cardData09);

        CardData cardData10 = new CardData();
        cardData10.setMainBackgroundResource(R.drawable.black_tourmaline_big_backhround);
        cardData10.setHeadBackgroundResource(R.drawable.black_tourmaline_small_backhround);
        cardData10.setHeadTitle(context.getResources().getString(R.string.Black_tourmaline_title_name));
        List<Comment> comments10 = new ArrayList<>();
        comments10.add(new Comment(context.getResources().getString(R.string.Black_tourmaline_description)));
        cardData10.setListItems(comments10);
        this.dataset.add(cardData10);

        CardData cardData11 = new CardData();
        cardData11.setMainBackgroundResource(R.drawable.orange_calcite_big_backhround);
        cardData11.setHeadBackgroundResource(R.drawable.orange_calcite_small_backhround);
        cardData11.setHeadTitle(context.getResources().getString(R.string.Orange_calcite_title_name));
        List<Comment> comments11 = new ArrayList<>();
        comments11.add(new Comment(context.getResources().getString(R.string.Orange_calcite_description)));
        cardData11.setListItems(comments11);
        this.dataset.add(cardData11);

        CardData cardData12 = new CardData();
        cardData12.setMainBackgroundResource(R.drawable.citrine_big_backhround);
        cardData12.setHeadBackgroundResource(R.drawable.citrine_small_backhround);
        cardData12.setHeadTitle(context.getResources().getString(R.string.Citrine_title_name));
        List<Comment> comments12 = new ArrayList<>();
        comments12.add(new Comment(context.getResources().getString(R.string.Citrine_description)));
        cardData12.setListItems(comments12);
        this.dataset.add(cardData12);

        CardData cardData13 = new CardData();
        cardData13.setMainBackgroundResource(R.drawable.carnelian_big_backhround);
        cardData13.setHeadBackgroundResource(R.drawable.carnelian_small_backhround);
        cardData13.setHeadTitle(context.getResources().getString(R.string.Carnelian_title_name));
        List<Comment> comments13 = new ArrayList<>();
        comments13.add(new Comment(context.getResources().getString(R.string.Carnelian_description)));
        cardData13.setListItems(comments13);
        this.dataset.add(cardData13);

        CardData cardData14 = new CardData();
        cardData14.setMainBackgroundResource(R.drawable.cat_eye_big_backhround);
        cardData14.setHeadBackgroundResource(R.drawable.cat_eye_small_backhround);
        cardData14.setHeadTitle(context.getResources().getString(R.string.Cat_eye_title_name));
        List<Comment> comments14 = new ArrayList<>();
        comments14.add(new Comment(context.getResources().getString(R.string.Cat_eye_description)));
        cardData14.setListItems(comments14);
        this.dataset.add(cardData14);

        // The drawables here use the amatista names while the title and description use the
        // Amethyst keys. They are tied together only by being set in the same block.
        CardData cardData15 = new CardData();
        cardData15.setMainBackgroundResource(R.drawable.amatista_big_backhround);
        cardData15.setHeadBackgroundResource(R.drawable.amatista_small_backhround);
        cardData15.setHeadTitle(context.getResources().getString(R.string.Amethyst_title_name));
        List<Comment> comments15 = new ArrayList<>();
        comments15.add(new Comment(context.getResources().getString(R.string.Amethyst_description)));
        cardData15.setListItems(comments15);
        this.dataset.add(cardData15);

        CardData cardData16 = new CardData();
        cardData16.setMainBackgroundResource(R.drawable.lapislazuli_big_backhround);
        cardData16.setHeadBackgroundResource(R.drawable.lapislazuli_small_backhround);
        cardData16.setHeadTitle(context.getResources().getString(R.string.Lapislazuli_title_name));
        List<Comment> comments16 = new ArrayList<>();
        comments16.add(new Comment(context.getResources().getString(R.string.Lapislazuli_description)));
        cardData16.setListItems(comments16);
        this.dataset.add(cardData16);

        CardData cardData17 = new CardData();
        // As with amethyst, the pirita drawables are paired with the Pyrite strings purely by
        // being set in this block.
        cardData17.setMainBackgroundResource(R.drawable.pirita_big_backhround);
        cardData17.setHeadBackgroundResource(R.drawable.pirita_small_backhround);
        cardData17.setHeadTitle(context.getResources().getString(R.string.Pyrite_title_name));
        List<Comment> comments17 = new ArrayList<>();
        comments17.add(new Comment(context.getResources().getString(R.string.Pyrite_description)));
        cardData17.setListItems(comments17);
        this.dataset.add(cardData17);

        CardData cardData18 = new CardData();
        cardData18.setMainBackgroundResource(R.drawable.hematite_big_backhround);
        cardData18.setHeadBackgroundResource(R.drawable.hematite_small_backhround);
        cardData18.setHeadTitle(context.getResources().getString(R.string.Hematite_title_name));
        List<Comment> comments18 = new ArrayList<>();
        comments18.add(new Comment(context.getResources().getString(R.string.Hematite_description)));
        cardData18.setListItems(comments18);
        this.dataset.add(cardData18);

        CardData cardData19 = new CardData();
        cardData19.setMainBackgroundResource(R.drawable.chalcedony_big_backhround);
        cardData19.setHeadBackgroundResource(R.drawable.chalcedony_small_backhround);
        cardData19.setHeadTitle(context.getResources().getString(R.string.Chalcedony_title_name));
        List<Comment> comments19 = new ArrayList<>();
        // This card and the green quartz card read lower-case description keys,
        // chalcedony_description and green_quartz_description, while their title keys are
        // capitalised like the others.
        comments19.add(new Comment(context.getResources().getString(R.string.chalcedony_description)));
        cardData19.setListItems(comments19);
        this.dataset.add(cardData19);

        CardData cardData20 = new CardData();
        cardData20.setMainBackgroundResource(R.drawable.green_quartz_big_backhround);
        cardData20.setHeadBackgroundResource(R.drawable.green_quartz_small_backhround);
        cardData20.setHeadTitle(context.getResources().getString(R.string.Green_quartz_title_name));
        List<Comment> comments20 = new ArrayList<>();
        comments20.add(new Comment(context.getResources().getString(R.string.green_quartz_description)));
        cardData20.setListItems(comments20);
        // The twentieth and last card; the list now holds 20 entries, matching the capacity given
        // above.
        this.dataset.add(cardData20);
    }

    /**
     * MainActivity calls this once per onCreate, so each time that activity is created the cards
     * appear in a new random order. The shuffle uses Collections' default random source.
     */
    public List<ECCardData> getDataset() {
        // Shuffling the field itself rather than a copy means the construction order is not kept.
        // With 20 cards there are 20! possible orders, so two calls almost never return the same
        // order.
        Collections.shuffle(this.dataset);
        return this.dataset;
    }
}
