/*
 * Holder with no bound data, used for both the space row (type 16) and the separator row (type
 * -1).
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SpacerHolder  extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    SpacerHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
    }
}
