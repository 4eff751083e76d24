/*
 * Builds an intent for ChangeLocationsActivity_ and starts it for a result from the most specific
 * launcher available: support fragment, platform fragment, activity, then plain context.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ChangeLocationsIntentBuilder extends ActivityIntentBuilder<ChangeLocationsIntentBuilder>
{

    public ChangeLocationsIntentBuilder(Context context)
    {
        super(context, ChangeLocationsActivity_.class);
    }

    public final PostActivityStarter startForResult(int i)
    {
        // Order matters: a set fragment receives the result instead of its host activity, and only
        // a non-Activity context falls back to startActivity, where the request code is dropped
        // and no result returns.
        if(supportFragment != null)
            supportFragment.startActivityForResult(intent, i);
        else
        if(fragment != null)
            fragment.startActivityForResult(intent, i, lastOptions);
        else
        if(context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
            context.startActivity(intent, lastOptions);
        return new PostActivityStarter(context);
    }

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
}
