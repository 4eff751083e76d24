/*
 * When run, calls the static UiDetailActivity_.access$6500 with the captured activity as its sole
 * argument.
 */
package com.valtatec.android.ui;

final class UiDetailSyncRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;

    UiDetailSyncRunnable(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6500(activity);
    }
}
