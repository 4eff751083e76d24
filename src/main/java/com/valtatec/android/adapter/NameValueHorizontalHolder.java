/*
 * Holder for the side-by-side name and value row (view type 7) of TrackeeListAdapter. Binding
 * fills both texts from the item's name and value, or with empty text when they are blank.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class NameValueHorizontalHolder extends RecyclerView.ViewHolder{
    TextView nameText,valueText;
    LinearLayout container;
    final TrackeeListAdapter adapter;
    NameValueHorizontalHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        container=(LinearLayout)itemView.findViewById(R.id.layout1);
        // These ids are beanName and beanValue from the horizontal layout, not the tvName and
        // tvValue ids used by the other rows.
        nameText = (TextView) itemView.findViewById(R.id.beanName);
        valueText = (TextView) itemView.findViewById(R.id.beanValue);
    }
}
