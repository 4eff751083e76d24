package com.valtatec.android.ui;

/**
 * Running this calls superShowMobileCodeSent on the activity captured at construction.
 */
final class ClearRunnable4
    implements Runnable
{

    ClearRunnable4(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void run()
    {
        activity.superShowMobileCodeSent();
    }

    private final ChangeContactInfoActivity_ activity;
}
