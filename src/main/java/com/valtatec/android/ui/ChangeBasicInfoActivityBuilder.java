/*
 * Builds and launches the intent for ChangeBasicInfoActivity_, picking the launcher so the result
 * reaches the caller: support fragment first, then platform fragment, then the context when it is
 * an Activity.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ChangeBasicInfoActivityBuilder extends ActivityIntentBuilder<ChangeBasicInfoActivityBuilder> {

  private Fragment fragment;

  private android.support.v4.app.Fragment fragmentSupport;

  public ChangeBasicInfoActivityBuilder(Context context) {
    super(context, ChangeBasicInfoActivity_.class);
  }

  @Override
  public PostActivityStarter startForResult(int requestCode) {
    // This branch drops lastOptions because the support fragment call used here takes none.
    if (fragmentSupport != null) {
      fragmentSupport.startActivityForResult(intent, requestCode);
    } else {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // Without an Activity there is no way to ask for a result, so the screen opens with a
          // plain start and requestCode is ignored.
          context.startActivity(intent, lastOptions);
        }
      }
    }
    return new PostActivityStarter(context);
  }

}
