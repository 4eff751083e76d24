/*
 * Wraps a two-int error dialog call on the activity in a Runnable so it can be posted and run
 * later.
 */
package com.valtatec.android.ui;

final class ChangeLocationsDualIntTask
    implements Runnable
{

    /**
     * Both ints are stored unchecked and reach callSuperShowErrorDialog in constructor order.
     */
    ChangeLocationsDualIntTask(ChangeLocationsActivity_ changelocationsactivity_, int i, int j)
    {
        activity = changelocationsactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        // Runs on whichever thread executes this Runnable, and the activity stays referenced until
        // then.
        ChangeLocationsActivity_.callSuperShowErrorDialog(activity, first, second);
    }

    final ChangeLocationsActivity_ activity;
    final int first;
    final int second;
}
