package com.valtatec.android.ui;

final class ChangeLocationsStringTask
    implements Runnable
{

    /**
     * The string is stored as given, null included, and passed to callSuperShowErrorMessage.
     */
    ChangeLocationsStringTask(ChangeLocationsActivity_ changelocationsactivity_, String s)
    {
        activity = changelocationsactivity_;
        text = s;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowErrorMessage(activity, text);
    }

    final ChangeLocationsActivity_ activity;
    final String text;
}
