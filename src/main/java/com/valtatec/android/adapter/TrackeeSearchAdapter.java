/*
 * Lists search results as radio rows with profile images so that one trackee can be chosen.
 * RadioClickListener sets selectedPosition on a tap, and getViewImpl applies it again to every
 * bound row so recycled views show the right check.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

public final class TrackeeSearchAdapter extends MultiChoiceListAdapter {

	
	public int selectedPosition=-1;
	
	@Override
	protected int getLayoutId(ListAdapterBean bean) {

		return R.layout.common_list_rdo_item;
	}

	public TrackeeSearchAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {
		super(null, items, dataAccess, helper, context);
	}

	@Override
	public String getImageUrl(ListAdapterBean bean) {

		// Each row's image comes from the bean's profile image URL.
		return bean.getImageProfileUrl();
	}

	@Override
	protected View getViewImpl(int position, View convertView, ViewGroup parent) {

		View rowView = super.getViewImpl(position, convertView, parent);

		RadioButton rdoChoice = (RadioButton) rowView
				.findViewById(R.id.rdoChoice);
		
	
		// Every row is set from selectedPosition on each bind, since a recycled view may keep
		// another row's check.
		if(position!=selectedPosition)
			rdoChoice.setChecked(false);
		else
			rdoChoice.setChecked(true);
		
		
		rdoChoice.setOnClickListener(new RadioClickListener(this, parent,
				position));

		return rowView;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == R.id.menu_searched_trackee_add) {
			// The add action only dismisses any toasts that are showing, then reports the click as
			// handled.
			getContext();
			ToastLogUtil.dismissToasts();

			handled = true;
		} else if (item.getItemId() == R.id.menu_edit_public_trackee_remove) {
			// The checked beans are deleted from the store first, and then the checked rows are
			// removed from the list.
			dao.deleteTrackees(getCheckedBeans());

			removeChecked();
			handled = true;
		}
		return handled;
	}

	@Override
	public final int getMenuResId() {
		return R.menu.searched_trackee_list_onselect_menu;
	}

}
