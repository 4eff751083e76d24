/*
 * Deletes one saved record from the dao's record list when its remove button is clicked. It then
 * redraws the adapter, posts a refresh event and asks the dao to save the records, in that order.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.data.Record;

import de.greenrobot.event.EventBus;

final class RemoveSavedTabClickListener implements View.OnClickListener {
    final RouteAdapter owner;
    final Record savedTab;

    RemoveSavedTabClickListener(RouteAdapter owner, Record savedTab) {
        this.owner = owner;
        this.savedTab = savedTab;
    }

    @Override
    public final void onClick(View view) {
        if (owner.dao.records.contains(savedTab)) {
            owner.dao.records.remove(savedTab);
        }
        // The redraw, event and save run even when the record was already absent.
        owner.notifyDataSetChanged();
        EventBus.getDefault().post(new Event.RefreshSavedTabs());
        owner.dao.saveRecords();
    }
}
