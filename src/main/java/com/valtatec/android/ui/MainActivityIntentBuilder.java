/*
 * Builds intents for MainActivity_ and starts it for a result through the first launcher present:
 * a support fragment, then a platform fragment, then an Activity context. Otherwise it falls back
 * to a plain start.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class MainActivityIntentBuilder extends ActivityIntentBuilder<MainActivityIntentBuilder> {
    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public MainActivityIntentBuilder(Context context) {
        super(context, MainActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            // A context that is not an Activity cannot receive a result, so requestCode is dropped
            // and the activity is simply started.
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

}
