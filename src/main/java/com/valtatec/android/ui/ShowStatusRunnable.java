/*
 * StatusUpdateFragment2.showErrorDialog posts this; run shows the base error dialog for the stored
 * message id on the main thread.
 */
package com.valtatec.android.ui;

final class ShowStatusRunnable
  implements Runnable
{
  final int index;
  final StatusUpdateFragment2 fragment;

  ShowStatusRunnable(StatusUpdateFragment2 hostFragment, int messageId)
  {
    this.fragment = hostFragment;
    this.index = messageId;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialog(this.index);
  }
}
