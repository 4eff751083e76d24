/*
 * Runnable that keeps a permissions-not-granted event and passes it to the password activity's
 * matching onEvent overload when it runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ChangePasswordPermissionTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final Event.PermissionsNotGranted event;
  
  ChangePasswordPermissionTask(ChangePasswordActivity_ activity, Event.PermissionsNotGranted event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
