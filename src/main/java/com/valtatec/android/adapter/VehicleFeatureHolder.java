/*
 * Holder for one vehicle feature cell. It looks up the name text, feature image and overlay image
 * once, so VehicleFeatureAdapter can set the text, image resource and overlay visibility on each
 * bind.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;

final class VehicleFeatureHolder  extends RecyclerView.ViewHolder {
    final VehicleFeatureAdapter adapter;
    TextView featureName;
    ImageView featureImage,overlayImage;
    VehicleFeatureHolder(VehicleFeatureAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        featureName = (TextView) view.findViewById(R.id.fName);
        featureImage = (ImageView) view.findViewById(R.id.fImage);
        overlayImage=(ImageView) view.findViewById(R.id.overlayImg);
    }
}
