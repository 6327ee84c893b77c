/*
 * Renders each Comment of a card's list as one row built from the list_element layout, showing its
 * text in a bundled font. getView inflates a new row only when the list offers no recycled view,
 * and stores the looked-up child views in a ViewHolder attached as the row's tag. When a row is
 * reused, it reads that tag back, so later calls only set the text.
 */
package com.branerix.powerstones;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branerix.powerstones.Model.Comment;
import com.ramotion.expandingcollection.ECCardContentListItemAdapter;

import java.util.List;

@SuppressLint({"SetTextI18n", "InflateParams"})
public class CommentArrayAdapter extends ECCardContentListItemAdapter<Comment> {

    // Caches a row's child views so a recycled row skips findViewById; it reaches the row through
    // setTag and getTag.
    static class ViewHolder {
        RelativeLayout container;
        TextView text;
    }

    public CommentArrayAdapter(
            @NonNull Context context,
            @NonNull List<Comment> comments
    ) {
        super(context, R.layout.list_element, comments);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a row is inflated, its font
        // set and its holder built once here.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_element, null);
            viewHolder = new ViewHolder();
            viewHolder.text = convertView.findViewById(R.id.tv_text);
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/blackjack.otf");
            viewHolder.text.setTypeface(myTypeface);
            viewHolder.container = convertView.findViewById(R.id.rl_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Comment comment = getItem(position);
        // getItem can return null; in that case the row is returned without setting its text.
        if (comment != null) {
            viewHolder.text.setText(comment.getText());
        }
        return convertView;
    }

}
