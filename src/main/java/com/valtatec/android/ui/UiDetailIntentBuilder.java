/*
 * Builds an Intent for UiDetailActivity_ from a Context or a support Fragment, and chained setters
 * add extras under fixed keys. startForResult then launches the Intent through the first launcher
 * that applies.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class UiDetailIntentBuilder extends ActivityIntentBuilder<UiDetailIntentBuilder>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public UiDetailIntentBuilder(Context context)
    {
        super(context, UiDetailActivity_.class);
    }

    /**
     * The Context passed up is the fragment's getActivity(), which is null while the fragment is
     * detached; the fragment is kept so startForResult launches from it.
     */
    public UiDetailIntentBuilder(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), UiDetailActivity_.class);
        supportFragment = fragment1;
    }

    @Override
    public final PostActivityStarter startForResult(int i)
    {
        // The support fragment is checked first, so the result returns to it. An Activity context
        // receives the result itself, and any other Context falls back to startActivity, dropping
        // request code i.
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
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

    /**
     * Each setter stores one extra under a fixed key and returns this builder, so calls can chain.
     */
    public final UiDetailIntentBuilder setActionButtonsVisibility(boolean flag)
    {
        return super.extra("actionButtonsVisibility", flag);
    }

    public final UiDetailIntentBuilder setAddTrackerBtn(boolean flag)
    {
        return super.extra("addTrackerBtn", flag);
    }

    public final UiDetailIntentBuilder setTitle(int i)
    {
        return super.extra("title", i);
    }
}
