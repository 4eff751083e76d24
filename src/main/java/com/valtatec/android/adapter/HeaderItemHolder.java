/*
 * Holder for the picture header row (view type 3) of TrackeeListAdapter.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;

final class HeaderItemHolder extends RecyclerView.ViewHolder {
    TextView nameText,valueText;
    ImageView titleImage,userImage;
    final TrackeeListAdapter adapter;
    /**
     * Looks up the cover image, profile image, name text and value text once. onBindViewHolder
     * fills them from the item's value, extra2, extra3 and extra4 fields.
     */
    HeaderItemHolder(TrackeeListAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        titleImage = (ImageView) view.findViewById(R.id.titleImg);
        userImage = (ImageView) view.findViewById(R.id.userImg);
        nameText=(TextView) view.findViewById(R.id.tvName);
        valueText=(TextView) view.findViewById(R.id.tvValue);
    }
}
