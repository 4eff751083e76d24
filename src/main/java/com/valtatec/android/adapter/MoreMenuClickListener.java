/*
 * Opens the overflow popup for a search result row. The holder is kept instead of a fixed index,
 * so the position is read at click time and stays correct after the list shifts.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MoreMenuClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final SearchResultAdapter owner;

    MoreMenuClickListener(SearchResultAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        owner.showMoreMenu(view, holder.getAdapterPosition());
    }
}
