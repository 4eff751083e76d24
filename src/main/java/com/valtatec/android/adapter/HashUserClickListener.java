/*
 * Click handler for a search result's detail button. It stores the row's bean as the dao's
 * selected bean, then posts a bus event that swaps in either a tag-channel users screen (given the
 * unique name) or a detail screen that has to read that stored selection.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

final class HashUserClickListener implements View.OnClickListener {
    final ListAdapterBean bean;
    final SearchResultAdapter owner;

    HashUserClickListener(SearchResultAdapter owner, ListAdapterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        owner.dao.selectedBean = bean;
        // A null bean still clears the previous selection but posts nothing.
        if(owner.dao.selectedBean != null) {
            if (MessagingHelper.isTagChannel(owner.dao.selectedBean.getUniqueName())) {
                EventBus.getDefault().post(new Event.ReplaceHashUsersFragment(owner.dao.selectedBean.getUniqueName()));
            } else{
                EventBus.getDefault().post(new Event.ReplaceSearchDetailFragment());
            }

        }
    }
}
