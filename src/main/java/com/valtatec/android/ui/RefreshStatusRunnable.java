/*
 * StatusUpdateFragment2.refreshList posts this so that the base refreshList runs on the main
 * thread.
 */
package com.valtatec.android.ui;

final class RefreshStatusRunnable
  implements Runnable
{
  final StatusUpdateFragment2 fragment;

  RefreshStatusRunnable(StatusUpdateFragment2 hostFragment)
  {
    this.fragment = hostFragment;
  }

  @Override
  public final void run()
  {
    this.fragment.superRefreshList();
  }
}
