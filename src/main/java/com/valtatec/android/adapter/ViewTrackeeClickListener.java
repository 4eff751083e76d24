/*
 * View button handler that always switches to the map screen. An untracked bean is first added as
 * a trackee. A tracked one also gets a ViewTrackee event, which is posted after the map
 * replacement event.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

final class ViewTrackeeClickListener implements View.OnClickListener {
    final ListAdapterBean bean;
    final SearchResultAdapter owner;

    ViewTrackeeClickListener(SearchResultAdapter owner, ListAdapterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.dao.hasTrackee(bean.getTrackeeId())) {
            owner.dao.lastBean = bean;
            owner.addTrackee(bean);
            EventBus.getDefault().post(new Event.ReplaceMapFragment());
        } else {
            EventBus.getDefault().post(new Event.ReplaceMapFragment());
            EventBus.getDefault().post(new Event.ViewTrackee(bean));
        }
    }
}
