/*
 * Click handler for a profile row's marker-image button that posts an UpLoadUserMarkerImage event
 * on the default EventBus, but only for rows of type 3 whose flag is 99; other rows are ignored.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.data.RequestParams;

import de.greenrobot.event.EventBus;

final class ProfileMarkerImageClickListener implements View.OnClickListener {

    final ProfileAdapter adapter;
    final RequestParams item;

    ProfileMarkerImageClickListener(ProfileAdapter adapter, RequestParams item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        if (item.type == 3 && item.flag == 99) {
            EventBus.getDefault().post(new Event.UpLoadUserMarkerImage());
        }
    }
}
