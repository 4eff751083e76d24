/*
 * When run, calls the static UiDetailActivity_.access$6200 with the captured activity as its only
 * argument.
 */
package com.valtatec.android.ui;

final class UiDetailLoadRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;

    UiDetailLoadRunnable(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6200(activity);
    }
}
