/*
 * When run, calls the static UiDetailActivity_.access$4900 with the captured activity and nothing
 * else.
 */
package com.valtatec.android.ui;

final class UiDetailRefreshRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;

    UiDetailRefreshRunnable(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$4900(activity);
    }
}
