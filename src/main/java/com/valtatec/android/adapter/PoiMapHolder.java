/*
 * Holder for the POI location row (view type 11), whose button the adapter wires to its shared
 * click listener.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

final class PoiMapHolder extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    Button poiMapButton;
    PoiMapHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        // A LoadPoiMap event is posted on the default EventBus when this holder is created, not on
        // each bind, so a recycled holder does not post it again.
        EventBus eventBus=EventBus.getDefault();
        Event.LoadPoiMap loadPoiMap=new Event.LoadPoiMap();
        eventBus.post(loadPoiMap);
        poiMapButton=(Button)itemView.findViewById(R.id.btnPoiMapDirection);
        poiMapButton.setTypeface(adapter.typeface);
    }
}
