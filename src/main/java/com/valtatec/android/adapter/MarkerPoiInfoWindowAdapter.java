/*
 * Builds the custom map info window for a point-of-interest marker, using one layout that is
 * inflated once in the constructor and reused for every marker. The map calls getInfoWindow, which
 * hands off to renderContents. That method looks up the PoiUi for the marker in the shared map,
 * resets the optional rows and buttons, and then fills the tag text, icon, name and status from
 * the POI. Because the same view object is returned each time, any state a previous marker could
 * have left must be reset or overwritten on each call.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.PoiUi;

import java.util.Map;

public final class MarkerPoiInfoWindowAdapter implements InfoWindowAdapter {

    private final View rootView;
    /**
     * Marker-to-POI lookup supplied by the caller; the map object is read on every render, so
     * entries the caller adds to it later are found too.
     */
    private Map<Marker, PoiUi> poiByMarker;
    AppDao imageHelper;
    Context context;

    public MarkerPoiInfoWindowAdapter(LayoutInflater layoutInflater, Map<Marker, PoiUi> poiByMarker, AppDao imageHelper, Context context)
    {
        // Inflated once with no parent; this single instance is refilled for every marker rather
        // than inflated per call.
        rootView = layoutInflater.inflate(
                R.layout.marker_info_contents, null);
        this.poiByMarker = poiByMarker;
        this.imageHelper = imageHelper;
        this.context = context;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // The map only asks for contents when getInfoWindow returns null, and renderContents
        // always returns rootView, so the whole window comes from that method.
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        View view = renderContents(marker);

        // Returning the view containing InfoWindow contents
        return view;
    }


    private View renderContents(Marker marker) {
        LinearLayout panelTop = (LinearLayout) rootView.findViewById(R.id.cardTopLine);
        rootView.findViewById(R.id.cardDiagonalRec);
        TextView tvExtra = (TextView) rootView.findViewById(R.id.searchTrackeeExtra);
        ImageView profileImage = (ImageView) rootView.findViewById(R.id.ivProfile);
        // A marker absent from the map gives null here; the first dereference inside the try
        // throws, the exception is logged, and the view is returned with only the resets above
        // applied.
        PoiUi poi = poiByMarker.get(marker);
        try {
            TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tvStatus);
            LinearLayout linearLayoutSeats = (LinearLayout) rootView.findViewById(R.id.layoutSeats);
            LinearLayout linearLayoutSpeed = (LinearLayout) rootView.findViewById(R.id.layoutSpeed);
            LinearLayout linearLayoutTime = (LinearLayout) rootView.findViewById(R.id.layoutTime);
            LinearLayout linearLayoutInterval = (LinearLayout) rootView.findViewById(R.id.layoutInterval);
            rootView.findViewById(R.id.tvTime);
            rootView.findViewById(R.id.tvSpeed);
            rootView.findViewById(R.id.tvSeats);
            rootView.findViewById(R.id.tvInterval);
            Button buttonDetail = (Button) rootView.findViewById(R.id.infoWindowDetailBtn);
            Button buttonZoom = (Button) rootView.findViewById(R.id.infoWindowZoomBtn);
            // Rows and buttons are hidden on every render because the view is shared; without
            // this, what a previously shown marker displayed would carry over.
            linearLayoutSeats.setVisibility(View.GONE);
            linearLayoutSpeed.setVisibility(View.GONE);
            linearLayoutTime.setVisibility(View.GONE);
            linearLayoutInterval.setVisibility(View.GONE);
            buttonDetail.setVisibility(View.INVISIBLE);
            buttonZoom.setVisibility(View.INVISIBLE);
            panelTop.setBackgroundColor(this.context.getResources().getColor(R.color.poiTitle));
            tvExtra.setBackgroundResource(R.drawable.diagonal_cut_rec_green);
            // Blank extra text falls back to the generic POI label string, so the tag never keeps
            // the previous marker's text.
            if (ValidationUtil.isNotBlank(poi.getExtra()))
                tvExtra.setText(poi.getExtra());
            else {
                tvExtra.setText(this.context.getResources().getString(R.string.poi));
            }
            imageHelper.displayOptions.displayMarkerIcon(profileImage, MarkerIconUrls.getPoiIconUrl(poi.iconMarker, poi.status));

            tvName.setText(poi.getDisplayName());

            imageHelper.displayOptions.displayMarkerIcon(profileImage, poi.getImageMarkerUrl());
            // A blank status hides the status line; otherwise statusType 0, 2 and 1 each pick
            // their own icon and text color, while null or any other value leaves the drawable and
            // color the shared view last had.
            if (ValidationUtil.isBlank(poi.getStatus()))
                tvStatus.setVisibility(View.GONE);
            else {
                if (poi.statusType != null && poi.statusType.intValue() == 0) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_available, 0, 0, 0);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.H));
                }
                else if (poi.statusType != null && poi.statusType.intValue() == 2) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_notavailable, 0, 0, 0);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.I));
                }
                else if (poi.statusType != null && poi.statusType.intValue() == 1) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_busy, 0, 0, 0);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.J));
                }
                tvStatus.setText(poi.getStatus());
                tvStatus.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ToastLogUtil.logException("MarkerPoiInfoWindowAdapter", ex);
        }
        // Returning the view containing InfoWindow contents
        return rootView;
    }
}
