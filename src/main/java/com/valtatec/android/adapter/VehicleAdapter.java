/*
 * Shows vehicles as switch rows with a heading and a detail line. A tap on a switch goes through
 * VehicleSwitchClickListener, which posts the row position and the requested state on the event
 * bus. A no-op VehicleCheckedListener replaces any checked listener a recycled switch carries.
 * Items must be VehicleUi beans, because getBean casts each one.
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
import com.valtatec.model.common.VehicleUi;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class VehicleAdapter extends MultiChoiceListAdapter {

	public int selectedPosition = -1;

	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.vehicle_select_item;

	}

	public VehicleAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null, items, dataAccess,
				helper, context);

	}

	@Override
	protected View getViewImpl(int position, View view, ViewGroup parent) {

		View rowView = super.getViewImpl(position, view, parent);

		// This is overwritten on every row build, so it holds the last row drawn rather than a
		// chosen vehicle.
		this.selectedPosition = position;

		Switch tbChoice = (Switch) rowView.findViewById(R.id.tbChoice);

		// The listeners are rebuilt on every bind so that a recycled switch reports the position
		// it now shows.
		tbChoice.setOnClickListener(new VehicleSwitchClickListener(this, tbChoice,
				position));

		tbChoice.setOnCheckedChangeListener(new VehicleCheckedListener(this));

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
					.findViewById(com.valtatec.android.R.id.tvHeading));
			tvHeading.setText(params.getValue());

			// The detail text uses the same pair name as the heading; only its value is shown, in
			// the detail view.
			BasicNameValuePair paramsDetail = new BasicNameValuePair("heading", item.getDetail());

			TextView tvStatus = ((TextView) row
					.findViewById(com.valtatec.android.R.id.tvDetail));
			tvStatus.setText(paramsDetail.getValue());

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
		// Throws ClassCastException if the item at pos is not a VehicleUi.
		bean = (VehicleUi) items.get(pos);
		
		return bean;
	}

	@Override
	public Object getItem(int pos) {

		return getBean(pos);
	}
}
