package com.valtatec.android.ui;

/**
 * The text is fixed at construction and reaches superShowErrorMessage only when run.
 */
final class AdvancedOptionsStringRunnable implements Runnable {
  final AdvancedOptionsActivity_ activity;
  final String text;

  AdvancedOptionsStringRunnable(AdvancedOptionsActivity_ activity,
      String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void run() {
    activity.superShowErrorMessage(text);
  }
}
