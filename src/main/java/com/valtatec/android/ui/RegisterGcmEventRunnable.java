/*
 * Carries a GcmEvent so that RegisterActivity_.access$5500 can be called with it later from a
 * posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class RegisterGcmEventRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final GcmEvent event;

  RegisterGcmEventRunnable(RegisterActivity_ activity, GcmEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5500(this.activity, this.event);
  }
}
