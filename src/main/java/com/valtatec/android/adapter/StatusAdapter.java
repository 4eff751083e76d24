/*
 * Shows each status as a row with a heading and a switch. A tap on a switch goes through
 * StatusSwitchClickListener, which posts the row position and the requested state on the event bus
 * instead of changing any data here.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class StatusAdapter extends MultiChoiceListAdapter {

	public int selectedPosition = -1;

	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.common_list_btn_simple_item;

	}

	public StatusAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null, items, dataAccess,
				helper, context);

	}

	@Override
	protected View getViewImpl(int position, View view, ViewGroup parent) {

		View rowView = super.getViewImpl(position, view, parent);

		// This is overwritten on every row build, so it holds the position of the last row drawn,
		// not a user choice.
		this.selectedPosition = position;

		Switch tbChoice = (Switch) rowView.findViewById(R.id.tbChoice);

		// A new listener is set on each bind so that a recycled switch reports its current
		// position.
		tbChoice.setOnClickListener(new StatusSwitchClickListener(this, tbChoice,
				position));

		return rowView;
	}

	@Override
	protected void bindView(ViewGroup row, ListAdapterBean item) {

		if (isSectionHeader(item))
			return;
		
		if(item == null)
			return;

		if (row != null) {

			BasicNameValuePair params = new BasicNameValuePair("heading", item.getHeading());

			TextView tvHeading = ((TextView) row
					.findViewById(R.id.tvHeading));
			tvHeading.setText(params.getValue());

		}
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {

		return false;
	}

	@Override
	public int getMenuResId() {

		return -1;
	}

	@Override
	public ListAdapterBean getBean(int pos) {

		// Each call wraps the string at pos in a new BaseUi as its display name.
		ListAdapterBean bean = new BaseUi();
		((BaseUi)bean).displayName = (String) items.get(pos);
		
		return bean;
	}

	@Override
	public Object getItem(int pos) {

		return getBean(pos);
	}
}
