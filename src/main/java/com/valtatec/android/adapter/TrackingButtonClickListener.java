/*
 * Route button handler. For a tracked bean it works on the dao's stored copy, found by trackee id:
 * a routed copy loses its flag and its route, and an unrouted one has its data reloaded. An
 * untracked bean is added instead, as the start button does. The adapter redraws afterwards.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.model.common.ListAdapterBean;

final class TrackingButtonClickListener implements View.OnClickListener {
    final ListAdapterBean bean;
    final SearchResultAdapter owner;

    TrackingButtonClickListener(SearchResultAdapter owner, ListAdapterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        if (owner.dao.hasTrackee(bean.getTrackeeId())) {
            ListAdapterBean tracked = owner.dao.findTrackee(bean.getTrackeeId());
            if(owner.isRouted(tracked)){
                owner.setRouted(tracked, false);
                owner.removeRoute(tracked);
            } else {
                owner.startTrackingBean(tracked);
            }
        } else {
            owner.dao.lastBean = bean;
            owner.addTrackee(bean);
        }
        owner.notifyDataSetChanged();
    }
}
