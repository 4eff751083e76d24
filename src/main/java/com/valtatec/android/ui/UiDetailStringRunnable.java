/*
 * Holds one string and, when run, passes the captured activity and that string to the static
 * UiDetailActivity_.access$6000.
 */
package com.valtatec.android.ui;

final class UiDetailStringRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final String key;

    UiDetailStringRunnable(UiDetailActivity_ uidetailactivity_, String s)
    {
        activity = uidetailactivity_;
        key = s;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6000(activity, key);
    }
}
