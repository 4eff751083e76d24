/*
 * Tracks how many seats are occupied out of a total for the selected vehicle, and keeps both
 * counts in preferences and in two text fields. The counts are loaded when views are ready or
 * owner data arrives, and reset when the vehicle changes. They are adjusted by signed steps, which
 * also record a stop snapshot in sessionDao and warn when occupancy goes above the total or has no
 * total.
 */
package com.valtatec.android.ui;

import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.event.Event;
import com.valtatec.android.util.AppPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_seat_count_fragment)
public class SeatCountFragment extends ChatFragment {

   @ViewById
   EditText occupiedView;

   @ViewById
   EditText totalView;

   @InstanceState
   public int occupied = 0;

   @InstanceState
   public int total = 0;

   /**
    * Set once the over-capacity dialog has been shown. Repeated increments above the total then
    * warn only once, until occupancy drops back to the total or below.
    */
   @InstanceState
   public boolean alreadyDisplayed = false;


   @AfterViews
   public final void loadSeatCounts() {
      occupied = AppPreferences.getOccupied();
      total = AppPreferences.getTotal();
      // A stored total of zero falls back to the selected vehicle's max spaces and saves it. For
      // example, stored 0 with 12 spaces gives total 12, while a stored 20 is kept as it is.
      if (total == 0 && sessionDao.session.getSelectedVehicleMaxSpaces() != 0) {
         total = sessionDao.session.getSelectedVehicleMaxSpaces();
         AppPreferences.setTotal(getActivity(), sessionDao.session.getSelectedVehicleMaxSpaces());
      }
      updateOccupiedView();
      updateTotalView();
   }

   @UiThread
   public void onEvent(final Event.OwnerDataLoadedEvent event) {
      loadSeatCounts();
   }


   @UiThread
   public void onEvent(final Event.VehicleUpdated event) {
      if (sessionDao.session.selectedVehicle == null) {
         AppPreferences.setTotal(getActivity(), 0);
         AppPreferences.setOccupied(getActivity(), 0);
         total = 0;
         updateOccupiedView();
         updateTotalView();

      }
      else {
         total = sessionDao.session.selectedVehicle.maxSpaces.shortValue();
         updateOccupiedView();
         updateTotalView();
      }
      // Both branches end with occupancy cleared in memory, but only the no-vehicle branch also
      // clears the stored occupied value.
      occupied = 0;
      updateOccupiedView();
      updateTotalView();
   }

   private void updateOccupiedView() {
      if (occupiedView != null)
         occupiedView.setText(String.valueOf(occupied));
   }

   private void updateTotalView() {
      if (totalView != null)
         totalView.setText(String.valueOf(total));
   }

   public final void adjustOccupied(final int value) {
      // The count clamps at zero, but the raw step still reaches sessionDao. With occupied 2,
      // adjustOccupied(-5) leaves 0 and still passes -5 to addPeopleOut.
      occupied += value;
      if (occupied < 0) {
         occupied = 0;
      }

      if (value > 0)
         sessionDao.addPeopleIn(value);
      else if (value < 0)
         sessionDao.addPeopleOut(value);

      // mark the occupancy as changed and snapshot the current values with it
      sessionDao.awaitingStop = true;
      // The stop fields take the position that is current at the moment of this change.
      sessionDao.peoplePresent = occupied;
      sessionDao.stopLongitude = sessionDao.longitude;
      sessionDao.stopLatitude = sessionDao.latitude;
      sessionDao.stopAltitude = sessionDao.altitude;

      saveOccupied();
      updateOccupiedView();
      // The warning state is rechecked after every step, so the flag clears as soon as occupied is
      // no longer above total.
      if (occupied > total) {
         if (!alreadyDisplayed) {
            DialogHelper.showErrorDialog(getActivity(),
                  R.string.total_seats_greater_than_occupied);
            alreadyDisplayed = true;
         }
      }
      else {
         alreadyDisplayed = false;
      }

      if (occupied > 0 && total <= 0) {
         DialogHelper.showErrorDialog(getActivity(),
               R.string.total_seats_0);
      }
   }

   @Background
   public void saveOccupied() {
      AppPreferences.setOccupied(getActivity(), occupied);
   }

   @Background
   public void saveTotal() {
      AppPreferences.setTotal(getActivity(), total);
   }
}
