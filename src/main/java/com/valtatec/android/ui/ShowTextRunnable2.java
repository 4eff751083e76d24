/*
 * Runnable that, when run, passes its stored text to showErrorDialogWithText on the given
 * UserUiDetailViewsFragment.
 */
package com.valtatec.android.ui;

final class ShowTextRunnable2
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final String text;

  ShowTextRunnable2(UserUiDetailViewsFragment detailFragment, String errorText) {
      this.owner = detailFragment;
      this.text = errorText;
  }

  public final void run() {
      this.owner.showErrorDialogWithText(this.text);
  }
}
