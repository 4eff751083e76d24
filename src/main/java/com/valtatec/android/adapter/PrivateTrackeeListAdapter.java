/*
 * Multi-select list adapter for private trackees whose action menu either blocks or removes the
 * checked entries. Both actions pass the selection to dao.removeBeans, differing only in the
 * boolean flag, and then drop the entries from the list.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

public final class PrivateTrackeeListAdapter extends MultiChoiceListAdapter {

    public PrivateTrackeeListAdapter(Bundle outState, List beans, AppDao dao, MessagingService service, Context context) {
        super(null, beans, dao, service, context);
    }

    @Override
    public final int getMenuResId() {
        return R.menu.private_trackee_list_onselect_menu;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Defaults to handled; only a menu item other than block or remove resets it to false.
        boolean result = true;
        if (menuItem.getItemId() == R.id.menu_block) {
            List<ListAdapterBean> list = super.getCheckedBeans();
            // Block passes false and remove passes true as the second argument; otherwise the two
            // branches do the same steps.
            dao.removeBeans(list, false);
            super.removeChecked();
        } else if (menuItem.getItemId() == R.id.menu_remove) {
            List<ListAdapterBean> list = super.getCheckedBeans();
            dao.removeBeans(list, true);
            super.removeChecked();
        } else {
            result = false;
        }
        return result;
    }

}
