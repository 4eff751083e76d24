package com.valtatec.android.ui;

final class AdvancedOptionsIntRunnable
  implements Runnable {
  final AdvancedOptionsActivity_ activity;
  final int first;
  final int second;

  AdvancedOptionsIntRunnable(AdvancedOptionsActivity_ paramAdvancedOptionsActivity_, int paramInt1, int paramInt2) {
      this.activity = paramAdvancedOptionsActivity_;
      this.first = paramInt1;
      this.second = paramInt2;
  }

  /**
   * Forwards both captured ints, in order, to the activity's superShowLoading bridge.
   */
  public final void run() {
      this.activity.superShowLoading(this.first, this.second);
  }
}
