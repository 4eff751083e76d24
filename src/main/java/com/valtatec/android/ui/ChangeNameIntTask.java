package com.valtatec.android.ui;

final class ChangeNameIntTask
    implements Runnable
{

    /**
     * Both ints are stored unchecked and passed to callSuperShowLoading in constructor order.
     */
    ChangeNameIntTask(ChangeNameActivity_ changenameactivity_, int i, int j)
    {
        activity = changenameactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowLoading(activity, first, second);
    }

    final ChangeNameActivity_ activity;
    final int first;
    final int second;
}
