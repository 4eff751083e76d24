/*
 * Captures the activity and two strings, and on each run calls superShowMessageDialog with them in
 * the order they were passed to the constructor.
 */
package com.valtatec.android.ui;

final class StringPairRunnable
    implements Runnable
{

    StringPairRunnable(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, String s, String s1)
    {
        activity = activitychangecontactinfoactivity_;
        first = s;
        second = s1;
    }

    @Override
    public final void run()
    {
        activity.superShowMessageDialog(first, second);
    }

    private final ChangeContactInfoActivity_ activity;
    private final String first;
    private final String second;
}
