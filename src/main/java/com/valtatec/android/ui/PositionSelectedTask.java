/*
 * Queued by NameSelectFragment2.showProgressDialog; run calls superShowProgressDialog with both
 * stored ints in their original order.
 */
package com.valtatec.android.ui;

final class PositionSelectedTask
    implements Runnable
{

    PositionSelectedTask(NameSelectFragment2 nameselectfragment2, int i, int j)
    {
        fragment = nameselectfragment2;
        position = i;
        count = j;
    }

    public final void run()
    {
        fragment.superShowProgressDialog(position, count);
    }

    final NameSelectFragment2 fragment;
    final int position;
    final int count;
}
