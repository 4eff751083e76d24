/*
 * Runnable that calls refreshList on the given UserUiDetailViewsFragment when it is run.
 */
package com.valtatec.android.ui;

final class RefreshRunnable3
  implements Runnable {
  final UserUiDetailViewsFragment owner;

  RefreshRunnable3(UserUiDetailViewsFragment fragment) {
      this.owner = fragment;
  }

  public final void run() {
      this.owner.refreshList();
  }
}
