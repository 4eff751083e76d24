/*
 * Builds the intent that opens PoiSaveActivity_ on the AndroidAnnotations builder, with the target
 * class fixed in the constructor. startForResult picks who launches the activity, so the result
 * goes back to that caller.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PoiSaveActivityIntentBuilder
    extends ActivityIntentBuilder<PoiSaveActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public PoiSaveActivityIntentBuilder(Context context) {
    super(context, PoiSaveActivity_.class);
  }

  /**
   * Launchers are tried in order: support fragment, then framework fragment, then the context. The
   * support-fragment path passes no options. A context that is not an Activity has no result
   * channel, so requestCode is dropped and the activity is started plainly.
   */
  @Override
  public PostActivityStarter startForResult(int requestCode) {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
    }
    return new PostActivityStarter(context);
  }
}
