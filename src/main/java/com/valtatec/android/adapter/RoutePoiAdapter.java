/*
 * RecyclerView adapter that draws a route as a vertical list of POI stops, each row showing a
 * connecting-line graphic, the stop's heading and its marker icon. onBindViewHolder chooses which
 * connector lines and route image to show from the POI's flag and its position. Clicking the
 * heading selects that POI and asks the search detail view to refresh. Every item must be a PoiUi,
 * since binding casts without checking.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.constants.PoiFlagType;

import java.util.List;

public final class RoutePoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<ListAdapterBean> items;
    protected String routeTitle;
    protected AppDao dao;
    protected Context context;

    public RoutePoiAdapter(List items, String title, AppDao dao, Context context) {
        this.items = items;
        this.routeTitle = title;
        this.dao = dao;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only one row layout is used, so a constant view type is enough.
        return 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_route_poi, parent, false);
        viewHolder = new RouteViewHolder(this, v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RouteViewHolder) {
            RouteViewHolder topViewHolder = ((RouteViewHolder) holder);
            PoiUi item = (PoiUi) items.get(position);
            // Branches are tried in order, so position 0 takes the first branch whatever its flag,
            // and a single-item route keeps its bottom line visible. For three plain stops, row 0
            // hides the top line, row 1 shows both lines with the plain route image, and row 2
            // hides the bottom line.
            if (item.flag == PoiFlagType.START.value() || position == 0) {
                topViewHolder.topLineView.setVisibility(View.INVISIBLE);
                topViewHolder.bottomLineView.setVisibility(View.VISIBLE);
                topViewHolder.routeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.route_image_end));
            } else if (item.flag == PoiFlagType.END.value() || position == getItemCount() - 1) {
                topViewHolder.topLineView.setVisibility(View.VISIBLE);
                topViewHolder.bottomLineView.setVisibility(View.INVISIBLE);
                topViewHolder.routeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.route_image_end));
            } else if (item.flag == PoiFlagType.RETURN.value()) {
                topViewHolder.topLineView.setVisibility(View.VISIBLE);
                topViewHolder.bottomLineView.setVisibility(View.VISIBLE);
                topViewHolder.routeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.route_image_middle));
            } else {
                topViewHolder.topLineView.setVisibility(View.VISIBLE);
                topViewHolder.bottomLineView.setVisibility(View.VISIBLE);
                topViewHolder.routeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.route_image));
            }
            topViewHolder.routePoiTitleView.setText(item.getHeading());
            dao.displayOptions.displayMarkerIcon(topViewHolder.routePoiImageView, MarkerIconUrls.getPoiIconUrl(item.iconMarker, item.status));
            // A fresh listener per bind ties the click to the POI now in this row, not the one a
            // recycled holder showed before.
            topViewHolder.routePoiTitleView.setOnClickListener(new RoutePoiClickListener(this, item));
        }
    }
}
