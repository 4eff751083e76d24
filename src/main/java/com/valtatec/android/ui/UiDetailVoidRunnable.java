/*
 * When run, calls the static UiDetailActivity_.access$6700 with the captured activity and no other
 * argument.
 */
package com.valtatec.android.ui;

final class UiDetailVoidRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;

    UiDetailVoidRunnable(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6700(activity);
    }
}
