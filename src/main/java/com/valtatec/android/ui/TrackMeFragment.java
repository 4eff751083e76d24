/*
 * Shows the user's trackers in a list, with a toolbar menu for adding, deleting, messaging and
 * setting status. Selected trackers reach other screens through fields on the shared session DAO
 * rather than through intent extras. A fresh list adapter is built on every onResume, so handlers
 * that use it depend on the fragment having resumed at least once.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.TrackerListAdapter;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.Event;
import com.valtatec.android.ui.toolbar.MenuInflaterUtil;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_trackeme)
public class TrackMeFragment extends ChatFragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
  @ViewById(R.id.tbTrackme)
  Toolbar toolbar;
  @ViewById(R.id.emptyElement)
  TextView emptyView;
  @ViewById(R.id.listviewTrackers)
  ListView trackerListView;
  @ViewById(R.id.tbTrackMe)
  Toolbar menuToolbar;
  @SystemService
  LayoutInflater layoutInflater2;
  TrackerListAdapter trackerAdapter = null;
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The detail screen learns which tracker to show only through sessionDao.selectedBean, so this
    // assignment comes before start().
    sessionDao.selectedBean = trackerAdapter.getBean(position);
    UiDetailActivity_.intent(this).setTitle(R.string.tracker).setAddTrackerBtn(false).setActionButtonsVisibility(false).start();
  }
  
  public void onEventMainThread(Event.SetStatusForTracker event)
  {
    // Status can be set for exactly one tracker; with zero or several checked, any open error
    // dialog is dismissed and a warning asks for a single selection.
    if (trackerAdapter.getCheckedBeans().size() == 1)
    {
      sessionDao.selectedBean = ((ListAdapterBean)trackerAdapter.getCheckedBeans().get(0));
      trackerAdapter.finishActionMode();
      trackerAdapter.notifyDataSetChanged();
      StatusUpdateActivity_.getInstance(this).start();
      return;
    }
    dismissErrorDialog();
    alertDialog = DialogHelper.showResourceDialog(getActivity(), R.string.warning, R.string.select_one);
  }
  
  public void onEvent(Event.PrivateTrackerRemoved event)
  {
    // The adapter stays null until the first onResume, so an event arriving earlier is ignored.
    if (trackerAdapter != null) {
      trackerAdapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      showTooltip(getResources().getString(R.string.pressed_me));
    }
    else if (item.getItemId() == R.id.action_bar_add_tracker)
    {
      // Adding requires a login; the current adapter is parked on the DAO before the add screen
      // opens with request code 1.
      if (AppPreferences.loggedIn)
      {
        AppDao dao = this.sessionDao;
        TrackerListAdapter adapter = this.trackerAdapter;
        dao.listAdapter = null;
        dao.listAdapter = adapter;
        AddTrackerActivity_.builderFor(this).startForResult(1);
      }
      else
      {
        ToastLogUtil.showToast(getActivity(), R.string.login_to_use_add_tracker, 0);
      }
    }
    else if (item.getItemId() == R.id.action_bar_delete_tracker)
    {
      if (AppPreferences.loggedIn)
      {
        // Checked trackers are deleted from the DAO first, then removed from the adapter so the
        // list matches the stored data.
        if (trackerAdapter.getCheckedBeans().size() > 0)
        {
          getView();
          List<ListAdapterBean> checkedBeans = trackerAdapter.getCheckedBeans();
          sessionDao.deleteBeans(checkedBeans);
          trackerAdapter.removeChecked();
          trackerAdapter.notifyDataSetChanged();
          trackerAdapter.notifyDataSetChanged();
          ToastLogUtil.showToast(getActivity(), R.string.deleted, 0);
        }
        else
        {
          ToastLogUtil.showToast(getActivity(), R.string.no_item_selected, 0);
        }
      }
      else
      {
        ToastLogUtil.showToast(getActivity(), R.string.login_to_use, 0);
      }
    }
    else if (item.getItemId() == R.id.action_bar_send_message)
    {
      openConversation();
    }
    // Every item, including unknown ids, is reported as handled.
    return true;
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
  {
    // Inflating only into an empty menu keeps repeated calls from adding the same items twice.
    if ((menuToolbar != null) && (menuToolbar.getMenu().size() == 0))
    {
      MenuInflaterUtil.inflateMenu(getActivity().getMenuInflater(), menuToolbar.getMenu(), true, R.menu.tracke_me_menu);
      menuToolbar.setOnMenuItemClickListener(new TrackMeOptionsMenuListener(this));
    }
  }
  
  @Override
  public void onClick(View view) {}
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Rebuilding the adapter from getTrackMeBeanList() on each resume picks up trackers added or
    // removed while the fragment was paused.
    trackerAdapter = new TrackerListAdapter(null, sessionDao.getTrackMeBeanList(), sessionDao, sessionDao.messagingService, getActivity());
    trackerAdapter.setOnItemClickListener(this);
    trackerAdapter.setAdapterView(trackerListView);
    // The list view is null while no view is bound, so the adapter and empty view are attached
    // only when it exists.
    if (trackerListView != null)
    {
      trackerListView.setAdapter(trackerAdapter);
      trackerListView.setEmptyView(emptyView);
    }
    // The options-menu task is posted after a random delay from 0 to 1999 ms, since nextInt(2000)
    // excludes 2000.
    handler.postDelayed(enableOptionsMenuTask, random.nextInt(2000));
    trackerAdapter.finishActionMode();
    trackerAdapter.notifyDataSetChanged();
  }
}
