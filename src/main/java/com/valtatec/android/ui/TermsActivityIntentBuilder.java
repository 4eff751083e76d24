/*
 * Builds the intent for TermsActivity_ and starts it for a result through the most specific
 * launcher available: a support fragment first, then a framework fragment, then an Activity
 * context.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class TermsActivityIntentBuilder
  extends ActivityIntentBuilder<TermsActivityIntentBuilder>
{
  private Fragment appFragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public TermsActivityIntentBuilder(Context context)
  {
    super(context, TermsActivity_.class);
  }
  
  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (appFragment != null) {
      appFragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if ((context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
    } else {
      // A context that is not an Activity cannot receive a result, so the request code is dropped
      // here and the activity is simply started.
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
