/*
 * Lists saved search records from sessionDao.records in a RecyclerView through a RouteAdapter, and
 * opens a detail screen for a chosen record. refreshView switches between emptyView and
 * resultsLayout and shows the record count. It runs when the tab becomes visible, on a
 * RefreshSavedTabs event, and after the remove-all button clears and saves the records.
 * onSearchRequested shows a progress dialog, and prepareSelection builds sessionDao.selectedBean
 * on a background thread according to the record's count. openDetail then hides the dialog and
 * posts an EventBus event on the main thread to switch fragments.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.RouteAdapter;
import com.valtatec.android.event.Event;
import com.valtatec.android.data.Record;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_saved)
public class SearchSavedFragment extends ChatFragment implements View.OnClickListener {
    @InstanceState
    String searchedText;
    @ViewById
    LinearLayout resultsLayout;
    @ViewById
    TextView emptyView;
    @ViewById
    TextView titleView;
    @ViewById
    TextView countView;
    @ViewById
    RecyclerView recyclerView;
    View rootView;
    RouteAdapter adapter;

    /**
     * Built once, on first use, from sessionDao's records and messaging service, so sessionDao
     * must be set before the first call.
     */
    public RouteAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RouteAdapter(this, sessionDao.records, sessionDao, sessionDao.messagingService, getContext());
        }
        return adapter;
    }

    public void refreshView() {
        // With 0 records only emptyView shows; with 1 the count uses the search_saved_item string,
        // with 3 it uses search_saved_items, each formatted with the size.
        if (sessionDao.records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            resultsLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultsLayout.setVisibility(View.VISIBLE);
            if (sessionDao.records.size() == 1) {
                countView.setText(String.format(ResourceUtil.getString(getContext(), R.string.search_saved_item), sessionDao.records.size()));
            } else {
                countView.setText(String.format(ResourceUtil.getString(getContext(), R.string.search_saved_items), sessionDao.records.size()));
            }
        }
    }

    private static String TAG = "SearchSavedFragment";
    private String firstArg;
    private String secondArg;
    private SearchSavedHost callbacks;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView, so a visibility change before that skips the
        // refresh; the view fields are null again after onDestroyView.
        if (isVisibleToUser && (rootView != null) && (emptyView != null)) {
            getAdapter().notifyDataSetChanged();
            refreshView();
        }
    }

    public void onEvent(Event.RefreshSavedTabs event) {
        refreshView();
    }

    @UiThread
    public void onSearchRequested(Record record) {

        this.showProgressDialog(R.string.please_wait, R.string.loading);
        prepareSelection(record);

    }

    @Background
    public void prepareSelection(Record record) {
        // record.count picks the bean: 0 gives a UserUi whose id is timeMillis and trackee id is
        // label, 1 a TagUi and 4 a PoiUi with that id, 2 a TagUi looked up by label; any other
        // value sets nothing and calls no openDetail.
        if (record.count == 0) {
            UserUi user = new UserUi();
            user.setId(record.timeMillis);
            user.setTrackeeId(record.label);
            sessionDao.selectedBean = user;

            openDetail(false);
        } else if (record.count == 1) {
            TagUi tag = new TagUi();
            tag.setId(record.timeMillis);
            sessionDao.selectedBean = tag;

            openDetail(false);
        } else if (record.count == 4) {
            PoiUi tag = new PoiUi();
            tag.setId(record.timeMillis);
            sessionDao.selectedBean = tag;

            openDetail(false);
        } else if (record.count == 2) {

            // The lookup by label runs on this background thread, and only this branch opens the
            // hash-users screen.
            TagUi tag = TagUi.getHasTag(getContext(), record.label);
            sessionDao.selectedBean = tag;
            openDetail(true);

        }

    }

    @UiThread
    public void openDetail(boolean hasTag) {
        // hasTag true posts ReplaceHashUsersFragment with the selected bean's unique name; false
        // posts ReplaceSearchDetailFragment for whichever subscriber swaps the fragment.
        hideProgressDialog();
        if (hasTag) {
            EventBus.getDefault().post(new Event.ReplaceHashUsersFragment(sessionDao.selectedBean.getUniqueName()));
        } else {
            EventBus.getDefault().post(new Event.ReplaceSearchDetailFragment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; rootView is the fragment_search_saved layout inflated here,
        // and setUserVisibleHint uses it to tell whether a view exists.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_search_saved, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callbacks is set only when the attaching context implements SearchSavedHost, and
        // onDetach clears it.
        if (context instanceof SearchSavedHost) {
            callbacks = (SearchSavedHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.removeAllSaved:
                // Clears the shared list, updates the adapter and views, then persists the
                // now-empty records.
                sessionDao.records.clear();
                getAdapter().notifyDataSetChanged();
                refreshView();
                sessionDao.saveRecords();
                break;
        }
    }
}
