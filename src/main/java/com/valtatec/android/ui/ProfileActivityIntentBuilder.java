/*
 * Starts ProfileActivity_ for a result from whichever host is set, trying a support fragment
 * first, then a framework fragment, then an Activity context, and otherwise falling back to the
 * plain context.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ProfileActivityIntentBuilder extends ActivityIntentBuilder<ProfileActivityIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ProfileActivityIntentBuilder(Context context) {
        super(context, ProfileActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // If both fragment fields are set, the support fragment wins, and its call passes no
        // launch options.
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
        } else {
            this.context.startActivity(this.intent, this.lastOptions);
        }
        return new PostActivityStarter(this.context);
    }
}
