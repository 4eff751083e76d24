package com.valtatec.android.ui;

/**
 * Running this calls superClear on the activity captured at construction.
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
        ChangeContactInfoActivity_.superClear(activity);
    }

    private final ChangeContactInfoActivity_ activity;
}
