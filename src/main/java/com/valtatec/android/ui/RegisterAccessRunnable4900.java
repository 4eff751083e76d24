/*
 * Defers a call to the static RegisterActivity_.access$4900 for one held activity until the
 * Runnable is run.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable4900
  implements Runnable
{
  final RegisterActivity_ activity;

  RegisterAccessRunnable4900(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$4900(this.activity);
  }
}
