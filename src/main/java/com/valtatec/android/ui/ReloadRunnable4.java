package com.valtatec.android.ui;

final class ReloadRunnable4
  implements Runnable {
  final UserUiDetailViewsFragment owner;

  ReloadRunnable4(UserUiDetailViewsFragment paramUserUiDetailViewsFragment) {
      this.owner = paramUserUiDetailViewsFragment;
  }

  /**
   * Forwards to the fragment's static invokeReload bridge when run.
   */
  public final void run() {
      this.owner.reload();
  }
}
