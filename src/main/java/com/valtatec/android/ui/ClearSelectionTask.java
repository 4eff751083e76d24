/*
 * Runnable queued by NameSelectFragment2.hideProgressDialog; when run on the main thread it calls
 * the superclass hideProgressDialog.
 */
package com.valtatec.android.ui;

final class ClearSelectionTask
    implements Runnable
{

    ClearSelectionTask(NameSelectFragment2 nameselectfragment2)
    {
        fragment = nameselectfragment2;
    }

    public final void run()
    {
        fragment.superHideProgressDialog();
    }

    final NameSelectFragment2 fragment;
}
