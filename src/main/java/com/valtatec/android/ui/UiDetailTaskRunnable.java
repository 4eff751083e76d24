/*
 * When run, calls the static UiDetailActivity_.access$6800, passing only the captured activity; it
 * holds no other state.
 */
package com.valtatec.android.ui;

final class UiDetailTaskRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;

    UiDetailTaskRunnable(UiDetailActivity_ uidetailactivity_)
    {
        activity = uidetailactivity_;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6800(activity);
    }
}
