/*
 * Holder for the route POI row (view type 10). It shows a vertical nested RecyclerView built from
 * the adapter's poiList and routeName.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtatec.android.R;

final class RoutePoisHolder  extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    RecyclerView poisList;
    RoutePoisHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        poisList=(RecyclerView)itemView.findViewById(R.id.route_pois_list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(adapter.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        poisList.setLayoutManager(linearLayoutManager);
        // poiList and routeName are read only here, and onBindViewHolder leaves this holder
        // untouched. setRoutePois must therefore run before the row is created, and later route
        // changes never reach a reused holder.
        RoutePoiAdapter routePoiAdapter=new RoutePoiAdapter(adapter.poiList,adapter.routeName,adapter.dataAccess,adapter.context);
        poisList.setAdapter(routePoiAdapter);
        // Tells the nested list that its own size does not change with its content.
        poisList.setHasFixedSize(true);
    }
}
