/*
 * Shows the session's private and trackee beans in a multi-choice list and handles the menu
 * actions on it. The adapter is built lazily from collectItems and then reused, and each return
 * from a child screen refreshes or trims it in the handlers keyed by request codes 1, 2 and 3.
 * Selecting a channel tag starts a background search whose hits open a result list. Any other
 * selection opens a bean list, with RequestParams set beforehand.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.TrackeeSelectActionMode;
import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.TagUi;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;

@EActivity
public class TrackeeListActivity extends AbstractListAdapterActivity{

    /**
     * Created by getAdapter on first use; onListResult reads this field directly rather than
     * through getAdapter.
     */
    public TrackeeSelectActionMode adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adapter_list);
    }

    @Override
    public final MultiChoiceBaseAdapter createAdapter() {
        return getAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.trackee);
    }

	@Override
	public final int getEmptyTextResId() {
		return R.string.add_public_trackees;
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.trackee_list_menu;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Pops the top back-stack entry at once, before finishing, so the pop completes while
			// the activity is still running.
			FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.popBackStackImmediate();
			finish();
			res = true;
			break;
		case R.id.menu_select_public_trackee_add:
            SearchTrackeeActivity_.intent(this).startForResult(1);
			res = true;
			break;
		case R.id.menu_select_public_trackee_all:
			checkAll();
			res = true;
			break;
		}
		return res;
	}
	
	@Override
	public final void onListItemSelected() {
		// Only a TagUi whose unique name MessagingHelper reports as a tag channel is searched, and
		// the previous search results are cleared first.
		if(appSession.selectedBean instanceof TagUi && MessagingHelper.isTagChannel(appSession.selectedBean.getUniqueName())) {
			showLoading(R.string.searching, R.string.please_wait);
			appSession.searchResults.clear();
			searchTrackee(appSession.selectedBean.getUniqueName());
		} else {
			// These static fields are set before ListBeanActivity_ starts under request code 3,
			// whose result onListResult handles.
			RequestParams.defaultEnabled = true;
			RequestParams.secondIndex = R.string.show_more_info;
			RequestParams.forceFlag = false;
			RequestParams.firstIndex = R.string.user;
			ListBeanActivity_.intent(this).startForResult(3);
		}
	}

    @Background
    public void searchTrackee(String searchString) {
        long hits = 0;
        SearchUi param = new SearchUi();
        // A hit count of 0 or less shows a not-found toast. Any positive count opens the results
        // under request code 1, so returning from them reloads the list and goes back just as an
        // add does.
        hits = appSession.searchTrackees(searchString, param);
        hideLoading();
        if (hits > 0) {
            HashUsersListActivity_.intent(this).startForResult(1);
        } else {
            ToastLogUtil.showActivityToast(this, null, R.string.tracker_not_found);
        }
    }
	
    public void onEvent(Event.NoTrackeeCloseTrackeeListActivity event) {
		goBack();
    }

	@OnActivityResult(1)
    final void onAddResult() {
		getAdapter().replaceItems(collectItems());
		goBack();
    }
	@OnActivityResult(2)
    final void onTrackeeResult() {
		getAdapter().replaceItems(collectItems());
    }
	@OnActivityResult(3)
    final void onListResult() {
		if(appSession.selectedBean != null) {
            adapter.removeItem(appSession.selectedBean);
		}
    }
	
	private List collectItems() {
		final List res = new ArrayList();
        // Private beans come first, then trackee beans; the lists are joined as they are, so a
        // bean held in both appears twice.
        res.addAll(appSession.getPrivateBeanList());
        res.addAll(appSession.getTrackeeBeanList());
        return res;
	}
	
	private TrackeeSelectActionMode getAdapter() {
		if(adapter == null) {
            adapter = new TrackeeSelectActionMode(null, collectItems(), appSession, appSession.messagingService, this);
		}
		return adapter;
	}
	
}
