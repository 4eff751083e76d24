/*
 * Shows tags as switch rows, and the enabled flag turns all their switches on or off as a group.
 * TagSwitchClickListener forwards a tap on an enabled switch as a route update event with the row
 * position. Items must be TagUi beans, because getBean casts each one.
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
import com.valtatec.model.common.TagUi;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class TagAdapter extends MultiChoiceListAdapter {

	public int selectedPosition = -1;
	/**
	 * This is read only in bindView, so a change reaches visible rows only when they are bound
	 * again.
	 */
	public boolean enabled = true;

	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.common_list_btn_simple_item;

	}

	public TagAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null, items, dataAccess,
				helper, context);

	}

	@Override
	protected View getViewImpl(int position, View view, ViewGroup parent) {

		View rowView = super.getViewImpl(position, view, parent);

		this.selectedPosition = position;

		Switch tbChoice = (Switch) rowView.findViewById(R.id.tbChoice);

		tbChoice.setOnClickListener(new TagSwitchClickListener(this, tbChoice,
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

			Switch tbChoice = (Switch) row.findViewById(R.id.tbChoice);


			// Disabled switches also lose clickability and are drawn at half opacity. Enabled ones
			// are set back to full opacity because a recycled row may still carry the dimmed
			// state.
			tbChoice.setEnabled(enabled);
			tbChoice.setClickable(enabled);

			if (enabled)
				tbChoice.setAlpha(1f);
			else
				tbChoice.setAlpha(0.5f);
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

		ListAdapterBean bean = new BaseUi();
		// Throws ClassCastException if the item at pos is not a TagUi.
		bean = (TagUi) items.get(pos);
		
		return bean;
	}

	@Override
	public Object getItem(int pos) {

		return getBean(pos);
	}
}
