/*
 * Holds the add-tracker row's button for TrackeeListAdapter, which attaches its shared click
 * listener to it during binding.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.valtatec.android.R;

final class AddTrackerHolder extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    Button addTrackerButton;
     AddTrackerHolder(TrackeeListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        addTrackerButton = (Button) itemView.findViewById(R.id.btnAddTracker);
        // Reads adapter.typeface, which the adapter constructor creates before any holder exists.
        addTrackerButton.setTypeface(adapter.typeface);
    }
}
