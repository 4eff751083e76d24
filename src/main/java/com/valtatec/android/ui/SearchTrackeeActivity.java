/*
 * Searches for trackees by user id or hashtag and adds a chosen result to the session.
 * buttonSearchClick checks and lowercases the input: a hashtag goes to lookupTrackee, which counts
 * users and asks for confirmation, and any other query goes to searchByType on a background
 * thread, which fills appSession.searchResults based on the spinner position. refreshList then
 * updates the list and the Add button. A row click checks one radio button and stores
 * selectedPosition in the TrackeeSearchAdapter; buttonAddClick reads it to add the trackee, record
 * the search and close with result 1.
 */
package com.valtatec.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.MultiChoiceListAdapter;
import com.valtatec.android.adapter.TrackeeSearchAdapter;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.SearchUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.search_trackee)
public class SearchTrackeeActivity extends AbstractListAdapterActivity implements AdapterView.OnItemSelectedListener {
    Activity activity;
    @ViewById
    AutoCompleteTextView searchInput;
    @ViewById
    Spinner filterSpinner;
    @ViewById
    ListView resultsList;
    @ViewById
    Button addButton, searchButton;
    /**
     * Created on the first initContent call from appSession.searchCache items and reused
     * afterwards.
     */
    ArrayAdapter<String> suggestionAdapter = null;
    /**
     * Kept across recreation and set from the spinner position; 2 runs a single-trackee lookup in
     * searchByType, 1 and 0 run a tag search with the flag true or false.
     */
    @InstanceState
    int searchType = 2;
    /**
     * Trimmed, lowercased query from the last valid search, kept across recreation for
     * buttonAddClick and saveResults.
     */
    @InstanceState
    String searchQuery;
    MultiChoiceListAdapter listAdapter = null;


    @Override
    public MultiChoiceBaseAdapter createAdapter() {
        // Hands the base class the same adapter instance that this class reads selectedPosition
        // from.
        return getSearchAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view,
                            int pos, long arg3) {
        TrackeeSearchAdapter adapter = getSearchAdapter();

        // A negative position or a null view skips the radio update, but super.onItemClick still
        // runs below.
        if (pos >= 0 && null != view) {
            ViewGroup parent = (ViewGroup) view.getParent();

            if (null != parent && parent.getChildCount() > 0) {
                adapter.selectedPosition = pos;

                // Check only the radio button of the clicked row
                for (int index = 0; index < parent.getChildCount(); index++) {
                    // Each child is cast to a ViewGroup whose second child is a RadioButton, and
                    // the child index is compared with pos; e.g. with children 0, 1, 2 and pos 1,
                    // child 1 is checked and tagged true, and children 0 and 2 are unchecked and
                    // tagged false.
                    ViewGroup child = (ViewGroup) parent.getChildAt(index);
                    RadioButton radio = (RadioButton) child.getChildAt(1);

                    if (index == pos) {
                        radio.setChecked(true);
                        radio.setTag(Boolean.valueOf(true));
                    } else {
                        radio.setChecked(false);
                        radio.setTag(Boolean.valueOf(false));
                    }
                }
            }
        }

        super.onItemClick(arg0, view, pos, arg3);
    }

    @Click(R.id.btnAdd)
    public void buttonAddClick(View view) {
        // -1 is the value for no selection, so Add does nothing until a row is clicked.
        int index = getSearchAdapter().selectedPosition;

        if (-1 == index) {
            return; // Nothing added
        }

        // An index at or past the end of the results adds nothing and leaves the screen open.
        if (index < appSession.searchResults.size()) {
            ListAdapterBean bean = appSession.searchResults.get(index);

            if (null != bean) {
                // A duplicate only shows a toast and keeps the screen open.
                if (appSession.hasTrackee(bean.getTrackeeId())) {
                    showAlreadyAdded();
                    return;
                } else {
                    appSession.addTrackee(bean);

                    // Tags are recorded by trackee id; for users the typed query is kept when it
                    // differs, e.g. query "bob" against unique name "Bob" records "bob", since the
                    // query was lowercased.
                    if (bean instanceof TagUi) {
                        appSession.addSearchedTrackee(bean.getTrackeeId());
                    } else {
                        // Save the typed query if it differs from the displayed name
                        if (null != searchQuery && !searchQuery.trim().equals(bean.getUniqueName())) {
                            appSession.addSearchedTrackee(searchQuery.trim());
                        } else {
                            appSession.addSearchedTrackee(bean.getUniqueName());
                        }
                    }

                    // Trackee data is loaded only for names that are not tag channels.
                    if (!MessagingHelper.isTagChannel(bean.getUniqueName())) {
                        appSession.loadTrackeeData(bean);
                    }
                }
            }

            // Reached with a valid index even when the bean is null; the caller gets result code 1
            // and an empty Intent.
            this.setResult(1, new Intent());
            super.onBackPressed();
        }
    }

    @SuppressLint("DefaultLocale")
    @Click(R.id.btnSearch)
    public void buttonSearchClick(View view) {
        boolean isSearchValid = true;
        String searchInputText = searchInput.getText().toString();

        if (ValidationUtil.isEmpty(searchInputText)) { // Validate search input
            searchInput.setError("Invalid input");
            isSearchValid = false;
        }

        if (isSearchValid) {
            // The saved query is trimmed and lowercased with the default locale, which the
            // SuppressLint on this method covers.
            searchQuery = searchInput.getText().toString().trim().toLowerCase();

            // The hashtag path neither clears the old results nor shows the loading dialog.
            if (MessagingHelper.isTagChannel(searchQuery)) { // Hashtag
                lookupTrackee(searchQuery);
            } else { // User
                // Results are cleared and the adapter told first, so the old rows vanish while the
                // background search runs.
                appSession.searchResults.clear();
                getSearchAdapter().notifyDataSetChanged();
                showLoading(R.string.searching, R.string.please_wait);
                searchByType(searchQuery);
            }
        }
    }

