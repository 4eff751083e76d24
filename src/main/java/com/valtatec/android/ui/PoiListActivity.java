/*
 * Lists POIs as multi-choice items built from the session's POI list and opens the chosen one
 * either read-only or for editing, depending on the session. A row click stores the POI in
 * appSession.selectedBean and starts ListBeanActivity_; in editing mode a result code of 1 hands
 * that same bean to PoiSaveActivity_. Deletion events show and then hide a loading dialog.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.PoiListAdapter;
import com.valtatec.android.data.PoiListItem;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.event.Event;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;

@EActivity
public class PoiListActivity extends AbstractListAdapterActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			FragmentManager fm = getSupportFragmentManager();
			// Pops the fragment back stack synchronously before finish closes the activity.
			fm.popBackStackImmediate();
			finish();
			break;
		case R.id.menu_poi_list_select_all:
			checkAll();
			break;
		default:
			// Unhandled item ids return false so other handlers can process them.
			consumed = false;
		}
		return consumed;
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle(R.string.pois);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is looked up in a freshly built adapter, so position is valid only while
		// dao.getPoiList returns the same order as the list shown.
		MultiChoiceBaseAdapter adapter = createAdapter();
		ListAdapterBean item = (ListAdapterBean) adapter.getItem(position);
		PoiListItem dataItem = (PoiListItem) item;
		appSession.selectedBean = dataItem.getPoi();
		onListItemSelected();
	}

	@Override
	public final void onListItemSelected() {
		// Read-only sessions only view the POI; others may pick it for editing.
		if (appSession.session.isTrackeeUserReadOnly()) {
			// RequestParams fields are static, so these values stay until the next assignment;
			// secondIndex is set only in the editing branch.
			RequestParams.defaultEnabled = false;
			RequestParams.firstIndex = R.string.poi;
			ListBeanActivity_.intent(this).start();
		} else {
			RequestParams.defaultEnabled = true;
			RequestParams.secondIndex = R.string.edit;
			RequestParams.firstIndex = R.string.poi;
			// Request code 1 must match @OnActivityResult(1) below and the case in
			// PoiListActivity_.onActivityResult.
			ListBeanActivity_.intent(this).startForResult(1);
		}
	}
	
	@OnActivityResult(1)
	final void onSelectionResult(int result) {
		// Compared with the literal 1, not Activity.RESULT_OK (-1); any other code, including
		// RESULT_CANCELED (0), does nothing.
		if (1 == result) {
			appSession.setPendingObject(appSession.selectedBean);
			PoiSaveActivity_.newIntent(this).start();
		}
	}

	@Override
	public final int getEmptyTextResId() {
		return R.string.empty_poi_list;
	}

	@Override
	public final int getMenuResId() {
		return R.menu.pois_list_menu;
	}

	private List buildPoiItems() {
		List<PoiUi> pois = appSession.getPoiList();
		List items = new ArrayList();
		// Each POI is wrapped with the current user name; an empty POI list gives an empty item
		// list.
		for (PoiUi poi : pois) {
			items.add(new PoiListItem(poi, appSession.session.getUserName()));
		}
		return items;
	}

	@Override
	public final MultiChoiceBaseAdapter createAdapter() {
		return new PoiListAdapter(null, buildPoiItems(), appSession, appSession.messagingService,
				this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adapter_list);
	}

	@Override
	public final void initContent() {
	}

	public void onEvent(Event.DeletingPoi event) {
		// Paired with the hideLoading call when Event.PoiDeleted arrives.
		showLoading(R.string.deleting, R.string.please_wait);
	}

	public void onEvent(Event.PoiDeleted event) {
		hideLoading();
	}

}
