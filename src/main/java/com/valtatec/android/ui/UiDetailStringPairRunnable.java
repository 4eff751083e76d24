/*
 * Holds two strings and, when run, calls the static UiDetailActivity_.access$6100 with the
 * activity, then tag, then value, in constructor order.
 */
package com.valtatec.android.ui;

final class UiDetailStringPairRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final String tag;
    final String value;

    UiDetailStringPairRunnable(UiDetailActivity_ uidetailactivity_, String s, String s1)
    {
        activity = uidetailactivity_;
        tag = s;
        value = s1;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6100(activity, tag, value);
    }
}
