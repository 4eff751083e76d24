/*
 * Builds an intent for SearchTrackeeActivity_ and starts it for a result. startForResult picks the
 * launcher in a fixed order: a support fragment first, then a platform fragment, then the context
 * when it is an Activity.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class SearchTrackeeIntentBuilder extends ActivityIntentBuilder<SearchTrackeeIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public SearchTrackeeIntentBuilder(Context context) {
        super(context, SearchTrackeeActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else {
            // A context that is not an Activity cannot receive a result, so the activity is
            // started plainly and requestCode is not used.
            this.context.startActivity(this.intent, this.lastOptions);
        }
        return new PostActivityStarter(this.context);
    }
}
