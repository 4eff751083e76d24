/*
 * Builds the intent that opens ChangePwdRecoveryActivity_ and launches it for a result from
 * whichever host is available, returning a PostActivityStarter for the caller's follow-up.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ChangePwdRecoveryIntentBuilder
  extends ActivityIntentBuilder<ChangePwdRecoveryIntentBuilder>
{

  private android.support.v4.app.Fragment fragmentSupport_;
  private Fragment fragment_;

  public ChangePwdRecoveryIntentBuilder(Context context) {
    super(context, ChangePwdRecoveryActivity_.class);
  }

  /**
   * Hosts are tried in a fixed order: support fragment, then platform fragment, then an Activity
   * context. A context that is not an Activity can only start the screen without a result, so
   * requestCode is dropped there. The support-fragment branch passes no options bundle.
   */
  public PostActivityStarter startForResult(int requestCode) {
    if (fragmentSupport_!= null) {
      fragmentSupport_.startActivityForResult(intent, requestCode);
    } else {
      if (fragment_!= null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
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
