/*
 * Adapts ListAdapterBean rows for blocked trackees on top of MultiChoiceListAdapter. Every row
 * uses one plain item layout and none is a section header. Clicks on its selection menu return
 * false, so they are left unhandled.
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

public final class BlockedTrackeeListAdapter extends MultiChoiceListAdapter {
	@Override
	public final int getMenuResId() {
		return R.menu.blocked_trackee_onselect_menu;
	}

	public BlockedTrackeeListAdapter(Bundle savedInstanceState, List<ListAdapterBean> items,
			AppDao dataStore, MessagingService messagingService, Context context) {
		// The saved instance state is not forwarded; null goes to the parent constructor instead.
		super(null, items, dataStore, messagingService, context);
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public final boolean isSectionHeader(ListAdapterBean bean) {
		return false;
	}

	@Override
	protected final int getLayoutId(ListAdapterBean bean) {
		return R.layout.common_list_view_only_item;
	}

}
