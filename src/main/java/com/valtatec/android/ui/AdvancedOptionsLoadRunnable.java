package com.valtatec.android.ui;

/**
 * Defers a call to access$6200 on the captured AdvancedOptionsActivity_ until run.
 */
final class AdvancedOptionsLoadRunnable
    implements Runnable
{
    final AdvancedOptionsActivity_ activity;

    AdvancedOptionsLoadRunnable(AdvancedOptionsActivity_ advancedoptionsactivity_)
    {
        activity = advancedoptionsactivity_;
    }

    @Override
    public final void run()
    {
        AdvancedOptionsActivity_.access$6200(activity);
    }
}
