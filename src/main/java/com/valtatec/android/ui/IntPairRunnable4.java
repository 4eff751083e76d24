/*
 * Holds an activity and two int arguments fixed at construction; each call to run repeats the same
 * error-dialog call with them.
 */
package com.valtatec.android.ui;

/**
 * Defers superShowErrorDialog, passing first and second in constructor order.
 */
final class IntPairRunnable4
    implements Runnable
{

    IntPairRunnable4(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, int i, int j)
    {
        activity = activitychangecontactinfoactivity_;
        first = i;
        second = j;
    }

    @Override
    public final void run()
    {
        activity.superShowErrorDialog(first, second);
    }

    private final ChangeContactInfoActivity_ activity;
    private final int first;
    private final int second;
}
