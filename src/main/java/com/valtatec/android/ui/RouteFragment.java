/*
 * Tab screen that swaps one child fragment into its container for each selected tab. Once the
 * views are injected, setupTabs builds four tabs, adds a fifth driver tab only for the
 * route-vehicle user type read from the shared session, connects tab selection to replaceFragment,
 * and shows the routes fragment first. replaceFragment commits through the activity's support
 * fragment manager, so it needs an attached activity.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.LinearLayout;

import com.valtatec.android.R;
import com.valtatec.model.common.constants.UserType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_route_fragment)
public class RouteFragment
  extends ChatFragment
{
  @ViewById(R.id.fragment_container)
  public LinearLayout fragmentContainer;
  @ViewById(R.id.tab_layout)
  public TabLayout tabLayout;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  /**
   * Runs once the views are bound. The tab order added here has to match the position checks in
   * onTabSelected.
   */
  @AfterViews
  final void setupTabs()
  {
    tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.routes_tab)));
    tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.seats_tab)));
    tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.status_tab)));
    tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.vehicles_tab)));
    // sessionDao.session must already be loaded, because it is read here without a null check.
    if (sessionDao.session.getUserType() == UserType.ROUTE_VEHICLE_ACCOUNT_TYPE.value())
    {
      tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.driver_tab)));
    }
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
    {
      public final void onTabSelected(TabLayout.Tab tab)
      {
        if (tab.getPosition() == 0) {
          replaceFragment(new RouteSelectFragmentUiThread());
        } else if (tab.getPosition() == 1) {
          replaceFragment(new SeatCountFragmentGenerated());
        } else if (tab.getPosition() == 2) {
          replaceFragment(new StatusUpdateFragment2());
        } else if (tab.getPosition() == 3) {
          replaceFragment(new VehicleSelectFragmentImpl());
        } else if (sessionDao.session.getUserType() == 1001L) {
          replaceFragment(new NameSelectFragment2());
        }
      }

      public final void onTabUnselected(TabLayout.Tab tab)
      {
      }

      public final void onTabReselected(TabLayout.Tab tab)
      {
      }
    });
    // Adding the first tab selected it before the listener was attached, so no callback fired and
    // the initial fragment has to be shown here directly.
    replaceFragment(new RouteSelectFragmentUiThread());
  }
  
  private void replaceFragment(Fragment fragment)
  {
    try
    {
      FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.fragment_container, fragment);
      // commitAllowingStateLoss lets the swap go through even after the activity has saved its
      // state. Failures, such as a detached activity, are logged and not thrown.
      transaction.commitAllowingStateLoss();
    }
    catch (Exception e)
    {
      Log.e("RouteFragment", "Error while setting replacing fragment", e);
    }
  }
}
