/*
 * Builds the Intent that opens RegisterActivity_ and starts it. The starter is chosen in order: a
 * support fragment, then a framework fragment, then an Activity context, and last a plain start.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class RegisterActivityIntentBuilder extends ActivityIntentBuilder<RegisterActivityIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public RegisterActivityIntentBuilder(Context context)
  {
    super(context, RegisterActivity_.class);
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // Only the first non-null or matching starter is used. When the context is not an Activity,
    // Context.startActivity is used and requestCode is dropped, because that call returns no
    // result.
    if (this.supportFragment != null)
      this.supportFragment.startActivityForResult(this.intent, requestCode);
    else if (this.fragment != null)
      this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
    else if ((this.context instanceof Activity))
      ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
    else
      this.context.startActivity(this.intent, this.lastOptions);
    // A PostActivityStarter on the same context is returned whichever branch ran.
    return new PostActivityStarter(this.context);
  }
}
