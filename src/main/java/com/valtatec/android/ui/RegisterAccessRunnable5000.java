/*
 * Holds an activity and one int. When run, it forwards both unchanged to the static
 * RegisterActivity_.access$5000, so the call can be queued.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable5000
  implements Runnable
{
  final RegisterActivity_ activity;
  final int processVariations;

  RegisterAccessRunnable5000(RegisterActivity_ activity, int processVariations)
  {
    this.activity = activity;
    this.processVariations = processVariations;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5000(this.activity, this.processVariations);
  }
}
