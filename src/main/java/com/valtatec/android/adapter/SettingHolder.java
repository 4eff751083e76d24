/*
 * Holder for a settings row (view type 1). It shows an icon and a text on a white background,
 * which TrackeeListAdapter fills from the item's name, used as a drawable id, and its value, used
 * as the text.
 */
package com.valtatec.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;

final class SettingHolder  extends RecyclerView.ViewHolder {
    TextView settingText;
    ImageView settingImage;
    LinearLayout container;
    final TrackeeListAdapter adapter;
    SettingHolder(TrackeeListAdapter adapter,View view) {
        super(view);
        this.adapter = adapter;
        container = (LinearLayout) view.findViewById(R.id.layout1);
        settingImage = (ImageView) view.findViewById(R.id.imgSetting);
        settingText = (TextView) view.findViewById(R.id.tvName);
        // The background is set once per holder because it does not depend on the item.
        container.setBackgroundColor(adapter.context
                .getResources().getColor(R.color.white));
    }

}
