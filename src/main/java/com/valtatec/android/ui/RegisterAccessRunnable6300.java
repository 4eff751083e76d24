/*
 * Wraps a call to RegisterActivity_.access$6300 for one activity so it can be posted as a
 * Runnable.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6300
  implements Runnable
{
  final RegisterActivity_ activity;

  RegisterAccessRunnable6300(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6300(this.activity);
  }
}
