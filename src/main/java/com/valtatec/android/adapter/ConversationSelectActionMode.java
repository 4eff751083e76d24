/*
 * Multi-choice list mode for conversations. The remove menu action deletes the checked
 * conversations through AppDao and drops them from the list, or shows a toast when nothing is
 * checked. Every row uses one layout, and no row is a section header.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

public final class ConversationSelectActionMode extends MultiChoiceListAdapter {
    /**
     * The savedInstanceState argument is ignored, and the superclass receives null in its place.
     */
    public ConversationSelectActionMode(Bundle savedInstanceState, List itemList, AppDao dataService, MessagingService messagingService, Context context) {
        super(null, itemList, dataService, messagingService, context);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns true for the remove item whether or not anything was deleted, and false for
        // every other item.
        if (item.getItemId() == R.id.menu_conversation_list_remove) {
            if (getCheckedBeans().size() > 0) {
                // Storage is updated from the checked beans before removeChecked changes the list.
                AppDao.deleteConversationList(getCheckedBeans());
                removeChecked();
            } else {
                ToastLogUtil.showToastRes(context, R.string.select_one);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getMenuResId() {
        return R.menu.conversation_list_onselect_menu;
    }

    @Override
    protected int getLayoutId(ListAdapterBean item) {
        return R.layout.conversation_list_item;
    }

    @Override
    public boolean isSectionHeader(ListAdapterBean item) {
        return false;
    }
}
