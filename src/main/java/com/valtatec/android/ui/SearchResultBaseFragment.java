/*
 * Searches for a trackee by id or for tags by keywords, chosen by the checked radio button, and
 * shows the hits in resultList. The hits live in the shared sessionDao.searchResults list, which
 * the lazily built SearchResultAdapter reads, so each change is followed by notifyDataSetChanged.
 * The fragment is subscribed to EventBus from onCreate to onDestroy. A FilterSearchResult event
 * starts a search. Tag-channel keywords go through fetchTag in the background and then
 * showTagResult on the UI thread. Other keywords clear the list, show progress and run
 * processSearch in the background, which ends in onSearchFinished and then persistKeywords.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.adapter.SearchResultAdapter;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Searches trackees by id or tags by keywords and shows the results.
 */

@EFragment(R.layout.fragment_search_result)
public class SearchResultBaseFragment extends ChatFragment implements View.OnClickListener {

    private static String TAG = "SearchResultFragment";
    @ViewById
    RadioGroup radioGroup;

    @ViewById
    RadioButton rbAnyKeywordsButton;
    @ViewById
    RadioButton rbAllKeywordsButton;
    @ViewById
    RadioButton rbByIdButton;
    @ViewById
            RecyclerView resultList;
    /**
     * The last normalized query, kept across saved state; showTagResult and persistKeywords both
     * read it after the search returns.
     */
    @InstanceState
    String keywords;
    /**
     * Set only in onCreateView; setUserVisibleHint treats non-null as proof that a view exists to
     * refresh.
     */
    View fragmentView;
    /**
     * Captured in fetchTag so that showTagResult and the confirm callback have an activity for the
     * tag item and the toast.
     */
    Activity hostActivity;
    SearchResultAdapter adapter;
    private String param1;
    private String param2;

