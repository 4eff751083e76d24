/*
 * Builds and launches intents that open AboutActivity_, with extras and flags handled by the
 * ActivityIntentBuilder base. Only the result-returning start is overridden here.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class AboutActivityIntentBuilder
  extends ActivityIntentBuilder<AboutActivityIntentBuilder>
{

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public AboutActivityIntentBuilder(Context context) {
    super(context, AboutActivity_.class);
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    // The launcher is chosen in order: support fragment (the options bundle is not passed),
    // framework fragment, then an Activity context. A plain Context falls back to startActivity,
    // so requestCode is dropped and no result comes back.
    if (supportFragment!= null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          Activity activity = ((Activity) context);
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent, lastOptions);
        }
      }
    }
    return new PostActivityStarter(context);
  }

}
