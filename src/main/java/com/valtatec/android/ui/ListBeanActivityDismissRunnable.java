package com.valtatec.android.ui;

/**
 * Calls superDismissMessageDialog on the activity when run; takes no arguments.
 */
final class ListBeanActivityDismissRunnable
    implements Runnable
{

    ListBeanActivityDismissRunnable(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void run()
    {
        activity.superDismissMessageDialog();
    }

    private final ListBeanActivity_ activity;
}
