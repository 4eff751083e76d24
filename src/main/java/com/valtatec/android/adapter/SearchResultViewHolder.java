/*
 * Caches the views of one search result card so onBindViewHolder can fill them without repeated
 * lookups. The four LinearLayout button fields are the card's clickable actions, and each gets a
 * new listener on every bind. startTrackingText is the label inside the start button, switched
 * between start and stop. topLine and extraText carry the type colour and the badge text.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter owner;

    ImageView moreButton;
    ImageView privateIcon;
    ImageView titleImage;

    LinearLayout topLine;

    TextView descriptionText;
    TextView extraText;
    TextView statusText;
    TextView titleText;
    TextView startTrackingText;

    LinearLayout detailTrackingButton;
    LinearLayout routeTrackingButton;
    LinearLayout startTrackingButton;
    LinearLayout viewTrackingButton;

    SearchResultViewHolder(SearchResultAdapter owner, View itemView) {
        super (itemView);
        this.owner = owner;

        topLine = (LinearLayout) itemView.findViewById(R.id.cardTopLine);

        startTrackingButton = (LinearLayout) itemView.findViewById(R.id.startTracking);
        viewTrackingButton = (LinearLayout) itemView.findViewById(R.id.viewTracking);
        routeTrackingButton = (LinearLayout) itemView.findViewById(R.id.routeTracking);
        // The detail button's listener sends the user to the hashtag users screen or the search
        // detail screen.
        detailTrackingButton = (LinearLayout) itemView.findViewById(R.id.detailTracking);

        titleImage = (ImageView) itemView.findViewById(R.id.searchTitleImg);
        moreButton = (ImageView) itemView.findViewById(R.id.imgMore);
        privateIcon = (ImageView) itemView.findViewById(R.id.isPrivate);

        extraText = (TextView) itemView.findViewById(R.id.searchTrackeeExtra);
        titleText = (TextView) itemView.findViewById(R.id.searchTitle);
        statusText = (TextView) itemView.findViewById(R.id.searchStatus);
        descriptionText = (TextView) itemView.findViewById(R.id.searchDescTxt);
        startTrackingText = (TextView) itemView.findViewById(R.id.startTrackingTxt);
    }
}
