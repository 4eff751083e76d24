/*
 * Holds the views of a profile image row: the main image, the marker image, name and value texts,
 * and three small image buttons. Views are looked up once on creation. Button visibilities are set
 * only here, since binding in ProfileAdapter sets images, text and click listeners but never
 * changes them.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    final ProfileAdapter adapter;
    LinearLayout profileLayout;
    ImageView mainImage;
    ImageView markerImage;
    TextView nameView;
    TextView valueView;
    ImageView changeStatusImageButton;
    ImageView changeMainImageButton;
    ImageView changeMarkerImageButton;

    ProfileItemViewHolder(ProfileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        profileLayout = (LinearLayout) itemView.findViewById(R.id.profile_layout);
        mainImage = (ImageView) itemView.findViewById(R.id.ivMain);
        markerImage = (ImageView) itemView.findViewById(R.id.ivMarker);
        nameView = (TextView) itemView.findViewById(R.id.tvName);
        valueView = (TextView) itemView.findViewById(R.id.tvValue);
        changeStatusImageButton = (ImageView) itemView.findViewById(R.id.ivChangeStatus);
        changeMainImageButton = (ImageView) itemView.findViewById(R.id.ivChangeMainImage);
        changeMarkerImageButton = (ImageView) itemView.findViewById(R.id.ivChangeMarkerImage);
        //Set default properties
        changeStatusImageButton.setVisibility(View.GONE);
        changeMainImageButton.setVisibility(View.VISIBLE);
        changeMarkerImageButton.setVisibility(View.VISIBLE);
    }
}
