/*
 * Click handler for a route stop: stores the POI as the DAO's selected bean, then posts
 * RefreshSearchDetailFragment(false), so the selection is already set when subscribers receive the
 * event.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.model.common.PoiUi;

import de.greenrobot.event.EventBus;

final class RoutePoiClickListener implements View.OnClickListener {

    final RoutePoiAdapter adapter;
    final PoiUi poi;

    RoutePoiClickListener(RoutePoiAdapter adapter, PoiUi poi) {
        this.adapter = adapter;
        this.poi = poi;
    }

    @Override
    public final void onClick(View v)
    {
        adapter.dao.selectedBean = poi;
        EventBus.getDefault().post(new Event.RefreshSearchDetailFragment(false));
    }
}
