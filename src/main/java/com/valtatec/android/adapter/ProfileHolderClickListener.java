/*
 * Click handler for an editable profile row that asks the owning ProfileActivity to handle the
 * click, passing the holder's adapter position as read at the moment of the click rather than when
 * it was bound.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ProfileHolderClickListener implements View.OnClickListener {

    final ProfileAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ProfileHolderClickListener(ProfileAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        adapter.activity.handleItemClick(holder.getAdapterPosition());
    }
}
