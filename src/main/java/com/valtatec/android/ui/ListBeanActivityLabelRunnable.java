package com.valtatec.android.ui;

/**
 * Keeps two strings and passes them to superShowMessageDialog in construction order when run.
 */
final class ListBeanActivityLabelRunnable
    implements Runnable
{

    ListBeanActivityLabelRunnable(ListBeanActivity_ listbeanactivity_, String s, String s1)
    {
        activity = listbeanactivity_;
        firstText = s;
        secondText = s1;
    }

    public void run()
    {
        activity.superShowMessageDialog(firstText, secondText);
    }

    private final ListBeanActivity_ activity;
    private final String firstText;
    private final String secondText;
}
