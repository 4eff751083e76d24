package com.valtatec.android.ui;

final class ChangeLocationsTwoStringTask
    implements Runnable
{

    /**
     * Both strings are stored as given, nulls included, and passed to callSuperShowMessageDialog in order.
     */
    ChangeLocationsTwoStringTask(ChangeLocationsActivity_ changelocationsactivity_, String s, String s1)
    {
        activity = changelocationsactivity_;
        first = s;
        second = s1;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowMessageDialog(activity, first, second);
    }

    final ChangeLocationsActivity_ activity;
    final String first;
    final String second;
}
