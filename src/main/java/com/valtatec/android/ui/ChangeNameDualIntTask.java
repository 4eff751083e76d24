package com.valtatec.android.ui;

final class ChangeNameDualIntTask
    implements Runnable
{

    /**
     * Both ints are captured unchecked and reach callSuperShowErrorDialog in constructor order.
     */
    ChangeNameDualIntTask(ChangeNameActivity_ changenameactivity_, int i, int j)
    {
        activity = changenameactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowErrorDialog(activity, first, second);
    }

    final ChangeNameActivity_ activity;
    final int first;
    final int second;
}
