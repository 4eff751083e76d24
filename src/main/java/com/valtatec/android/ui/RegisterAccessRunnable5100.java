/*
 * Captures an activity and two ints so that a later run can call the static
 * RegisterActivity_.access$5100 with them.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable5100
  implements Runnable
{
  final RegisterActivity_ activity;
  final int merchantBalance;
  final int processVariations;

  RegisterAccessRunnable5100(RegisterActivity_ activity, int merchantBalance, int processVariations)
  {
    this.activity = activity;
    this.merchantBalance = merchantBalance;
    this.processVariations = processVariations;
  }

  @Override
  public final void run()
  {
    // merchantBalance goes before processVariations, the same order the constructor takes them in.
    RegisterActivity_.access$5100(this.activity, this.merchantBalance, this.processVariations);
  }
}
