/*
 * Multi-select list adapter for saved points of interest whose action menu removes or edits the
 * checked POIs. Both actions are refused with a toast for trackee users. Removal updates the list,
 * deletes through the DAO and posts a DeletingPoi event, while editing passes a single selected
 * POI to the save screen through the DAO's pending object.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.data.PoiListItem;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.ui.PoiSaveActivity_;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class PoiListAdapter extends MultiChoiceListAdapter {

    public PoiListAdapter(Bundle outState, List<ListAdapterBean> beans, AppDao dao, MessagingService service, Context context) {
        super(null, beans, dao, service, context);
    }

    @Override
    public final boolean isSectionHeader(ListAdapterBean bean) {
        return false;
    }

    @Override
    public final int getMenuResId() {
        return R.menu.pois_onselect_menu;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean result = false;
        if (menuItem.getItemId() == R.id.menu_pois_remove) {
            if (dao.session.isTrackeeUser()) {
                ToastLogUtil.showToastRes(context, R.string.trackee_not_allowed);
            } else {
                List<ListAdapterBean> list = getCheckedBeans();
                super.removeChecked();
                dao.deletePois(list);
                EventBus.getDefault().post(new Event.DeletingPoi());
            }
            // The item is reported as handled even when a trackee user is refused.
            result = true;
        } else if (menuItem.getItemId() == R.id.menu_pois_edit) {
            if (dao.session.isTrackeeUser()) {
                ToastLogUtil.showToastRes(context, R.string.trackee_not_allowed);
            } else {
                List<ListAdapterBean> list = getCheckedBeans();
                // Together the two checks allow exactly one checked POI; zero or several post a
                // message asking for a single selection.
                if (list.size() != 0 && list.size() <= 1) {
                    PoiListItem poiListItem = (PoiListItem) list.get(0);
                    // The POI is stored on the DAO before the save activity starts, since this
                    // call passes the activity no extras.
                    dao.setPendingObject(poiListItem.getPoi());
                    PoiSaveActivity_.newIntent(context).start();
                } else {
                    EventBus.getDefault().post(new MessageEvent(ResourceUtil.getString(context, R.string.select_only_one_poi)));
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public final String getImageUrl(ListAdapterBean bean)
    {
        // Rows use the POI's own marker image URL as their picture.
        return bean.getImageMarkerUrl();
    }
}