    @Background
    public void lookupTrackee(String searchTrackee) {
        activity = this;
        // The count is fetched off the main thread and passed to onLookupResult, which runs on the
        // main thread.
        onLookupResult(appSession.openService.countHashTagUsers(searchTrackee));
    }

    @UiThread
    public void onLookupResult(Long result) {
        hideLoading();

        // Null or negative counts show an error; zero or more open a confirmation that carries the
        // count and two joined strings, which TagConfirmListener handles.
        if (null != result && result >= 0) {
            DialogHelper.showConfirmWithCallback(this, result.toString(),
                    ResourceUtil.getString(this, R.string.total_user_using_hastag) + ". " +
                            ResourceUtil.getString(this, R.string.you_want_to_use_hastag), false, new TagConfirmListener(this), false);
        } else {
            showError(R.string.noone_using_hastag);
        }
    }

    @Override
    public void onListItemSelected() {
        // Tag-channel names trigger a background user search; any other name opens
        // ListBeanActivity.
        if (MessagingHelper.isTagChannel(appSession.selectedBean.getUniqueName())) {
            showLoading(R.string.searching, R.string.please_wait);
            searchTrackee(appSession.selectedBean.getUniqueName());
        } else {
            // Set params
            RequestParams.defaultEnabled = true;
            RequestParams.secondIndex = R.string.show_more_info;
            RequestParams.forceFlag = false;
            RequestParams.firstIndex = R.string.user;

            ListBeanActivity_.intent(this).start();
        }
    }

    @Background
    public void searchTrackee(String trackee) {
        long cmd = appSession.searchTrackees(trackee, new SearchUi());
        hideLoading();

        // A positive return value opens HashUsersListActivity with request code 3; zero or
        // negative shows a not-found toast.
        if (cmd > 0) {
            HashUsersListActivity_.intent(this).startForResult(3);
        } else {
            ToastLogUtil.showActivityToast(this, null, R.string.tracker_not_found);
        }
    }

    @Background
    public void searchByType(String searchTrackee) {

        if (searchType == 2) {
            // An already tracked id shows a toast without any service call, yet refreshList below
            // still runs.
            if (appSession.hasTrackee(searchTrackee)) {
                showAlreadyAdded();
            } else {
                BaseUi result = appSession.openService.findTrackee(searchTrackee);

                if (null != result) {
                    if (result instanceof UserUi) {
                        ((UserUi) result).trackeeId = searchTrackee.trim();
                    }

                    appSession.addSearchResults(Collections.singletonList(result));
                } else {
                    showNoMatch();
                }
            }
        } else if (searchType <= 1) {
            List<TagUi> results;

            if (searchType == 1) {
                results = appSession.openService.searchTags(searchTrackee, true);
            } else {
                results = appSession.openService.searchTags(searchTrackee, false);
            }

            // A null or empty tag list is treated as no match.
            if (null != results && results.size() != 0) {
                appSession.addSearchResults(results);
            } else {
                showNoMatch();
            }
        }

        // Every branch ends here, so the loading dialog is hidden and the list refreshed on the
        // main thread even when nothing was found.
        refreshList();
    }

    @Override
    public void initContent() {
        super.initContent();

        // Search
        searchInput.setAdapter(
                null == suggestionAdapter ? suggestionAdapter
                        = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1,
                        appSession.searchCache.getItems())
                        : suggestionAdapter
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.search);
        // Runs on each resume so Add visibility and focus match whatever results are already in
        // the adapter.
        updateButtons();
    }

    private void updateButtons() {
        // Add is visible only while the adapter has rows; focus moves to the list, or back to the
        // input when it is empty.
        if (getSearchAdapter().getItems().size() > 0) {
            addButton.setVisibility(View.VISIBLE);
            resultsList.requestFocus();
        } else {
            addButton.setVisibility(View.GONE);
            searchInput.requestFocus();
        }
    }

    @UiThread
    public void refreshList() {
        hideLoading();
        getSearchAdapter().notifyDataSetChanged();
        updateButtons();
        // Called after the list refresh; saveResults records the query on a background thread only
        // when results exist.
        saveResults();
    }

    @Background
    public void saveResults() {
        if (appSession.searchResults.size() > 0) {
            appSession.addSearchedTrackee(searchQuery);
        }
    }

    @UiThread
    public void showAlreadyAdded() {
        ToastLogUtil.showToast(this, R.string.trackee_already_added, Toast.LENGTH_SHORT);
    }

    @UiThread
    public void showNoMatch() {
        ToastLogUtil.showActivityToast(this, null, R.string.no_match_found_try_other);
    }

    @Override
    public ListView getListView() {
        ListView listView = resultsList;
        // Single-choice mode is set again on each call before the list is returned.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.add_public_trackees;
    }

    private TrackeeSearchAdapter getSearchAdapter() {
        // Built once on first use, backed by appSession.searchResults, so changes to that list
        // show after notifyDataSetChanged.
        if (listAdapter == null) {
            listAdapter = new TrackeeSearchAdapter(null, appSession.searchResults,
                    appSession, appSession.messagingService, this);
        }

        return (TrackeeSearchAdapter) listAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The spinner position is used as searchType directly, so the entry order must match the
        // 0, 1, 2 cases in searchByType.
        searchType = pos;
        getSearchAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }

}
