/*
 * Builds an intent aimed at TagListActivity_ and starts it for a result from whichever caller is
 * available.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class TagListIntentBuilder
  extends ActivityIntentBuilder<TagListIntentBuilder>
{
  private Fragment fragment_;
  private android.support.v4.app.Fragment supportFragment_;
  
  public TagListIntentBuilder(Context context)
  {
    super(context, TagListActivity_.class);
  }
  
  @Override
  public final PostActivityStarter startForResult(int requestCode)
  {
    // A support fragment is tried first, then a platform fragment, then an Activity context. A
    // plain context cannot receive a result, so it starts the activity and drops requestCode. The
    // support fragment path passes no lastOptions.
    if (supportFragment_ != null) {
      supportFragment_.startActivityForResult(intent, requestCode);
    } else if (fragment_ != null) {
      fragment_.startActivityForResult(intent, requestCode, lastOptions);
    } else if ((context instanceof Activity)) {
      ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
    return new PostActivityStarter(context);
  }
}
