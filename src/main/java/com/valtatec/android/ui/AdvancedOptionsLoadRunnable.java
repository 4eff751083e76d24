package com.valtatec.android.ui;

/**
 * Defers a call to superShowWaitMessage on the captured AdvancedOptionsActivity_ until run.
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
        activity.superShowWaitMessage();
    }
}
