package com.valtatec.android.ui;

/**
 * Running this calls superShowEmailLinkSent on the activity captured at construction.
 */
final class ResetRunnable4
    implements Runnable
{

    ResetRunnable4(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void run()
    {
        activity.superShowEmailLinkSent();
    }

    private final ChangeContactInfoActivity_ activity;
}
