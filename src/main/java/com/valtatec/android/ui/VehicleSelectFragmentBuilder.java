package com.valtatec.android.ui;

import org.androidannotations.api.builder.FragmentBuilder;

public final class VehicleSelectFragmentBuilder extends FragmentBuilder
{
  public final Object build()
  {
    return createFragment();
  }

  /**
   * Always builds a UserUiDetailViewsFragment, whatever the declared return type, and attaches the
   * args bundle as its arguments.
   */
  public final UserUiDetailFragment createFragment()
  {
    UserUiDetailViewsFragment localUserUiDetailViewsFragment = new UserUiDetailViewsFragment();
    localUserUiDetailViewsFragment.setArguments(this.args);
    return localUserUiDetailViewsFragment;
  }

  public final VehicleSelectFragmentBuilder setActionButtonsVisibility(boolean paramBoolean)
  {
    this.args.putBoolean("actionButtonsVisibility", paramBoolean);
    return this;
  }

  public final VehicleSelectFragmentBuilder setBusinessUser(boolean paramBoolean)
  {
    // The key string must match exactly the one the fragment reads back.
    this.args.putBoolean("buisnessUser", paramBoolean);
    return this;
  }

  public final VehicleSelectFragmentBuilder setAddTrackerButton(boolean paramBoolean)
  {
    this.args.putBoolean("addTrackerBtn", paramBoolean);
    return this;
  }
}
