/*
 * Builds an intent for BlockedTrackeeListActivity_ and starts it. When a result is wanted, it
 * picks the launcher in a fixed order: a support fragment, then a platform fragment, then the
 * context itself. It returns a PostActivityStarter bound to the same context.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class BlockedTrackeeListActivityIntentBuilder
    extends ActivityIntentBuilder<BlockedTrackeeListActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public BlockedTrackeeListActivityIntentBuilder(Context context) {
    super(context, BlockedTrackeeListActivity_.class);
  }

  @Override
  public final PostActivityStarter startForResult(int requestCode) {
    // The support fragment is checked first, so it wins when both fragment fields are set.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode, lastOptions);
    } else {
      if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        // A context that is not an Activity has no startActivityForResult, so the request code is
        // dropped here and no result comes back.
        context.startActivity(intent, lastOptions);
      }
    }
    return new PostActivityStarter(context);
  }
}
