package com.valtatec.android.ui;

/**
 * Running this calls superReload on the activity captured at construction.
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
        ChangeContactInfoActivity_.superReload(activity);
    }

    private final ChangeContactInfoActivity_ activity;
}
