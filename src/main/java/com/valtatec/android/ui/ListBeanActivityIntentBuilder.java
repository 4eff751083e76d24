/*
 * Builds the launch intent for ListBeanActivity_ and starts it for a result from whichever caller
 * is available, returning a PostActivityStarter for the starting context.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ListBeanActivityIntentBuilder extends ActivityIntentBuilder<ListBeanActivityIntentBuilder>
{

    public ListBeanActivityIntentBuilder(Context context)
    {
        super(context, ListBeanActivity_.class);
    }

    public PostActivityStarter startForResult(int i)
    {
        // The branches are checked in order: support fragment, platform fragment, Activity
        // context. Only the last branch, a non-Activity context, starts without a request code, so
        // no result comes back there.
        if (supportFragment != null)
            supportFragment.startActivityForResult(intent, i);
        else
        if (fragment != null)
            fragment.startActivityForResult(intent, i, lastOptions);
        else
        if (context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
            context.startActivity(intent, lastOptions);
        return new PostActivityStarter(context);
    }

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
}
