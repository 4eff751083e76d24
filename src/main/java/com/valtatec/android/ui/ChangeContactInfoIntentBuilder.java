/*
 * Builds the intent for ChangeContactInfoActivity_ and starts it from the most specific caller it
 * holds. A support fragment is tried first, then a platform fragment, then an Activity context;
 * otherwise the activity starts with no result.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ChangeContactInfoIntentBuilder
    extends ActivityIntentBuilder<ChangeContactInfoIntentBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ChangeContactInfoIntentBuilder(Context context)
    {
        super(context, ChangeContactInfoActivity_.class);
    }

    @Override
    public final PostActivityStarter startForResult(int i)
    {
        if (supportFragment != null)
        {
            supportFragment.startActivityForResult(intent, i);
        } else
        if (fragment != null)
        {
            fragment.startActivityForResult(intent, i, lastOptions);
        } else
        if (context instanceof Activity)
        {
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        } else
        {
            // A context that is not an Activity cannot receive a result, so the request code is
            // not passed here.
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
