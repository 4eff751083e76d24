/*
 * Lists the driver names held by the session, checks the row that matches the driver name stored
 * in preferences, and lets the user set that name or clear it. onResume builds or refreshes the
 * adapter and then syncs the check marks, the name text and the reset button through
 * updateSelection. A FireUpdateNameEvent for a list position, or a tap on the reset button, leads
 * to saveName, which stores the name off the UI thread and calls updateSelection again when the
 * store succeeds.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.StringSwitchAdapter;
import com.valtatec.android.event.Event.FireUpdateNameEvent;
import com.valtatec.android.event.Event.RefreshDriverTabs;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.util.ViewUtil;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_name_select)
public class NameSelectFragment extends ChatFragment implements android.view.View.OnClickListener {

	@ViewById
	TextView selectedNameText;

	@ViewById
	ListView listView;

	@ViewById
	Button resetButton;

	StringSwitchAdapter adapter = null;

	@InstanceState
	int selectedTab = 2;

	@SuppressWarnings({ "unchecked" })
	@UiThread
	public void refreshList() {
		// Builds the adapter only the first time; later calls just make the existing adapter
		// redraw its rows.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			setupAdapter();
		}
	}

	@SuppressWarnings({ "unused" })
	@UiThread
	public void onEvent(RefreshDriverTabs refreshDriverTabs) {
		// The adapter has to exist before updateSelection reads names from it, so the list is
		// refreshed first.
		refreshList();
		updateSelection();
	}

	public final void setupAdapter() {
			// The name list is read from the session only when the adapter is created, so later
			// calls keep that same list object.
			if (adapter == null) {
				adapter = new StringSwitchAdapter(null, loadNames(), sessionDao, sessionDao.messagingService, getActivity());
			}
			adapter.notifyDataSetChanged();
			adapter.setAdapterView(listView);
			// Guards the case where the list view is not bound yet.
			if (listView != null) {
				listView.setAdapter(adapter);
			}
	}



	@UiThread
	public void updateSelection() {
		try {
			final String selectedName = AppPreferences.getDriverName(sessionDao.context);
			// The reset button is enabled only when a non-blank driver name is stored.
			if (ValidationUtil.isBlank(selectedName)) {
				ViewUtil.setButtonEnabled(resetButton, false);
			} else {
				ViewUtil.setButtonEnabled(resetButton, true);
			}
			selectedNameText.setText(selectedName);
			// The list size is read again from the session on each pass; a row is checked only
			// when its name equals the stored name, so with no stored name every row is unchecked.
			for (int i = 0; i < loadNames().size(); i++) {
				try {
					if (adapter.getBean(i).equals(AppPreferences.getDriverName(sessionDao.context))) {
						listView.setItemChecked(i, true);
					} else {
						listView.setItemChecked(i, false);
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		} catch (final Exception e) {
			ToastLogUtil.logException("Fragment", e);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
		if (adapter != null) {
			updateSelection();
		}
	}

	@SuppressWarnings({ "unused" })
	@UiThread
	public void onEvent(FireUpdateNameEvent updateNameEvent) {
		// The name is taken from the adapter before branching, so the position must be valid even
		// when the event clears the name.
		final String nameToSave = adapter.getBean(updateNameEvent.position);
		showProgressDialog(R.string.please_wait, R.string.resetting);
		if (updateNameEvent.set) {
			saveName(nameToSave);
			listView.setItemChecked(updateNameEvent.position, true);
		} else {
			resetName();
		}
		// Since saveName runs in the background, this hides the dialog before the save has
		// finished.
		hideProgressDialog();
	}

	@Click(R.id.resetButton)
	public final void resetName() {
		showProgressDialog(R.string.please_wait, R.string.resetting);
		saveName(null);
		ViewUtil.setButtonEnabled(resetButton, false);
		hideProgressDialog();
	}

	@UiThread
	public void clearNameText() {
		selectedNameText.setText(null);
	}

	@Background
	public void saveName(final String selectedName) {
		// A null name clears the stored driver name, and the name text is cleared whatever the
		// result of the call.
		if (selectedName == null) {
			final Boolean wasSuccess = sessionDao.setRealName(selectedName);
			clearNameText();
			// A null result counts as a failure, the same as false.
			if (wasSuccess == null || !wasSuccess) {
				ToastLogUtil.showToastRes(getActivity(), R.string.ERROR_OPERATION_FAILED);
			} else {
				updateSelection();
			}
		} else {
			final Boolean wasSuccess = sessionDao.setRealName(selectedName);
			if (wasSuccess == null || !wasSuccess) {
				ToastLogUtil.showToastRes(getActivity(), R.string.ERROR_OPERATION_FAILED);
			} else {
				updateSelection();
			}
		}
	}

	private List loadNames() {
		return sessionDao.session.getDrivers();
	}

	@Override
	public void onClick(View v) {

	}
}
