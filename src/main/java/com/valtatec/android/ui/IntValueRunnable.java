/*
 * Keeps an activity and one int fixed at construction, and passes that int to superShowError
 * whenever run is called.
 */
package com.valtatec.android.ui;

final class IntValueRunnable
    implements Runnable
{

    IntValueRunnable(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, int i)
    {
        activity = activitychangecontactinfoactivity_;
        value = i;
    }

    @Override
    public final void run()
    {
        activity.superShowError(value);
    }

    private final ChangeContactInfoActivity_ activity;
    private final int value;
}
