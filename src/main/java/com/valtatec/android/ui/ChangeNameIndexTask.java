package com.valtatec.android.ui;

final class ChangeNameIndexTask
    implements Runnable
{

    /**
     * The index is captured without a range check and handed to callSuperShowLoadingMessage.
     */
    ChangeNameIndexTask(ChangeNameActivity_ changenameactivity_, int i)
    {
        activity = changenameactivity_;
        index = i;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowLoadingMessage(activity, index);
    }

    final ChangeNameActivity_ activity;
    final int index;
}
