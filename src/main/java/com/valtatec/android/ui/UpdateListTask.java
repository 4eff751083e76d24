/*
 * Queued by NameSelectFragment2.updateSelection; when run it calls superUpdateSelection on the
 * main thread.
 */
package com.valtatec.android.ui;

final class UpdateListTask
    implements Runnable
{

    UpdateListTask(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void run()
    {
        fragment.superUpdateSelection();
    }

    final NameSelectFragment2 fragment;
}
