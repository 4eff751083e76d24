/*
 * Queued by NameSelectFragment2.refreshList; when run it calls superRefreshList on the main
 * thread.
 */
package com.valtatec.android.ui;

final class UpdateViewTask
    implements Runnable
{

    UpdateViewTask(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void run()
    {
        fragment.superRefreshList();
    }

    final NameSelectFragment2 fragment;
}
