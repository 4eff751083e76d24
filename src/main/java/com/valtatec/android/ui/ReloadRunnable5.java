package com.valtatec.android.ui;

/**
 * Running this calls superHideLoading on the activity captured at construction.
 */
final class ReloadRunnable5
    implements Runnable
{

    ReloadRunnable5(ChangeContactInfoActivity_ activitychangecontactinfoactivity_)
    {
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void run()
    {
        activity.superHideLoading();
    }

    private final ChangeContactInfoActivity_ activity;
}
