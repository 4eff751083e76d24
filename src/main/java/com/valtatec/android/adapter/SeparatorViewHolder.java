/*
 * Holder for a profile-list separator row; it binds nothing and only keeps its adapter reference.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SeparatorViewHolder extends RecyclerView.ViewHolder {

    final ProfileAdapter adapter;

    SeparatorViewHolder(ProfileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
