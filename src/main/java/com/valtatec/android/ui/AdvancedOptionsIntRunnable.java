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
   * Forwards both captured ints, in order, to the activity's invokeWithIntPair bridge.
   */
  public final void run() {
      com.valtatec.android.ui.AdvancedOptionsActivity_.invokeWithIntPair(this.activity, this.first, this.second);
  }
}
