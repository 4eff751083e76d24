/*
 * Specializes ListBeanAdapter with its own type-3 layout and a status text styled by the session's
 * status type.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.RequestParams;

import java.util.List;

public final class MixIconListBeanAdapter extends ListBeanAdapter {
	Context viewContext;

	public MixIconListBeanAdapter(Bundle savedInstanceState, List<RequestParams> items, AppDao dao,
			Context context) {
		// The saved instance state is dropped; null goes to the base adapter.
		super(null, items, dao, context);
		viewContext = context;
	}

	@Override
	protected final int getItemLayout() {
		return R.layout.layout_list_bean_mix_icon_item;
	}

	@Override
	public final void bindValueText(TextView value, RequestParams bean) {
		if(dao.session != null) {
			if(dao.session.getStatusType() == 0) {
				value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_available, 0, 0, 0);
				value.setCompoundDrawablePadding(10);
				value.setTextColor(viewContext.getResources().getColor(R.color.H));
			}
			else if(dao.session.getStatusType() == 2) {
				value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_notavailable, 0, 0,
						0);
				value.setCompoundDrawablePadding(10);
				value.setTextColor(viewContext.getResources().getColor(R.color.I));
			}
			else if(dao.session.getStatusType() == 1) {
				value.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_busy, 0, 0, 0);
				value.setCompoundDrawablePadding(10);
				value.setTextColor(viewContext.getResources().getColor(R.color.J));
			}
		}

		value.setText(bean.extra4);
		value.setVisibility(View.VISIBLE);
	}
}
