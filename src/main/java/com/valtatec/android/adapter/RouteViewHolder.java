/*
 * Colours the drawings of one route row with a single line colour taken from the owning
 * RoutePoiAdapter. The constructor loads three layered drawables, pulls their circle layers out by
 * id, and finds the row's image, title and line views. It then applies the colour to every circle
 * stroke or fill and to both connector lines. The drawables stay in private fields and are not set
 * on any view here; only the views are public, for the adapter to fill.
 */
package com.valtatec.android.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;

final class RouteViewHolder extends RecyclerView.ViewHolder {

	final RoutePoiAdapter adapter;

	private LayerDrawable routeDrawable;
	private LayerDrawable routeMiddleDrawable;
	private LayerDrawable routeEndDrawable;
	private GradientDrawable endCircleShape;
	private GradientDrawable outerCircleShape;
	private GradientDrawable innerCircleShape;
	private GradientDrawable middleOuterCircleShape;
	private GradientDrawable middleInnerCircleShape;

	public ImageView routeImageView;
	public ImageView routePoiImageView;
	public TextView routePoiTitleView;
	public View topLineView;
	public View bottomLineView;

	RouteViewHolder(RoutePoiAdapter adapter, View itemView) {
		super(itemView);

		this.adapter = adapter;

		// Each cast assumes the resource is a layer-list; a resource with any other root element
		// would throw ClassCastException here.
		routeDrawable = (LayerDrawable) ContextCompat.getDrawable(adapter.context, R.drawable.route_image);
		routeMiddleDrawable = (LayerDrawable) ContextCompat.getDrawable(adapter.context, R.drawable.route_image_middle);
		routeEndDrawable = (LayerDrawable) ContextCompat.getDrawable(adapter.context, R.drawable.route_image_end);

		// findDrawableByLayerId returns null when no layer carries the id, and that null would
		// then fail at the setStroke or setColor call further down.
		endCircleShape = (GradientDrawable) routeEndDrawable.findDrawableByLayerId(R.id.shape_end_circle);

		outerCircleShape = (GradientDrawable) routeDrawable.findDrawableByLayerId(R.id.shape_outer_circle);
		innerCircleShape = (GradientDrawable) routeDrawable.findDrawableByLayerId(R.id.shape_inner_circle);

		middleOuterCircleShape = (GradientDrawable) routeMiddleDrawable.findDrawableByLayerId(R.id.shapem_outer_circle);
		middleInnerCircleShape = (GradientDrawable) routeMiddleDrawable.findDrawableByLayerId(R.id.shapem_inner_circle);

		// Default colour, replaced when the adapter's route title parses as a colour; Color.parseColor
		// accepts forms like "#RRGGBB" and throws IllegalArgumentException for anything it cannot parse.
		int lineColor = adapter.context.getResources().getColor(R.color.B);
		if (adapter.routeTitle != null) {
			try {
				// For example, a title of "#FF0000" yields opaque red (0xFFFF0000). Plain colour
				// names such as "red" also parse, so a title that is an ordinary colour word
				// changes the line colour too.
				lineColor = Color.parseColor(adapter.routeTitle);
			} catch (RuntimeException e) {
				// not a colour (an empty title fails on its first character); keep the default
			}
		}
		routeImageView = (ImageView) itemView.findViewById(R.id.img_route);
		routePoiImageView = (ImageView) itemView.findViewById(R.id.img_route_poi);
		routePoiTitleView = (TextView) itemView.findViewById(R.id.routePoiTitle);
		topLineView = itemView.findViewById(R.id.routeTopLine);
		bottomLineView = itemView.findViewById(R.id.routeBottomLine);

		// The stroke width is a dimension resource in pixels, and the int cast truncates it, so
		// 10.5 px becomes a 10 px stroke; all three circle strokes use the same width.
		endCircleShape.setStroke((int) adapter.context.getResources().getDimension(R.dimen.padding_4), lineColor);

		outerCircleShape.setStroke((int) adapter.context.getResources().getDimension(R.dimen.padding_4), lineColor);
		innerCircleShape.setColor(lineColor);

		middleOuterCircleShape.setStroke((int) adapter.context.getResources().getDimension(R.dimen.padding_4), lineColor);
		middleInnerCircleShape.setColor(lineColor);

		topLineView.setBackgroundColor(lineColor);
		bottomLineView.setBackgroundColor(lineColor);

	}

}
