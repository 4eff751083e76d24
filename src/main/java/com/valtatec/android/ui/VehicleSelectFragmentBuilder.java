/*
 * AndroidAnnotations fragment builder: each setter writes one boolean into the inherited args
 * bundle and returns the builder for chaining, and build or createFragment makes a new
 * UserUiDetailViewsFragment carrying those arguments.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.builder.FragmentBuilder;

public final class VehicleSelectFragmentBuilder extends FragmentBuilder
{
  public final Object build()
  {
    return createFragment();
  }

  public final UserUiDetailFragment createFragment()
  {
    UserUiDetailViewsFragment fragment = new UserUiDetailViewsFragment();
    fragment.setArguments(this.args);
    return fragment;
  }

  public final VehicleSelectFragmentBuilder setActionButtonsVisibility(boolean actionButtonsVisibility)
  {
    this.args.putBoolean("actionButtonsVisibility", actionButtonsVisibility);
    return this;
  }

  public final VehicleSelectFragmentBuilder setBusinessUser(boolean businessUser)
  {
    // The key is spelled buisnessUser, so code reading it must use that exact spelling.
    this.args.putBoolean("buisnessUser", businessUser);
    return this;
  }

  public final VehicleSelectFragmentBuilder setAddTrackerButton(boolean addTrackerButton)
  {
    this.args.putBoolean("addTrackerBtn", addTrackerButton);
    return this;
  }
}
