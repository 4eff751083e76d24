/*
 * Holds one int and, when run, passes the captured activity and that int to the static
 * UiDetailActivity_.access$6300.
 */
package com.valtatec.android.ui;

final class UiDetailIntRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final int position;

    UiDetailIntRunnable(UiDetailActivity_ uidetailactivity_, int i)
    {
        activity = uidetailactivity_;
        position = i;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6300(activity, position);
    }
}
