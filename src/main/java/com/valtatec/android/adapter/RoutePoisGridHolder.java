/*
 * Holder for the vehicle feature grid row (view type 14). It lays out a nested RecyclerView in two
 * columns over the adapter's vehicleFeatures.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtatec.android.R;

final class RoutePoisGridHolder  extends RecyclerView.ViewHolder {
    final TrackeeListAdapter adapter;
    RecyclerView poisList;
    RoutePoisGridHolder(TrackeeListAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        poisList = (RecyclerView) view.findViewById(R.id.route_pois_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.context, 2);
        poisList.setLayoutManager(gridLayoutManager);
        // The nested adapter captures adapter.vehicleFeatures at creation, so setVehicleFeatures
        // must run before this row is created. A list set later is not picked up, and a null list
        // fails in getItemCount.
        VehicleFeatureAdapter vehicleFeatureAdapter = new VehicleFeatureAdapter(adapter.vehicleFeatures, adapter.dataAccess, adapter.context);
        poisList.setAdapter(vehicleFeatureAdapter);
        poisList.setHasFixedSize(true);
    }



}
