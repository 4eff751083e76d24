/*
 * Runnable that calls reload on the captured UserUiDetailViewsFragment when it is run.
 */
package com.valtatec.android.ui;

final class ReloadRunnable4
  implements Runnable {
  final UserUiDetailViewsFragment owner;

  ReloadRunnable4(UserUiDetailViewsFragment detailFragment) {
      this.owner = detailFragment;
  }

  public final void run() {
      this.owner.reload();
  }
}
