/*
 * An ArrayAdapter for a card's rows that adds nothing of its own. By ArrayAdapter's default, each
 * row is inflated from the given layout and shows the item's toString.
 */
package com.ramotion.expandingcollection;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * The adapter of a card's content list, the rows shown when the card is expanded.
 */
public class ECCardContentListItemAdapter<T> extends ArrayAdapter<T> {

    public ECCardContentListItemAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<T> objects) {
        super(context, resource, objects);
    }
}
