/*
 * Carries an Event.PermissionsNotGranted event so that RegisterActivity_.access$5300 can be called
 * with it, together with the activity, when the Runnable is run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class RegisterPermissionsRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final Event.PermissionsNotGranted event;

  RegisterPermissionsRunnable(RegisterActivity_ activity, Event.PermissionsNotGranted event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5300(this.activity, this.event);
  }
}
