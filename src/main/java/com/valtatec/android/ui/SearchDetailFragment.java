/*
 * Shows the detail page for whatever item is in sessionDao.selectedBean. The item's type (user,
 * POI or tag) picks a child fragment, which is swapped into child_fragment_container under the tag
 * "User", "Poi" or "Tag". The visibility hint drives the rest: becoming visible logs analytics,
 * blanks the title and shows the detail; becoming hidden removes the matching child and clears the
 * selection. The toolbar's back button and the EventBus events RefreshSearchDetailFragment and
 * UpdateSearchDetailTitle reach the page from outside, and they act only after onCreateView has
 * set rootView.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_detail)
public class SearchDetailFragment extends ChatFragment {

    private static String TAG = "SearchDetailFragment";

    @ViewById
    Toolbar toolbar;

    @ViewById
    FrameLayout childFragmentContainer;

    View rootView;

    /**
     * Runs once the toolbar is bound. The back click only posts an event, so the swap back to
     * search is left to the event's subscriber. It then shows the detail for any item already
     * selected.
     */
    @AfterViews
    final void setupViews() {
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.vector_back_white);
        toolbar.setNavigationOnClickListener(new SearchDetailClickListener(this));

        showDetailFragment();
    }

    /**
     * Title order: the item's extra text if it is not blank, otherwise a label for its type. The
     * type labels are only reached when the item is also a BaseUi. Any other item, or a BaseUi of
     * another type with a blank extra, leaves the title unchanged.
     */
    @UiThread
    public void updateTitle() {
        if (sessionDao.selectedBean instanceof BaseUi) {
            if (ValidationUtil.isNotBlank(((BaseUi) sessionDao.selectedBean).getExtra())) {
                toolbar.setTitle(((BaseUi) sessionDao.selectedBean).getExtra());
            } else if (sessionDao.selectedBean instanceof UserUi) {
                toolbar.setTitle(getResources().getString(R.string.user));
            } else if (sessionDao.selectedBean instanceof TagUi) {
                toolbar.setTitle(getResources().getString(R.string.tag));
            } else if (sessionDao.selectedBean instanceof PoiUi) {
                toolbar.setTitle(getResources().getString(R.string.poi));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The rootView check makes hints that arrive before onCreateView do nothing. The toolbar
        // check skips showing once onDestroyView has nulled the views. The title is blanked here
        // and only set again by updateTitle.
        if (isVisibleToUser && rootView != null && toolbar != null) {
            AnalyticsService.logShowDetail();
            toolbar.setTitle("");
            showDetailFragment();
        } else if (!isVisibleToUser && rootView != null) {
            if (sessionDao.selectedBean instanceof UserUi) {
                removeChildFragment("User");
            } else if (sessionDao.selectedBean instanceof PoiUi) {
                removeChildFragment("Poi");
            } else if (sessionDao.selectedBean instanceof TagUi) {
                removeChildFragment("Tag");
            }

            // The selection is cleared only after removal, because the branch above picks the tag
            // from its type. Clearing it first would remove nothing.
            sessionDao.selectedBean = null;
        }
    }

    /**
     * A null item or one of another type leaves the container as it is. The tags used here must
     * match the ones passed to removeChildFragment.
     */
    private void showDetailFragment() {
        if (sessionDao.selectedBean instanceof UserUi) {
            replaceChildFragment(UserUiDetailViewsFragment
                    .builder()
                    .setActionButtonsVisibility(true)
                    .setBusinessUser(false)
                    .setAddTrackerButton(false)
                    .createFragment(), "User");
        } else if (sessionDao.selectedBean instanceof PoiUi) {
            replaceChildFragment(new PoiUiDetailFragment2(), "Poi");
        } else if (sessionDao.selectedBean instanceof TagUi) {
            replaceChildFragment(new TagDetailFragmentImpl(), "Tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The kept view is what lets setUserVisibleHint act.
        rootView = inflater.inflate(R.layout.fragment_search_detail, container, false);
        return rootView;
    }

    /**
     * This uses the activity's fragment manager, so tags are looked up across the whole activity.
     * commitAllowingStateLoss lets the swap run after state is saved, but the change is not
     * restored.
     */
    private void replaceChildFragment(Fragment pChildFragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.child_fragment_container, pChildFragment, tag);
        transaction.commitAllowingStateLoss();
    }

    private void removeChildFragment(String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment pChildFragment = fm.findFragmentByTag(tag);
        if (pChildFragment != null) {
            transaction.remove(pChildFragment);
        }
        // The commit happens even when no fragment was found, and the transaction is then empty.
        transaction.commit();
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
        super.onDestroy();
    }

    public void onEvent(Event.RefreshSearchDetailFragment event) {
        // A business-user refresh always shows the user view, with its action buttons hidden,
        // whatever the selected item's type is. Otherwise the usual choice by type is repeated.
        if (event.buisnessUser) {
            replaceChildFragment(UserUiDetailViewsFragment
                    .builder()
                    .setActionButtonsVisibility(false)
                    .setBusinessUser(true)
                    .setAddTrackerButton(false)
                    .createFragment(), "User");
        } else {
            showDetailFragment();
        }
    }

    public void onEvent(Event.UpdateSearchDetailTitle event) {
        // updateTitle is marked to run on the UI thread, so this event may arrive on any posting
        // thread.
        updateTitle();
    }
}
