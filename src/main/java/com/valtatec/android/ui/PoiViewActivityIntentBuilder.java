/*
 * Builds intents that open PoiViewActivity_ and starts them for a result from the most specific
 * starter present: support fragment, then platform fragment, then an Activity context, otherwise a
 * plain context start.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PoiViewActivityIntentBuilder extends ActivityIntentBuilder<PoiViewActivityIntentBuilder> {

  /**
   * When set, these are used in startForResult before the context, the support fragment first.
   */
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public PoiViewActivityIntentBuilder(Context context) {
    // The target class is fixed here; callers only add extras and options.
    super(context, PoiViewActivity_.class);
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if (context instanceof Activity) {
      Activity activity = (Activity) context;
      ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive a result, so requestCode is not used on
      // this path.
      context.startActivity(intent, lastOptions);
    }
    // Returned for chaining further calls after the start.
    return new PostActivityStarter(context);
  }

}
