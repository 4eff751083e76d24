/*
 * Blocked-users list built on AbstractListAdapterActivity. It supplies the menu, the empty-list
 * text and the adapter, and handles the select-all and home menu items.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.BlockedTrackeeAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

@EActivity
public class BlockedTrackeeListActivity extends AbstractListAdapterActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adapter_list);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume because BaseActivity's setTitle needs the title view that is
		// inflated in onCreate.
		setTitle(R.string.blocked_users);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
			case R.id.menu_blocked_trackee_select_all:
				checkAll();
				break;
			case android.R.id.home:
				// Same home handling as BaseActivity; it is repeated because this override
				// replaces that one.
				getSupportFragmentManager().popBackStackImmediate();
				this.finish();
				break;
			default:
				result = false;
		}

		return result;
	}

	@Override
	public final int getMenuResId() {
		return R.menu.blocked_trackee_list_menu;
	}

	@Override
	public final int getEmptyTextResId() {
		return R.string.blocked_private_trackees;
	}

	@Override
	public final MultiChoiceBaseAdapter createAdapter() {
		// Copies the session map's values into a new list, so later changes to the map do not
		// alter this list.
		ArrayList list = new ArrayList<>(appSession.session.getPublicBeans().values());
		return new BlockedTrackeeAdapter(null, list, appSession,
				appSession.messagingService, this);
	}
}
