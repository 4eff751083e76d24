/*
 * Queued by NameSelectFragment2.dismissErrorDialog; when run it calls superDismissErrorDialog on
 * the main thread.
 */
package com.valtatec.android.ui;

final class RefreshListTask
    implements Runnable
{

    RefreshListTask(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void run()
    {
        fragment.superDismissErrorDialog();
    }

    final NameSelectFragment2 fragment;
}
