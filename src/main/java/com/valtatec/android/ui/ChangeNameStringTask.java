package com.valtatec.android.ui;

final class ChangeNameStringTask
    implements Runnable
{

    /**
     * The string is stored as given, null included, and passed to callSuperShowErrorMessage.
     */
    ChangeNameStringTask(ChangeNameActivity_ changenameactivity_, String s)
    {
        activity = changenameactivity_;
        text = s;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowErrorMessage(activity, text);
    }

    final ChangeNameActivity_ activity;
    final String text;
}
