/*
 * Lists the trackee and private entries held by sessionDao in a RecyclerView, showing a blank view
 * when there are none and a count line otherwise. The fragment registers itself on the default
 * EventBus in onCreate and unregisters in onDestroy; refresh events and becoming visible reload or
 * redisplay the shared items list. The stop-all button removes every listed entry through
 * sessionDao and empties the view. Views, items and the adapter are wired up by
 * SearchCurrentFragmentImpl, which runs updateAdapter and updateEmptyState on the UI thread.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.SearchResultAdapter;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_current)
public class SearchCurrentFragment extends ChatFragment implements View.OnClickListener {

    private static String TAG = "SearchCurrentFragment";
    @ViewById
    RecyclerView trackeeList;
    @ViewById
    TextView blankView;
    @ViewById
    LinearLayout itemsLayout;
    @ViewById
    TextView itemsCountView;
    @ViewById
    TextView stopAllButton;

    /**
     * Backing list shared by reference with the adapter; it stays null until
     * SearchCurrentFragmentImpl.onViewChanged creates it, and it is always refilled in place so
     * the adapter keeps seeing the same list.
     */
    List<ListAdapterBean> items;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    /**
     * Built lazily by getAdapter and then reused.
     */
    SearchResultAdapter adapter;

    /**
     * Saved and restored under the key searchedText by SearchCurrentFragmentImpl.
     */
    @InstanceState
    String searchedText;

    /**
     * Non-null once onCreateView has run; setUserVisibleHint uses it to tell whether the view
     * exists yet.
     */
    View rootView;

    public SearchCurrentFragment() {
        // Required empty public constructor
    }

    /**
     * The adapter is built once, capturing the items reference current at that moment, so items
     * must already be assigned on the first call.
     */
    public SearchResultAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SearchResultAdapter(items, sessionDao,
                    sessionDao.messagingService, this.getContext(), this);
        }
        return adapter;
    }

    /**
     * Trackees are added before private entries and nothing is deduplicated: 2 trackees and 1
     * private entry give 3 items in that order. The same list instance is returned.
     */
    public List loadItems() {
        items.clear();
        items.addAll(sessionDao.getTrackeeBeanList());
        items.addAll(sessionDao.getPrivateBeanList());
        updateEmptyState();
        updateAdapter();
        return items;
    }

    @UiThread
    public void updateAdapter() {
        getAdapter().notifyDataSetChanged();
    }

    @UiThread
    public void updateEmptyState() {
        try {
            // An empty list shows only the blank view. A size of 1 uses the singular string and
            // any larger size the plural one, each formatted with the size.
            if (items.size() == 0) {
                blankView.setVisibility(View.VISIBLE);
                itemsLayout.setVisibility(View.GONE);
            } else {
                blankView.setVisibility(View.GONE);
                itemsLayout.setVisibility(View.VISIBLE);
                if (items.size() == 1) {
                    itemsCountView.setText(String.format(ResourceUtil.getString(getContext(), R.string.search_current_item), items.size()));
                } else {
                    itemsCountView.setText(String.format(ResourceUtil.getString(getContext(), R.string.search_current_items), items.size()));
                }
            }
        } catch (Exception e) {
            // Any failure, such as views already released by onDestroyView, is logged and
            // swallowed rather than propagated.
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: Current");
        // The visibility hint can arrive before the view is created, so items are reloaded only
        // when the fragment is visible and rootView exists.
        if (isVisibleToUser && rootView != null) {
            loadItems();
        }
    }

    /**
     * Redisplays the current list without reloading it from sessionDao.
     */
    public void onEvent(final Event.RefreshSearchTabs refreshSearchTabs) {
        updateEmptyState();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
        // Guarded because registering the same subscriber twice is rejected by EventBus.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_search_current, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a fragment being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onEvent(final Event.RefreshMap refreshMap) {
        // A map refresh causes a full reload from sessionDao.
        loadItems();
    }

    public void onEvent(final Event.RefreshTrackeeRoutes refreshTrackeeRoutes) {
        // Events without an id are ignored; otherwise only the adapter is notified and the list is
        // not reloaded.
        if (refreshTrackeeRoutes.id != null) {
            updateAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the stop-all button is handled; clicks on other views do nothing.
        switch (view.getId()) {
            case R.id.stopAllCurrent:
                // A copy is passed so removeTrackees gets a list that is unaffected when items is
                // cleared right after.
                List<ListAdapterBean> tempList = new ArrayList<>();
                tempList.addAll(items);
                sessionDao.removeTrackees(tempList);
                // Clearing, then notifying the adapter and updating the empty state, leaves the
                // blank view showing.
                items.clear();
                updateAdapter();
                updateEmptyState();
                break;
        }
    }
}
