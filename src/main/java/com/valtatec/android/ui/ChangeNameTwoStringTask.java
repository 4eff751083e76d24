package com.valtatec.android.ui;

final class ChangeNameTwoStringTask
    implements Runnable
{

    /**
     * Both strings are kept as given, nulls included, and passed to callSuperShowMessageDialog in order.
     */
    ChangeNameTwoStringTask(ChangeNameActivity_ changenameactivity_, String s, String s1)
    {
        activity = changenameactivity_;
        first = s;
        second = s1;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowMessageDialog(activity, first, second);
    }

    final ChangeNameActivity_ activity;
    final String first;
    final String second;
}
