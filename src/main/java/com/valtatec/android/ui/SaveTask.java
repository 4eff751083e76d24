/*
 * Background executor task that runs the activity's superCheckMobileConfirmed off the calling
 * thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SaveTask extends BackgroundExecutor.Task
{

    SaveTask(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, String s, long l, String s1)
    {
        // The base task gets the first and last strings unchanged, with the delay fixed at 0
        // whatever value is passed.
        super(s, 0L, s1);
        activity = activitychangecontactinfoactivity_;
    }

    @Override
    public final void execute()
    {
        try
        {
            activity.superCheckMobileConfirmed();
            return;
        }
        catch (Throwable throwable)
        {
            // Any failure in superCheckMobileConfirmed goes to the default uncaught handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private final ChangeContactInfoActivity_ activity;
}
