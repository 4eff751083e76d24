/*
 * Builds the intent for HelpActivity_ and starts it for a result. A support fragment, a platform
 * fragment and an Activity context are tried in that order, with a plain context as the last
 * resort.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class HelpIntentBuilder extends ActivityIntentBuilder<HelpIntentBuilder> {

  private Fragment fragment;

  private android.support.v4.app.Fragment supportFragment;

  public HelpIntentBuilder(Context context) {
    super(context, HelpActivity_.class);
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    // The first non-null launcher wins, so a set fragment takes precedence over an Activity
    // context.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if (context instanceof Activity) {
      Activity activity = (Activity) context;
      ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
    } else {
      // A non-Activity context cannot return a result, so requestCode is dropped here.
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
