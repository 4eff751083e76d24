package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class AddTrackerIntentBuilder
  extends ActivityIntentBuilder<AddTrackerIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  /**
   * The fragment's activity serves as context, while results come back to the fragment itself.
   */
  public AddTrackerIntentBuilder(android.support.v4.app.Fragment paramFragment)
  {
    super(paramFragment.getActivity(), AddTrackerActivity_.class);
    supportFragment = paramFragment;
  }
  
  /**
   * The constructor always sets supportFragment, so the first branch is the one taken here. The
   * later branches apply only if it is absent.
   */
  public final PostActivityStarter startForResult(int paramInt)
  {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, paramInt);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, paramInt, lastOptions);
    } else if ((context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)context, intent, paramInt, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
