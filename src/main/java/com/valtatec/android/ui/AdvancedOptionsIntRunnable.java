package com.valtatec.android.ui;

final class AdvancedOptionsIntRunnable
  implements Runnable {
  final AdvancedOptionsActivity_ activity;
  final int first;
  final int second;

  AdvancedOptionsIntRunnable(AdvancedOptionsActivity_ activity, int titleId, int messageId) {
      this.activity = activity;
      this.first = titleId;
      this.second = messageId;
  }

  /**
   * Forwards both captured ints, in order, to the activity's superShowLoading bridge.
   */
  public final void run() {
      this.activity.superShowLoading(this.first, this.second);
  }
}
