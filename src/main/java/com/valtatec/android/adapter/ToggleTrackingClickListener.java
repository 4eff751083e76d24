/*
 * Start/stop button handler. A tracked bean has its route flag cleared and is dismissed; an
 * untracked one becomes the dao's last bean and is added. The adapter then redraws so every row
 * reflects the new tracking state.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.model.common.ListAdapterBean;

final class ToggleTrackingClickListener implements View.OnClickListener {
    final ListAdapterBean bean;
    final SearchResultAdapter owner;

    ToggleTrackingClickListener(SearchResultAdapter owner, ListAdapterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        if (owner.dao.hasTrackee(bean.getTrackeeId())) {
            owner.setRouted(bean, false);
            owner.dismissBean(bean);
        } else {
            owner.dao.lastBean = bean;
            owner.addTrackee(bean);
        }
        owner.notifyDataSetChanged();
    }
}
