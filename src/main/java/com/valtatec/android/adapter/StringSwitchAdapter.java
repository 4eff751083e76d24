/*
 * Shows a list of plain strings as switch rows, each with the string as its heading and an empty
 * detail line. A tap on a switch goes through SwitchClickListener, which posts the position and
 * the requested state on the event bus. The action mode is refused in onCreateActionMode, so no
 * selection menu opens.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;

import java.util.List;

public final class StringSwitchAdapter extends MultiChoiceBaseAdapter {

	public int selectedPosition = -1;
	protected List<String> items;
	protected AppDao dataAccess;
	protected Context context;
	MessagingService helper;

	public StringSwitchAdapter(Bundle inst, List<String> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null);
		this.items = items;
		this.dataAccess = dataAccess;
		this.helper = helper;
		this.context=context;
	}

	public String getBean(int pos) {
		return items.get(pos);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return getBean(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	protected View getViewImpl(final int position, View view, ViewGroup parent) {

		String item = getBean(position);

		// This is overwritten on every row build, so it holds the last row drawn, not a user
		// choice.
		this.selectedPosition = position;

		ViewGroup rowView = (ViewGroup) view;
		// A recycled row is reused as it is; a new row is inflated from the vehicle item layout
		// only when none is given.
		if (rowView == null) {
			getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			rowView = (ViewGroup) inflater.inflate(R.layout.vehicle_select_item, parent, false);
		}

		if (item != null && rowView != null) {

			TextView tvHeading = ((TextView) rowView.findViewById(com.valtatec.android.R.id.tvHeading));
			tvHeading.setText(item);
			
			TextView tvStatus = ((TextView) rowView.findViewById(com.valtatec.android.R.id.tvDetail));
			// The detail line is cleared so that a recycled row shows no text left over from an
			// earlier item.
			tvStatus.setText(null);
		}

		Switch tbChoice = (Switch) rowView.findViewById(R.id.tbChoice);

		tbChoice.setOnClickListener(new SwitchClickListener(this, tbChoice,
				position));
		// Installs a no-op checked listener, which replaces any listener a recycled switch still
		// carries.
		tbChoice.setOnCheckedChangeListener(new NoOpCheckedListener(this));

		return rowView;
	}
	


	@Override
	public boolean onCreateActionMode(ActionMode actionMode,
			Menu menu) {
		// Returning false aborts the action mode, so long-press selection never starts.
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode actionMode,
			Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode actionMode,
			MenuItem item) {
		return false;
	}

}
