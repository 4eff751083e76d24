/*
 * Queued by NameSelectFragment2.showErrorDialog; run passes the stored int to superShowErrorDialog
 * on the main thread.
 */
package com.valtatec.android.ui;

final class PositionChangedTask
    implements Runnable
{

    PositionChangedTask(NameSelectFragment2 nameselectfragment2, int i)
    {
        fragment = nameselectfragment2;
        position = i;
    }

    public final void run()
    {
        fragment.superShowErrorDialog(position);
    }

    final NameSelectFragment2 fragment;
    final int position;
}
