/*
 * Builds the intent that opens LoginActivity_ and starts it for a result from whichever caller is
 * set. A support fragment is tried first, then a platform fragment, then the context if it is an
 * activity.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class LoginIntentBuilder extends ActivityIntentBuilder<LoginIntentBuilder> {

  private Fragment fragment;

  private android.support.v4.app.Fragment supportFragment;

  public LoginIntentBuilder(Context context) {
    super(context, LoginActivity_.class);
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode) {
    // The support-fragment path passes no options bundle, so lastOptions are dropped here.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        // A context that is not an activity cannot receive a result, so it falls back to a plain
        // start and the request code is lost.
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent, lastOptions);
        }
      }
    }
    return new PostActivityStarter(context);
  }
}
