/*
 * Queued by showErrorDialogWithText; on the main thread run hands the stored string to the
 * superclass showErrorDialogWithText.
 */
package com.valtatec.android.ui;

final class NameChangedTask
    implements Runnable
{

    NameChangedTask(NameSelectFragment2 nameselectfragment2, String s)
    {
        fragment = nameselectfragment2;
        name = s;
    }

    public final void run()
    {
        fragment.superShowErrorDialogWithText(name);
    }

    final NameSelectFragment2 fragment;
    final String name;
}
