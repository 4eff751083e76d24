/*
 * Searches trackees by the selected item's unique name each time the page becomes visible, showing
 * a progress dialog while the search runs. Results appear through an adapter created lazily over
 * sessionDao.searchResults, and an item click stores the chosen bean as sessionDao.selectedBean
 * and posts ReplaceSearchDetailFragment. searchUser runs off the main thread and hides the dialog
 * itself, while the list refresh is sent back to the UI thread.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.BlockedTrackeeListAdapter;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.SearchUi;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_hash_users)
public class SearchHashUsersFragment extends ChatFragment implements AdapterView.OnItemClickListener {

    private String firstParam;
    private String secondParam;

    private SearchHashUsersListener listener;

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView listView;

    View rootView;

    MultiChoiceBaseAdapter adapter;

    public final MultiChoiceBaseAdapter getAdapter() {
        // The adapter is built once, over the searchResults list held at that moment.
        // notifyAdapterChanged only asks it to redraw and never rebinds it.
        if (adapter == null) {
            adapter = new BlockedTrackeeListAdapter(null, sessionDao.searchResults, sessionDao, sessionDao.messagingService, getContext());
        }
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This only acts once the view exists. With no selected item, the dialog shown just before
        // is hidden again at once.
        if (isVisibleToUser && rootView != null) {
            showProgressDialog(R.string.searching, R.string.please_wait);
            if (sessionDao.selectedBean != null) {
                searchUser(sessionDao.selectedBean.getUniqueName());
            } else {
                hideProgressDialog();
            }
        }
    }

    @Background
    public void searchUser(final String hash) {
        // A result above zero refreshes the list, while zero or a negative result shows a
        // not-found toast. The dialog is hidden before either branch runs.
        long result = sessionDao.searchTrackees(hash, new SearchUi());
        hideProgressDialog();
        if (result > 0) {
            notifyAdapterChanged();
        } else {
            ToastLogUtil.showActivityToast(getActivity(), null, R.string.tracker_not_found);
        }
    }

    @UiThread
    public void notifyAdapterChanged() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_hash_users, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface, and stays null
        // otherwise.
        if (context instanceof SearchHashUsersListener) {
            listener = (SearchHashUsersListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached host from being held.
        listener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int index, long id) {

        // The index is taken as a position in the adapter, and the item is cast to
        // ListAdapterBean.
        ListAdapterBean bean = (ListAdapterBean) getAdapter().getItem(index);

        // The bean is stored before posting, because the detail page reads selectedBean when it
        // shows its child fragment.
        sessionDao.selectedBean = bean;
        EventBus.getDefault().post(new Event.ReplaceSearchDetailFragment());
    }
}
