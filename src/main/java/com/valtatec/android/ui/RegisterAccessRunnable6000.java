/*
 * Defers a call to RegisterActivity_.access$6000 with a Boolean and a String captured at
 * construction.
 */
package com.valtatec.android.ui;

final class RegisterAccessRunnable6000
  implements Runnable
{
  final RegisterActivity_ activity;
  final Boolean isDayOfYear;
  final String text;

  RegisterAccessRunnable6000(RegisterActivity_ activity, Boolean isDayOfYear, String text)
  {
    this.activity = activity;
    this.isDayOfYear = isDayOfYear;
    this.text = text;
  }

  @Override
  public final void run()
  {
    // isDayOfYear is a boxed Boolean, so a null stored here is passed on as null.
    RegisterActivity_.access$6000(this.activity, this.isDayOfYear, this.text);
  }
}
