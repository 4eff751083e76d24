/*
 * Holds an error message and passes it to ResetTrackeeidActivity_.showErrorMessage when run, so
 * the call can be posted and run later.
 */
package com.valtatec.android.ui;

final class ResetTrackeeidAccessRunnable6100
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final String errorMessage;

  ResetTrackeeidAccessRunnable6100(ResetTrackeeidActivity_ activity, String errorMessage)
  {
    this.activity = activity;
    this.errorMessage = errorMessage;
  }

  @Override
  public final void run()
  {
    this.activity.showErrorMessage(this.errorMessage);
  }
}
