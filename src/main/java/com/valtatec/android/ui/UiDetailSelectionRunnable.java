/*
 * Holds one int and, when run, passes the captured activity and that int to the static
 * UiDetailActivity_.access$5000.
 */
package com.valtatec.android.ui;

final class UiDetailSelectionRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final int position;

    UiDetailSelectionRunnable(UiDetailActivity_ uidetailactivity_, int i)
    {
        activity = uidetailactivity_;
        position = i;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5000(activity, position);
    }
}
