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

  AdvancedOptionsRunnable(AdvancedOptionsActivity_ paramAdvancedOptionsActivity_, String paramString1, String paramString2)
  {
    this.activity = paramAdvancedOptionsActivity_;
    this.firstText = paramString1;
    this.secondText = paramString2;
  }

  @Override
  public final void run()
  {
    this.activity.superShowMessageDialog(this.firstText, this.secondText);
  }
}
