/*
 * Runnable that, when run, passes its two stored ints in their stored order to
 * showErrorDialogWithTitle on the captured UserUiDetailViewsFragment.
 */
package com.valtatec.android.ui;

final class UpdateItemRunnable
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final int position;
  final int value;

  UpdateItemRunnable(UserUiDetailViewsFragment detailViewsFragment, int titleId, int messageId) {
      this.owner = detailViewsFragment;
      this.position = titleId;
      this.value = messageId;
  }

  public final void run() {
      this.owner.showErrorDialogWithTitle(this.position, this.value);
  }
}
