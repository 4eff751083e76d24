/*
 * Handles a choice from a popup menu about a detail fragment's selected item. The popup is closed
 * first. Position 0 stores the selection as a new record unless one with the same trackee id
 * already exists, and position 1 opens a share chooser for a user or tag and logs the share. Other
 * positions only close the popup.
 */
package com.valtatec.android.ui;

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

import java.util.Iterator;

final class ListPopupItemClickListener
    implements AdapterView.OnItemClickListener
{

    ListPopupItemClickListener(AbstractUiDetailFragment abstractuidetailfragment, ListPopupWindow listpopupwindow)
    {
        listView = abstractuidetailfragment;
        popup = listpopupwindow;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Dismissed before the switch, so the popup closes for every position, including ignored
        // ones and the duplicate early return.
        popup.dismiss();
        // Both actions read sessionDao.selectedBean and do nothing when it is null.
        switch(i)
        {
        case 0:
            if(listView.sessionDao.selectedBean != null)
            {
                // The selected item is only added when no record has its trackee id yet
                Iterator<Record> iterator = listView.sessionDao.records.iterator();
                while(iterator.hasNext())
                {
                    // equals is called on each stored record's label, so every record in the list
                    // must have a non-null label.
                    if(iterator.next().label.equals(listView.sessionDao.selectedBean.getTrackeeId()))
                        return;
                }
                ListAdapterBean selected = listView.sessionDao.selectedBean;
                Record record = new Record();
                // Tag-channel ids take their own path: count is 2 and timeMillis is left unset,
                // whatever the bean's type.
                if(MessagingHelper.isTagChannel(selected.getTrackeeId()))
                {
                    record.label = selected.getTrackeeId();
                    record.count = 2;
                } else
                {
                    // For other ids, getId goes into timeMillis and count marks the type: 0 user,
                    // 1 tag, 4 point of interest. For example, a TagUi whose id is not a tag
                    // channel gets 1, and any other type keeps a new Record's count.
                    record.timeMillis = selected.getId();
                    record.label = selected.getTrackeeId();
                    if(selected instanceof UserUi)
                    {
                        record.count = 0;
                    } else
                    if(selected instanceof TagUi)
                    {
                        record.count = 1;
                    } else
                    if(selected instanceof PoiUi)
                    {
                        record.count = 4;
                    }
                }
                // The heading is set on both paths before addRecord receives the record.
                record.text = selected.getHeading();
                listView.sessionDao.addRecord(record);
            }
            break;
        case 1:
            if(listView.sessionDao.selectedBean != null)
            {
                ListAdapterBean selected = listView.sessionDao.selectedBean;
                // Only users and tags can be shared: a user shares its trackeeId and a tag its
                // tagName, while any other type breaks out before logging.
                if(selected instanceof UserUi)
                {
                    UserUi user = (UserUi)selected;
                    listView.getContext().startActivity(Intent.createChooser(ShareUtil.createShareIntent(listView.getContext(), user.trackeeId), listView.getResources().getString(R.string.choose_sharing_Method)));
                } else
                if(selected instanceof TagUi)
                {
                    TagUi tag = (TagUi)selected;
                    listView.getContext().startActivity(Intent.createChooser(ShareUtil.createShareIntent(listView.getContext(), tag.tagName), listView.getResources().getString(R.string.choose_sharing_Method)));
                } else
                {
                    break;
                }
                // Reached only after a chooser was started, so unsupported types are never logged
                // as shares.
                AnalyticsService.logShare(selected);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Supplies the session data, context and resources that both actions read.
     */
    final AbstractUiDetailFragment listView;
    final ListPopupWindow popup;
}
