/*
 * Holder for the value-only row (view type 2) of TrackeeListAdapter.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class NameValueHolder  extends RecyclerView.ViewHolder{
    TextView nameText,valueText;
    RelativeLayout container;
    final TrackeeListAdapter adapter;
    NameValueHolder(TrackeeListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        container=(RelativeLayout) itemView.findViewById(R.id.RelativeLayout1);
        nameText = (TextView) itemView.findViewById(R.id.tvName);
        valueText = (TextView) itemView.findViewById(R.id.tvValue);
        // The name text is hidden once at creation and is never bound, so only the value shows.
        nameText.setVisibility(View.GONE);
        // The white background is set once here because it does not depend on the bound item.
        container.setBackgroundColor(adapter.context
                .getResources().getColor(R.color.white));
    }
}
