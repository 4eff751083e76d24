/*
 * Builds an intent for PrivacyActivity_ and starts it for a result from the first host that is
 * set. A support fragment is tried first, then a platform fragment, then an activity context, and
 * otherwise it falls back to a plain start with no result.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PrivacyActivityIntentBuilder extends ActivityIntentBuilder<PrivacyActivityIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PrivacyActivityIntentBuilder(Context context) {
        super(context, PrivacyActivity_.class);
    }

	@Override
	public final PostActivityStarter startForResult(int requestCode) {
        // The support fragment call takes no options bundle, so lastOptions is dropped on this
        // branch.
        if (supportFragment!=null) supportFragment.startActivityForResult(intent, requestCode);
        else if (fragment!=null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            Activity activity = (Activity)context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } 
        else {
            // A context that is not an Activity cannot receive a result, so requestCode is not
            // used here.
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
