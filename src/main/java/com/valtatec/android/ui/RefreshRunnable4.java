package com.valtatec.android.ui;

/**
 * Running this calls only superDismissProgressDialog on the held activity.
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
        ChangeContactInfoActivity_.superDismissProgressDialog(activity);
    }

    private final ChangeContactInfoActivity_ activity;
}
