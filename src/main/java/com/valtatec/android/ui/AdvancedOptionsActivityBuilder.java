/*
 * Builds the intent for AdvancedOptionsActivity_ and launches it for a result. The launcher is
 * chosen in a fixed order: a support fragment first, then a platform fragment, then an Activity
 * context, and finally a plain start from any other context.
 */
package com.valtatec.android.ui;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class AdvancedOptionsActivityBuilder
        extends ActivityIntentBuilder<AdvancedOptionsActivityBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AdvancedOptionsActivityBuilder(Context context) {
        super(context, AdvancedOptionsActivity_.class);
    }

    /**
     * The first non-null launcher wins. Every branch returns a PostActivityStarter on the same
     * context, so callers can chain follow-up calls whichever path ran.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof android.app.Activity) {
            ActivityCompat.startActivityForResult(((android.app.Activity) context), intent, requestCode, lastOptions);
        } else {
            // A context that is not an Activity has no way to receive a result, so the request
            // code is dropped and the activity is only started.
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

}
