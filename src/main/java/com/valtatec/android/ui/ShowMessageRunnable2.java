package com.valtatec.android.ui;

/**
 * Passes one string to the fragment's base showErrorDialogWithText when run.
 */
final class ShowMessageRunnable2
  implements Runnable
{
  final String message;
  final StatusUpdateFragment2 fragment;

  ShowMessageRunnable2(StatusUpdateFragment2 paramStatusUpdateFragment2, String paramString)
  {
    this.fragment = paramStatusUpdateFragment2;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    this.fragment.superShowErrorDialogWithText(this.message);
  }
}
