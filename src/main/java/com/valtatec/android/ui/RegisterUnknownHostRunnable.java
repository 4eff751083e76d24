/*
 * Carries an Event.UnknownHostErrorEvent so that RegisterActivity_.access$5400 can be called with
 * it, together with the activity, from a posted Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class RegisterUnknownHostRunnable
  implements Runnable
{
  final RegisterActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  RegisterUnknownHostRunnable(RegisterActivity_ activity, Event.UnknownHostErrorEvent event)
  {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run()
  {
    RegisterActivity_.access$5400(this.activity, this.event);
  }
}
