/*
 * Queued by NameSelectFragment2.clearNameText; when run it calls superClearNameText on the main
 * thread.
 */
package com.valtatec.android.ui;

final class RefreshDriversTask
    implements Runnable
{

    RefreshDriversTask(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void run()
    {
        fragment.superClearNameText();
    }

    final NameSelectFragment2 fragment;
}
