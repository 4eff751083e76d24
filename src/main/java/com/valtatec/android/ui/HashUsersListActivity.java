package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.BlockedTrackeeListAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * Lists appSession.searchResults. Tapping a user loads it in the background and then opens
 * ListBeanActivity_.
 */
@EActivity
public class HashUsersListActivity extends AbstractListAdapterActivity {

    /**
     * Returning false lets normal menu handling go on for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /* nothing here */
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.users);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View v,
                            final int pos, long id) {
        // createAdapter builds a new adapter over appSession.searchResults on each call. pos therefore
        // indexes that list as it is now, which matches the screen only while the list is
        // unchanged.
        final UserUi hashTag = (UserUi)
                ((ListAdapterBean) createAdapter().getItem(pos));
        // The matching hideLoading is in refreshList, after the lookup finishes.
        showLoading(R.string.please_wait, R.string.loading);
        loadUsers(hashTag.id);
    }

    @Background
    public void loadUsers(Long id) {
        // Runs off the main thread. The result goes into the shared appSession.selectedUser, where
        // the next screen can pick it up.
        appSession.selectedBean = appSession.openService.getUser(id);
        refreshList();
    }

    @UiThread
    public void refreshList() {
        // Hides the progress indicator before leaving, so it is not left showing over this screen.
        hideLoading();
        onListItemSelected();
    }

    @Override
    public void initContent() {
        /* nothing here */
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adapter_list);
    }

    @Override
    public int getMenuResId() {
        return -1;
    }

    @Override
    public void onListItemSelected() {
        // Written to the shared RequestParams before the activity is started, so the values
        // are already set when it is created.
        RequestParams.defaultEnabled = false;
        RequestParams.thirdIndex = R.string.back;
        RequestParams.firstIndex = R.string.user;
        RequestParams.forceFlag = true;
        ListBeanActivity_.intent(this).start();
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.empty_tag_list;
    }

    @Override
    public MultiChoiceBaseAdapter createAdapter() {
        return new BlockedTrackeeListAdapter(null, appSession.searchResults, appSession,
                appSession.messagingService, this);
    }
}
