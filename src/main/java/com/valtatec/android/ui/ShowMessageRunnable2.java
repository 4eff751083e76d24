/*
 * StatusUpdateFragment2.showErrorDialogWithText posts this; run shows the base error dialog with
 * the stored text on the main thread.
 */
package com.valtatec.android.ui;

final class ShowMessageRunnable2
  implements Runnable
{
  final String message;
  final StatusUpdateFragment2 fragment;

  ShowMessageRunnable2(StatusUpdateFragment2 fragment, String message)
  {
    this.fragment = fragment;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialogWithText(this.message);
  }
}
