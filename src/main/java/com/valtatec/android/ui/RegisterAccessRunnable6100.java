/*
 * Stores an error message string. When run, it hands the string and the activity to
 * RegisterActivity_.access$6100, so the call can be posted.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6100
  implements Runnable
{
  final RegisterActivity_ activity;
  final String errorMessage;

  RegisterAccessRunnable6100(RegisterActivity_ activity, String errorMessage)
  {
    this.activity = activity;
    this.errorMessage = errorMessage;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6100(this.activity, this.errorMessage);
  }
}
