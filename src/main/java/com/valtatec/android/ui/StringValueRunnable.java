/*
 * Stores the activity and one string, and passes that string to superShowErrorMessage each time it
 * runs.
 */
package com.valtatec.android.ui;

final class StringValueRunnable
    implements Runnable
{

    StringValueRunnable(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, String s)
    {
        activity = activitychangecontactinfoactivity_;
        text = s;
    }

    @Override
    public final void run()
    {
        activity.superShowErrorMessage(text);
    }

    private final ChangeContactInfoActivity_ activity;
    private final String text;
}
