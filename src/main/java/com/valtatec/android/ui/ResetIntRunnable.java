/*
 * Runnable that passes its stored int to showLoadingMessage on the held ResetTrackeeidActivity_
 * when it runs.
 */
package com.valtatec.android.ui;

final class ResetIntRunnable
  implements Runnable
{
  final ResetTrackeeidActivity_ activity;
  final int index;
  
  ResetIntRunnable(ResetTrackeeidActivity_ resetActivity, int messageId)
  {
    activity = resetActivity;
    index = messageId;
  }
  
  public final void run()
  {
    activity.showLoadingMessage(index);
  }
}
