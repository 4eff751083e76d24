/*
 * Adapter for the vehicle feature grid nested in TrackeeListAdapter's grid row. All rows use one
 * view type and one template, showing the feature's name and image, plus an overlay image when the
 * feature's status is 0.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.model.common.VehicleUi;

import java.util.List;

public final class VehicleFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected AppDao dataAccess;
    protected List<VehicleUi.VFeature> features;

    /**
     * The list is stored by reference and must be non-null, because getItemCount calls size on it.
     */
    public VehicleFeatureAdapter(List<VehicleUi.VFeature> SubFeaturesList, AppDao dataAccess, Context context){
        this.features=SubFeaturesList;
        this.dataAccess=dataAccess;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has type 1, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_vehicle_feature, parent, false);
        return new VehicleFeatureHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VehicleFeatureHolder vehicleFeatureHolder=(VehicleFeatureHolder)holder;
        vehicleFeatureHolder.featureName.setText(features.get(position).featureName);
        // featureImg is used directly as a drawable resource id.
        vehicleFeatureHolder.featureImage.setImageResource(features.get(position).featureImg);
        // Status 0 shows the overlay; any other value, e.g. 1 or -1, hides it with GONE. Both
        // branches set visibility because holders are recycled.
        if(features.get(position).status==0){
            vehicleFeatureHolder.overlayImage.setVisibility(View.VISIBLE);
        }else{
            vehicleFeatureHolder.overlayImage.setVisibility(View.GONE);
        }
    }
}
