/*
 * Holder for a block header row (view type 15) in TrackeeListAdapter; the adapter sets headerTitle
 * to the item's name when binding.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtatec.android.R;

final class HeaderHolder  extends RecyclerView.ViewHolder{
    final TrackeeListAdapter adapter;
    TextView headerTitle;
    HeaderHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        headerTitle=(TextView)itemView.findViewById(R.id.headerTitle);
    }
}
