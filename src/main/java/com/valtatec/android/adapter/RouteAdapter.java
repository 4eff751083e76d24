/*
 * Binds a list of Record objects to RecyclerView rows that all use the same saved-trackee layout.
 * Every row has view type 1, so onCreateViewHolder always builds a SavedTrackeeViewHolder.
 * onBindViewHolder fills that holder with the record's text and two click listeners. The adapter
 * keeps the fragment, AppDao, MessagingService and Context it was built with, and hands itself to
 * the holder and listeners so they can reach them.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.data.Record;
import com.valtatec.android.ui.SearchSavedFragment;

import java.util.List;

public final class RouteAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	protected List<Record> items;

	protected AppDao dao;

	MessagingService dataManager;
	protected Context context;
	SearchSavedFragment callback;

	/**
	 * The raw List parameter is stored in the typed field without a check, so a non-Record element
	 * fails with ClassCastException only when its row is bound.
	 */
	public RouteAdapter(SearchSavedFragment fragment, List items, AppDao dao,
			MessagingService dataManager, Context context) {
		this.items = items;
		this.dao = dao;
		this.dataManager = dataManager;
		this.context = context;
		this.callback = fragment;
	}

	/**
	 * A single constant type means RecyclerView pools every holder together, and
	 * onCreateViewHolder ignores its viewType argument.
	 */
	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; parent is still
		// passed so the layout's own size attributes apply.
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.template_saved_trackees, parent, false);

		return new SavedTrackeeViewHolder(this, v);

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Any other holder type is left unbound.
		if (holder instanceof SavedTrackeeViewHolder) {
			SavedTrackeeViewHolder savedTrackeeViewHolder = SavedTrackeeViewHolder.class.cast(holder);

			// Reads the record at the position being bound. The listeners capture this record, so
			// a click acts on it even after the list shifts.
			final Record item = items.get(position);

			savedTrackeeViewHolder.titleView.setText(item.text);
			savedTrackeeViewHolder.removeButton
					.setOnClickListener(new RemoveSavedTabClickListener(this,
							item));

			savedTrackeeViewHolder.titleView
					.setOnClickListener(new SavedTabClickListener(this,
							item));

		}
	}

}
