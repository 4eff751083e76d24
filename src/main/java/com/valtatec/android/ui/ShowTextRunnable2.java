package com.valtatec.android.ui;

final class ShowTextRunnable2
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final String text;

  ShowTextRunnable2(UserUiDetailViewsFragment paramUserUiDetailViewsFragment, String paramString) {
      this.owner = paramUserUiDetailViewsFragment;
      this.text = paramString;
  }

  /**
   * Forwards the text captured at construction through the fragment's invokeShowText bridge.
   */
  public final void run() {
      this.owner.showErrorDialogWithText(this.text);
  }
}
