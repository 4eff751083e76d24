package com.valtatec.android.ui;

/**
 * Running this calls only superDismissMessageDialog on the held activity.
 */
final class RefreshRunnable4
    implements Runnable
{

    RefreshRunnable4(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void run()
    {
        activity.superDismissMessageDialog();
    }

    private final ChangeContactInfoActivity_ activity;
}
