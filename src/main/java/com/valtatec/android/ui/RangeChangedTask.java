/*
 * Queued by showErrorDialogWithTitle; run passes first and second, in that order, to
 * superShowErrorDialogWithTitle on the main thread.
 */
package com.valtatec.android.ui;

final class RangeChangedTask
    implements Runnable
{

    RangeChangedTask(NameSelectFragment2 nameselectfragment2, int i, int j)
    {
        fragment = nameselectfragment2;
        first = i;
        second = j;
    }

    public final void run()
    {
        fragment.superShowErrorDialogWithTitle(first, second);
    }

    final NameSelectFragment2 fragment;
    final int first;
    final int second;
}
