package com.valtatec.android.ui;

final class UpdateItemRunnable
  implements Runnable {
  final UserUiDetailViewsFragment owner;
  final int position;
  final int value;

  /**
   * Both ints are captured here, so the deferred call sees the values from posting time.
   */
  UpdateItemRunnable(UserUiDetailViewsFragment paramUserUiDetailViewsFragment, int paramInt1, int paramInt2) {
      this.owner = paramUserUiDetailViewsFragment;
      this.position = paramInt1;
      this.value = paramInt2;
  }

  public final void run() {
      this.owner.showErrorDialogWithTitle(this.position, this.value);
  }
}
