/*
 * Wraps a call to RegisterActivity_.access$6600 for one activity so it can be posted as a
 * Runnable.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6600
  implements Runnable
{
  final RegisterActivity_ activity;

  RegisterAccessRunnable6600(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$6600(this.activity);
  }
}
