package com.valtatec.android.ui;

final class ChangeNameSelectTask
    implements Runnable
{

    /**
     * The index is stored without any check and passed to callSuperShowError.
     */
    ChangeNameSelectTask(ChangeNameActivity_ changenameactivity_, int i)
    {
        activity = changenameactivity_;
        index = i;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowError(activity, index);
    }

    final ChangeNameActivity_ activity;
    final int index;
}
