/*
 * Builds the intent that opens the change-name activity and launches it for a result from
 * whichever owner is set.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ChangeNameIntentBuilder
  extends ActivityIntentBuilder<ChangeNameIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public ChangeNameIntentBuilder(Context context)
  {
    super(context, ChangeNameActivity_.class);
  }
  
  /**
   * Tries the support fragment first, then the framework fragment, then an Activity context. Any
   * other context falls back to a plain startActivity, where the request code is dropped and no
   * result comes back.
   */
  public PostActivityStarter startForResult(int requestCode)
  {
    if (this.supportFragment != null) {
      // The support fragment overload takes no options bundle, so lastOptions is not passed on
      // this path.
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    } else if (this.fragment != null) {
      this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
    } else if ((this.context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    } else {
      this.context.startActivity(this.intent, this.lastOptions);
    }
    return new PostActivityStarter(this.context);
  }
}
