/*
 * Vehicle-selection fragment: it lists the session's vehicles, checks the row matching the
 * selected vehicle, shows its name, and asks the server to switch or clear the selection. Thread
 * annotations mark UI-thread and background methods; in VehicleSelectFragmentImpl the overrides
 * repost calls, so updateSelection and clearLabel called from the background selectVehicle run on
 * the main thread. The adapter is built once and later only notified.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.VehicleAdapter;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.util.ViewUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.VehicleUi;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_vehicle_select_fragment)
public class VehicleSelectFragmentBase extends ChatFragment
  implements View.OnClickListener
{

  @ViewById
  TextView vehicleText;

  @ViewById
  ListView vehicleList;

  @ViewById
  Button unselectButton;

  /**
   * Null until initAdapter first runs; refreshList and onResume test it.
   */
  VehicleAdapter adapter = null;

  /**
   * VehicleSelectFragmentImpl saves and restores it under mDropDownListPosition; 2 stays when
   * nothing was saved.
   */
  @InstanceState
  int dropDownPosition = 2;

  @UiThread
  public void refreshList() {
    if (adapter != null)
      adapter.notifyDataSetChanged();
    else
      initAdapter();
  }

  @UiThread
  public void onEvent(Event.RefreshDriverTabs evt)
  {
    // The list is refreshed first because updateSelection reads its rows from the adapter.
    refreshList();
    updateSelection();
  }

  public final void initAdapter() {
    if (adapter == null)
      adapter = new VehicleAdapter(null, getVehicles(), sessionDao, sessionDao.messagingService, getActivity());
    adapter.notifyDataSetChanged();
    adapter.setAdapterView(vehicleList);
    // vehicleList is null before the views are bound and after onDestroyView, so the adapter is
    // attached only when the view exists.
    if (vehicleList != null)
      vehicleList.setAdapter(adapter);
  }

  @UiThread
  public void updateSelection() {
    try {
      String str = sessionDao.session.getSelectedVehicleName();
      if (ValidationUtil.isBlank(str))
     ViewUtil.setButtonEnabled(unselectButton, false);
      else
    ViewUtil.setButtonEnabled(unselectButton, true);

      vehicleText.setText(str);
      // Rows come from the adapter, which initAdapter built over this same session list; an error
      // on one row is printed and the loop goes on.
      for (int i = 0; i < getVehicles().size(); ++i) {
        try {
          ListAdapterBean vh = adapter.getBean(i);
          if ((vh instanceof VehicleUi)) {
            // A VehicleUi row is checked when its id field equals the selected vehicle id, and
            // unchecked otherwise.
            if (((VehicleUi)vh).id.equals(this.sessionDao.session.getSelectedVehicleId()))
              this.vehicleList.setItemChecked(i, true);
            else
              this.vehicleList.setItemChecked(i, false);
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      // Other failures, such as a null vehicleText, are logged with the tag Fragment rather than
      // thrown.
      ToastLogUtil.logException("Fragment", e); }
  }

  @UiThread
  public void onEvent(Event.OwnerDataLoadedEvent evt) {
    updateSelection();
  }

  public void onResume()
  {
    super.onResume();
    refreshList();
    // Skipped while no adapter exists, since updateSelection reads rows from it.
    if (adapter != null)
      updateSelection();
  }

  @UiThread
  public void onEvent(Event.FireUpdateVehicleEvent evt)
  {
    ListAdapterBean vh = this.adapter.getBean(evt.position);
    showProgressDialog(R.string.please_wait, R.string.resetting);
    if (evt.set) {
      selectVehicle(vh);
      this.vehicleList.setItemChecked(evt.position, true);
      AnalyticsService.logVehicleSelect(vh.getId());
    } else {
      onUnselectClicked();
    }
    hideProgressDialog();
  }

  @Click({2131296365})
  public final void onUnselectClicked() {
    // An id of 0 leaves nothing to clear, so no dialog or server call follows.
    if (this.sessionDao.session.getSelectedVehicleId().longValue() == 0L)
      return;

    showProgressDialog(R.string.please_wait, R.string.resetting);
    selectVehicle((ListAdapterBean)null);
    ViewUtil.setButtonEnabled(unselectButton, false);
    hideProgressDialog();
  }

  @UiThread
  public void clearLabel() {
    vehicleText.setText(null);
  }

  @Background
  public void selectVehicle(ListAdapterBean vh)
  {
    // Null means unselect: with vehicle 7 selected, updateVehicle(7, 0, 0) is sent; a null or
    // false result shows ERROR_OPERATION_FAILED and updateSelection restores the check marks from
    // the unchanged session.
    if (vh == null) {
      Boolean result = this.sessionDao.secureService.updateVehicle(this.sessionDao.session.getSelectedVehicleId(), Long.valueOf(0L), Long.valueOf(0L));
      if ((result == null) || (!result.booleanValue())) {
        ToastLogUtil.showToastRes(getActivity(), R.string.ERROR_OPERATION_FAILED);
        updateSelection();
      } else {
        this.sessionDao.session.selectedVehicle = null;
        clearLabel();
        AppPreferences.setTotal(getActivity(), 0);
        AppPreferences.setOccupied(getActivity(), 0);
        EventBus.getDefault().post(new Event.VehicleUpdated());
        AppPreferences.setVehicle(getActivity(), "");
        updateSelection();
      }
    }
    else if (!this.sessionDao.session.getSelectedVehicleId().equals(vh.getId())) {
      // Choosing the vehicle already selected does nothing; switching from 7 to 9 sends
      // updateVehicle(7, 9, 0).
      Boolean result = this.sessionDao.secureService.updateVehicle(this.sessionDao.session.getSelectedVehicleId(), vh.getId(), Long.valueOf(0L));
      if ((result == null) || (!result.booleanValue())) {
        ToastLogUtil.showToastRes(getActivity(), R.string.ERROR_OPERATION_FAILED);
        updateSelection();
      } else {
        // The bean must be a VehicleUi or the cast throws; it is stored before the next lines read
        // its spaces and name from the session.
        this.sessionDao.session.selectedVehicle = ((VehicleUi)vh);
        // shortValue keeps the low 16 bits, so 40000 spaces would be stored as -25536.
        AppPreferences.setTotal(getActivity(), this.sessionDao.session.getSelectedVehicleMaxSpaces().shortValue());
        AppPreferences.setOccupied(getActivity(), 0);
        AppPreferences.setVehicle(getActivity(), this.sessionDao.session.getSelectedVehicleName());
        EventBus.getDefault().post(new Event.VehicleUpdated());
        updateSelection();
      }
    }
  }

  private List getVehicles() {
    return this.sessionDao.session.getVehicles();
  }

  public void onClick(View v)
  {
  }
}
