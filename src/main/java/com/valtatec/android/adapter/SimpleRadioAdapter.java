/*
 * Shows items as single-choice radio rows. SimpleRadioClickListener writes selectedPosition when a
 * button is tapped, and getViewImpl reads it to set each row's checked state. This keeps the
 * choice across row recycling and scrolling.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class SimpleRadioAdapter extends MultiChoiceListAdapter {

	/**
	 * -1 means nothing is chosen yet, which also makes the click listener skip its unchecking
	 * pass.
	 */
	public int selectedPosition=-1;
	
	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.common_list_rdo_simple_item;
	}

	public SimpleRadioAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null, items, dataAccess, helper, context);
	}

	@Override
	protected View getViewImpl(int position, View convertView, ViewGroup parent) {

		View rowView = super.getViewImpl(position, convertView, parent);

		RadioButton rdoChoice = (RadioButton) rowView
				.findViewById(R.id.rdoChoice);
		
	
		// A recycled row may still show another position's check, so every row is set from
		// selectedPosition. For example, with selectedPosition 3 only the row built for position 3
		// comes out checked.
		if(position!=selectedPosition)
			rdoChoice.setChecked(false);
		else
			rdoChoice.setChecked(true);
		
		
		rdoChoice.setOnClickListener(new SimpleRadioClickListener(this, parent,
				position));

		return rowView;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {
		boolean handled = false;

		return handled;
	}

	@Override
	public final int getMenuResId() {
		return -1;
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
					.findViewById(com.valtatec.android.R.id.tvHeading));
			tvHeading.setText(params.getValue());

		}
	}

	@Override
	public ListAdapterBean getBean(int pos) {

		// Wraps the string held at pos in a new BaseUi as its display name, so a fresh bean is
		// built on every call.
		ListAdapterBean bean = new BaseUi();
		((BaseUi)bean).displayName = (String) items.get(pos);
		
		return bean;
	}

	@Override
	public Object getItem(int pos) {

		return getBean(pos);
	}

}
