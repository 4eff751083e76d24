/*
 * Shows items as read-only single-line rows, with no check box layout, no selection menu and no
 * action handling; only the heading text is bound into each row.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.data.RequestParams;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class SimpleListAdapter extends MultiChoiceListAdapter {

	@Override
	public boolean isSectionHeader(ListAdapterBean item) {

		return false;
	}

	@Override
	public int getMenuResId() {

		// Returns -1 rather than a menu resource, as the other menu-less adapters here do.
		return -1;
	}

	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.common_list_simple_no_check_item;

	}

	public SimpleListAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {

		super(null, items, dataAccess, helper, context);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {

		boolean handled = false;
		return handled;
	}

	@Override
	protected void bindView(ViewGroup row, ListAdapterBean item) {

		if (item == null)
			return;

		if (row == null)
			return;

		// The heading goes through RequestParams.parsePair as a named pair, and only the pair's
		// value is put in the heading view.
		BasicNameValuePair params = RequestParams.parsePair("heading",
				item.getHeading());

		TextView tvHeading = ((TextView) row.findViewById(R.id.tvHeading));
		tvHeading.setText(params.getValue());
	}
}
