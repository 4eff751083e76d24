package com.valtatec.android.ui;

/**
 * Shows the string captured at construction via superShowErrorMessage when run.
 */
final class ListBeanActivityTextRunnable
    implements Runnable
{

    ListBeanActivityTextRunnable(ListBeanActivity_ listbeanactivity_, String s)
    {
        activity = listbeanactivity_;
        text = s;
    }

    public void run()
    {
        activity.superShowErrorMessage(text);
    }

    private final ListBeanActivity_ activity;
    private final String text;
}
