package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Hands a GCM event to the activity's onEvent when this runnable runs.
 */
final class ChangePwdRecoveryGcmTask
  implements Runnable
{
  final ChangePwdRecoveryActivity_ activity;
  final GcmEvent event;
  
  ChangePwdRecoveryGcmTask(ChangePwdRecoveryActivity_ activity, GcmEvent event)
  {
    this.activity = activity;
    this.event = event;
  }
  
  public void run()
  {
    this.activity.onEvent(this.event);
  }
}
