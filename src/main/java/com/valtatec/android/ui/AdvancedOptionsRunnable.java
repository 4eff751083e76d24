package com.valtatec.android.ui;

/**
 * Holds two strings and passes them, in the same order, to AdvancedOptionsActivity_.superShowMessageDialog
 * when run.
 */
final class AdvancedOptionsRunnable
  implements Runnable
{
  final String firstText;
  final AdvancedOptionsActivity_ activity;
  final String secondText;

  AdvancedOptionsRunnable(AdvancedOptionsActivity_ hostActivity, String title, String messageText)
  {
    this.activity = hostActivity;
    this.firstText = title;
    this.secondText = messageText;
  }

  @Override
  public final void run()
  {
    this.activity.superShowMessageDialog(this.firstText, this.secondText);
  }
}
