/*
 * Forwards a tap on a saved record to the owning adapter's callback as a search request, passing
 * the record itself.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.data.Record;

final class SavedTabClickListener implements View.OnClickListener {
    final RouteAdapter owner;
    final Record savedTab;

    SavedTabClickListener(RouteAdapter owner, Record savedTab) {
        this.owner = owner;
        this.savedTab = savedTab;
    }

    @Override
    public final void onClick(View view) {
        owner.callback.onSearchRequested(savedTab);
    }
}
