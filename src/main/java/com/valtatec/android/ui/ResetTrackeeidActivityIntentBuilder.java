/*
 * Builds the launch intent for ResetTrackeeidActivity_ from any Context and starts it for a result
 * where the context allows one. The only constructor sets no fragment, so startForResult falls
 * through to the Activity branch or the plain-context branch.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ResetTrackeeidActivityIntentBuilder
  extends ActivityIntentBuilder<ResetTrackeeidActivityIntentBuilder>
{
  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;
  
  public ResetTrackeeidActivityIntentBuilder(Context context)
  {
    super(context, ResetTrackeeidActivity_.class);
  }
  
  public final PostActivityStarter startForResult(int requestCode)
  {
    // With an Activity context, the request code reaches ActivityCompat so that onActivityResult
    // fires. Any other context starts the activity without a result.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else if ((context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
