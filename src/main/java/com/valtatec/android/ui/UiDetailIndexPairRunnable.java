/*
 * Captures two ints and, when run, calls the static UiDetailActivity_.access$6400 with the
 * activity, then position, then count, in constructor order.
 */
package com.valtatec.android.ui;

final class UiDetailIndexPairRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final int count;
    final int position;

    UiDetailIndexPairRunnable(UiDetailActivity_ uidetailactivity_, int i, int j)
    {
        activity = uidetailactivity_;
        position = i;
        count = j;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$6400(activity, position, count);
    }
}
