/*
 * Carries one int, merchantIndex. When run, it passes that int and the activity to
 * RegisterActivity_.access$6400, so the call can be queued and run later.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6400
  implements Runnable
{
  final RegisterActivity_ activity;
  final int merchantIndex;

  RegisterAccessRunnable6400(RegisterActivity_ activity, int merchantIndex)
  {
    this.activity = activity;
    this.merchantIndex = merchantIndex;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6400(this.activity, this.merchantIndex);
  }
}
