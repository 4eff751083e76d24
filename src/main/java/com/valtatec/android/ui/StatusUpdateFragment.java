/*
 * Shows and edits a status with three views: a text field, a list of choices taken from the
 * session's status filters, and a radio group for the status type (0, 1 or 2). Event handlers on
 * the UI thread refill the views from sessionDao.session. Picking a list row writes its heading to
 * the text field and to preferences, then posts an UpdateStatusEvent. onResume builds the adapter
 * before calling restoreSelection, because restoreSelection ends in updateListChecks, which reads
 * rows through the adapter.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtatec.android.R;
import com.valtatec.android.adapter.StatusAdapter;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_status_update_fragment)
public class StatusUpdateFragment extends ChatFragment implements View.OnClickListener {

	@ViewById
	EditText statusText;
	@ViewById
	ListView listView;
	@ViewById
	Button saveButton;
	@ViewById
	RadioGroup statusGroup;
	@ViewById
	RadioButton normalRadioButton;
	@ViewById
	RadioButton fullRadioButton;
	@ViewById
	RadioButton closeRadioButton;
	StatusAdapter adapter = null;

	@InstanceState
	int savedStatus = 2;
	// 0 = normal, 1 = full, 2 = close
	@InstanceState
	int statusType = 0;

	@UiThread
	public void onEvent(Event.UpdateStatusAfterSynchEvent event) {
		restoreSelection();
	}

	/**
	 * Copies the status text and type from the session into the views. A type other than 0, 1 or 2
	 * leaves the radio buttons as they were. List checks are then worked out again against the new
	 * text.
	 */
	private void restoreSelection() {
		statusText.setText(sessionDao.session.getStatus());
		statusType = sessionDao.session.getStatusType();
		if (statusType == 0) {
			normalRadioButton.setChecked(true);
			fullRadioButton.setChecked(false);
			closeRadioButton.setChecked(false);
		} else if (statusType == 1) {
			normalRadioButton.setChecked(false);
			fullRadioButton.setChecked(true);
			closeRadioButton.setChecked(false);
		} else if (statusType == 2) {
			normalRadioButton.setChecked(false);
			fullRadioButton.setChecked(false);
			closeRadioButton.setChecked(true);
		}

		updateListChecks();
	}

	/**
	 * Builds a new adapter on each call, so every onResume replaces the earlier one. The null
	 * check guards only setAdapter; setAdapterView gets listView whatever its value.
	 */
	private void setupAdapter() {
		adapter = new StatusAdapter(null, getListBeans(), sessionDao, sessionDao.messagingService, getActivity());
		adapter.setAdapterView(listView);
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setupAdapter();
		restoreSelection();

	}

	/**
	 * Checks each row whose bean heading equals the current text exactly and unchecks all others;
	 * for example, the text "Busy" leaves only rows headed "Busy" checked. If one row fails, the
	 * error is printed and the loop moves on to the next row.
	 */
	public void updateListChecks() {

		// The size is read again from the session on each pass, while the rows come from the
		// adapter that was built from that list.
		for (int i = 0; i < getListBeans().size(); i++) {
			try {
				ListAdapterBean bean = adapter.getBean(i);
				if (null != statusText.getText() && bean.getHeading().equals(statusText.getText().toString())) {
					listView.setItemChecked(i, true);
				} else {
					listView.setItemChecked(i, false);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@UiThread
	public void onEvent(Event.FireUpdateStatusEvent event) {
		if (event.set) {
			ListAdapterBean bean = adapter.getBean(event.position);
			statusText.setText(bean.getHeading());
			AppPreferences.setStatus(getActivity(), bean.getHeading());
			EventBus.getDefault().post(new Event.UpdateStatusEvent(bean.getHeading(), statusType));
			// This row is checked directly first, and updateListChecks then sets every row again
			// from the new text.
			listView.setItemChecked(event.position, true);
			updateListChecks();
		} else {
			statusText.setText(null);
			AppPreferences.setStatus(getActivity(), null);
			EventBus.getDefault().post(new Event.UpdateStatusEvent("", statusType));
			updateListChecks();
		}

	}

	@UiThread
	public void onEvent(Event.RefreshDriverTabs tabs) {
		restoreSelection();
		refreshList();
	}

	@UiThread
	public void refreshList() {

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else
			setupAdapter();

	}

	private List getListBeans() {
		return sessionDao.session.getStatusFilters();
	}

	@Override
	public void onClick(View view) {

	}

}
