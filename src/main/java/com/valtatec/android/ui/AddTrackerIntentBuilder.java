/*
 * Builds the launch intent for AddTrackerActivity_ from a support-library fragment and starts it
 * for a result. The constructor uses the host fragment's activity as the context and keeps the
 * fragment, so startForResult routes the launch back through that fragment.
 */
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
   * The host fragment must already be attached, because its activity becomes the builder's
   * context.
   */
  public AddTrackerIntentBuilder(android.support.v4.app.Fragment hostFragment)
  {
    super(hostFragment.getActivity(), AddTrackerActivity_.class);
    supportFragment = hostFragment;
  }
  
  public final PostActivityStarter startForResult(int requestCode)
  {
    // Checks run in order: support fragment, framework fragment, Activity context, then plain
    // context. Only the last branch cannot deliver a result, and the support-fragment branch does
    // not pass lastOptions.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if ((context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
