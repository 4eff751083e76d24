/*
 * Lists blocked trackees as plain multi-select rows. When the remove action is chosen from the
 * selection menu, it asks for confirmation and hands the result to DeleteConfirmListener, which is
 * given this adapter.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

public final class BlockedTrackeeAdapter extends MultiChoiceListAdapter {

	/**
	 * Every row is an ordinary item; no row is drawn as a section header.
	 */
	@Override
	public boolean isSectionHeader(ListAdapterBean item) {
		
		return false;
	}


	public BlockedTrackeeAdapter(
			Bundle inst,
			List<ListAdapterBean> items,
			AppDao dataAccess,
			MessagingService helper,
			Context context) {
		
		super(null, items, dataAccess, helper, context);
	}


	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {

		boolean handled = false;
		// Only the remove item is handled. The dialog uses the same unblock string for its title
		// and its message, and the work after confirmation happens in the listener's callback.
		if (item.getItemId() == R.id.menu_blocked_trackee_remove) {
			DialogHelper.showConfirmWithCallback(this.context,
					ResourceUtil.getString(this.context, R.string.unblock_users),
					ResourceUtil.getString(this.context, R.string.unblock_users), false,
					new DeleteConfirmListener(this), false);

			handled = true;

		}
		return handled;
	}

	@Override
	public final int getMenuResId() {
		return R.menu.blocked_trackee_onselect_menu;
	}

}
