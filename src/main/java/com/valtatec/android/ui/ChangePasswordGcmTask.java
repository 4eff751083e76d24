/*
 * Runnable that keeps a GCM event and passes it to the password activity's onEvent overload for
 * GcmEvent when run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class ChangePasswordGcmTask
  implements Runnable
{
  final ChangePasswordActivity_ activity;
  final GcmEvent event;
  
  ChangePasswordGcmTask(ChangePasswordActivity_ activity, GcmEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
