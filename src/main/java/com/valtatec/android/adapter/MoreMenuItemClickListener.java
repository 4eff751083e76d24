/*
 * Handles a choice in a search result's overflow popup, whose rows are built in
 * SearchResultAdapter.showMoreMenu. Index 0 saves the bean at the captured position as a Record in
 * the dao, and index 1 opens a share chooser. The popup is dismissed first on every choice. The
 * position is fixed when the popup opens, so it indexes owner.beans as that list stands when the
 * row is clicked.
 */
package com.valtatec.android.adapter;

import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.data.Record;
import com.valtatec.android.util.ShareUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

final class MoreMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ListPopupWindow window;
    final SearchResultAdapter owner;
    /**
     * Row index into owner.beans, captured when the popup was shown.
     */
    final int position;

    MoreMenuItemClickListener(SearchResultAdapter owner, ListPopupWindow window, int position) {
        this.owner = owner;
        this.window = window;
        this.position = position;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int itemIndex, long itemId) {
        Record savedTab;
        window.dismiss();
        switch (itemIndex) {
            case 0:
                // Save is skipped when any stored record already has this trackee id as its label,
                // so a bean is saved at most once.
                if(owner.beans.get(position) != null) {
                    for (Record tab : owner.dao.records) {
                        if (tab.label.equals(owner.beans.get(position).getTrackeeId())){
                            return;
                        }
                    }
                    ListAdapterBean bean = owner.beans.get(position);
                    savedTab = new Record();

                    // The count code comes from the bean: 2 for a tag channel, otherwise 0 for
                    // UserUi, 1 for TagUi and 4 for PoiUi; any other type keeps the Record's
                    // default. Only non-channel saves carry the bean id in timeMillis.
                    if ( MessagingHelper.isTagChannel(bean.getTrackeeId())) {
                        savedTab.label = bean.getTrackeeId();
                        savedTab.count = 2;
                    } else{
                        savedTab.timeMillis = bean.getId();
                        savedTab.label = bean.getTrackeeId();

                        if (bean instanceof UserUi) {
                            savedTab.count = 0;
                        } else if (bean instanceof TagUi) {
                            savedTab.count = 1;
                        } else if (bean instanceof PoiUi) {
                            savedTab.count = 4;
                        }
                    }
                    // The bean's heading becomes the saved record's text.
                    savedTab.text = bean.getHeading();
                    owner.dao.addRecord(savedTab);
                }
                break;
            case 1:
                if(owner.beans.get(position) != null) {
                    ListAdapterBean bean = owner.beans.get(position);
                    // Only users and tags can be shared, by trackee id or tag name. Other types
                    // neither share nor log.
                    if(bean instanceof UserUi || bean instanceof TagUi) {
                        if(bean instanceof UserUi) {
                            UserUi trackee = ((UserUi) bean);
                            Intent shareIntent = ShareUtil.createShareIntent(owner.context, trackee.trackeeId);
                            owner.context.startActivity(Intent.createChooser(shareIntent,
                                    owner.context.getResources().getString(R.string.choose_sharing_Method)));
                        } else if(bean instanceof TagUi){
                            TagUi trackee = ((TagUi) bean);
                            Intent shareIntent = ShareUtil.createShareIntent(owner.context, trackee.tagName);
                            owner.context.startActivity(Intent.createChooser(shareIntent,
                                    owner.context.getResources().getString(R.string.choose_sharing_Method)));
                        }
                        // Logged once for either type, after the chooser has been started.
                        AnalyticsService.logShare(bean);
                    }
                }
                break;
        }
    }
}