    /**
     * Built on first use over sessionDao's shared result list, so sessionDao must already be set;
     * later calls reuse the same adapter.
     */
    public final SearchResultAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new SearchResultAdapter(sessionDao.searchResults, sessionDao, sessionDao.messagingService, getContext(), this);
        }
        return this.adapter;
    }

    public void onEvent(Event.FilterSearchResult f) {
        // Normalizes the query, for example "  Foo " becomes "foo"; acKeywords must not be null.
        keywords = f.acKeywords.trim().toLowerCase();
        // The adapter receives the query in both branches below.
        getAdapter().query = keywords;
        // This branch shows no progress dialog of its own, although showTagResult still calls
        // hideProgressDialog.
        if (MessagingHelper.isTagChannel(keywords)) {
            // show confirm dialog for adding new tag
            fetchTag(keywords);
        } else {
            this.sessionDao.searchResults.clear();
            this.getAdapter().notifyDataSetChanged();
            // Shown before the background search starts and hidden again in onSearchFinished,
            // which runs at the end of every processSearch branch.
            showProgressDialog(R.string.searching, R.string.please_wait);
            processSearch(keywords);
        }
    }

    @Background
    public void fetchTag(String q) {
        hostActivity = getActivity();
        // Runs in the background; a null result is treated as a failure by showTagResult.
        Long total = sessionDao.openService.countHashTagUsers(q);
        showTagResult(total);
    }

    @UiThread
    public void showTagResult(final Long total) {
        hideProgressDialog();
        // Zero counts as success, so a tag nobody uses still opens the confirm dialog with "0" as
        // its title; null or negative shows the error instead.
        if (total != null && total >= 0) {
            sessionDao.searchResults.clear();
            this.getAdapter().notifyDataSetChanged();
            // The list is replaced by the single tag item, which is recorded as searched before
            // the user confirms; confirming only stores and subscribes.
            final TagUi hasTag = TagUi.getHasTag(hostActivity, keywords);
            sessionDao.searchResults.add(hasTag);
            sessionDao.addSearchedTrackee(hasTag.getUniqueName());
            this.getAdapter().notifyDataSetChanged();
            DialogHelper.showConfirmWithCallback(getContext(), total.toString(),
                    ResourceUtil.getString(this, R.string.total_user_using_hastag) + ". " +
                    ResourceUtil.getString(this, R.string.you_want_to_use_hastag), false, new DialogClickListener() {
                        @Override
                        public void onButtonClick(SweetAlertDialog2 dialog, View view) {
                            dialog.dismiss();
                            // On confirm the tag is stored as a trackee bean, subscribed by its
                            // unique name and shown, followed by a toast.
                            sessionDao.storeTrackeeBean(hasTag);
                            sessionDao.messagingService.subscribeTrackee(hasTag.getUniqueName());
                            SearchResultBaseFragment.this.getAdapter().notifyDataSetChanged();
                            ToastLogUtil.showToastRes(hostActivity, R.string.adding_hash_tag_id);
                        }
                    }, false);
        } else {
            showErrorDialog(R.string.noone_using_hastag);
        }
    }

    @Background
    public void processSearch(String q) {
        BaseUi trackee = null;
        // The checked button picks the mode; if no id matches any branch, nothing is searched, but
        // onSearchFinished still hides the progress dialog.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rbById) {
            // A trackee already held only shows a toast, so the list stays empty and
            // persistKeywords will not record the query.
            if (sessionDao.hasTrackee(q)) {
                showToast(R.string.trackee_already_added);
            } else {
                trackee = sessionDao.openService.findTrackee(q);
                if (trackee == null) {
                    showNoMatch();
                } else {
                    // User hits take the id that was searched; q was already trimmed in onEvent,
                    // so trim changes nothing on that path.
                    if (trackee instanceof UserUi) {
                        ((UserUi) trackee).trackeeId = q.trim();
                    }
                    this.sessionDao.addSearchResults(Collections.singletonList(trackee));
                }
            }
        } else if (selectedId == R.id.rbAnyKeywords || selectedId == R.id.rbAllKeywords) {
            List<TagUi> list = null;
            if (selectedId == R.id.rbAnyKeywords) {
                // The boolean is false for the any-keywords mode and true for the all-keywords
                // mode.
                list = this.sessionDao.openService.searchTags(q, false);
            } else {
                list = this.sessionDao.openService.searchTags(q, true);
            }
            // A null or empty list gives the no-match toast and adds nothing.
            if (list == null || list.size() == 0) {
                showNoMatch();
            } else {
                this.sessionDao.addSearchResults(list);
            }
        }
        // Reached in every branch, so the progress dialog shown in onEvent is always hidden.
        onSearchFinished();
    }

    @UiThread
    public void onSearchFinished() {
        hideProgressDialog();
        getAdapter().notifyDataSetChanged();
        persistKeywords();
    }

    @Background
    public void persistKeywords() {
        // The query is recorded only when the search left at least one result.
        if (this.sessionDao.searchResults.size() > 0) {
            this.sessionDao.addSearchedTrackee(keywords);
        }
    }

    @UiThread
    public void showToast(int strId) {
        ToastLogUtil.showToast(getContext(), strId, Toast.LENGTH_SHORT);
    }

    @UiThread
    public void showNoMatch() {
        ToastLogUtil.showActivityToast(getActivity(), null, R.string.no_match_found_try_other);
    }

    @UiThread
    public void notifyAdapterChanged() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; the fragmentView check skips the refresh until
        // a view exists.
        if (isVisibleToUser && null != fragmentView) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void onEvent(Event.RefreshSearchTabs tabs) {
        notifyAdapterChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // The check keeps a repeated onCreate from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view is ignored, and fragment_search_result is always inflated in its place.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_search_result, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Paired with the registration in onCreate, so events still arrive between onDestroyView
        // and onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onEvent(Event.RefreshTrackeeRoutes trackeeRoutes) {
        // With a route id, the item's routed flag follows whether sessionDao.routesById holds that id.
        // Without one, the toast shows only for a known trackee.
        if (trackeeRoutes.id != null) {
            ListAdapterBean trackeeInList = sessionDao.findBean(trackeeRoutes.trackeeId);
            if (sessionDao.routesById.get(trackeeRoutes.id) != null) {
                SearchResultAdapter.setRouted(trackeeInList, true);
            } else {
                SearchResultAdapter.setRouted(trackeeInList, false);
            }
            // Runs only on the route-id path; notifyAdapterChanged carries the refresh to the UI
            // thread.
            notifyAdapterChanged();
        } else if (sessionDao.findTrackee(trackeeRoutes.trackeeId) != null) {
            showToast(R.string.no_route_found);
        }
    }
}
