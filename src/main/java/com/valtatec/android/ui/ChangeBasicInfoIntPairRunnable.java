package com.valtatec.android.ui;

/**
 * showType and contentId are fixed now and passed, in that order, to superShowErrorDialog.
 */
final class ChangeBasicInfoIntPairRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final int showType;
  final int contentId;

  ChangeBasicInfoIntPairRunnable(ChangeBasicInfoActivity_ activity, final int showType, int contentId) {
    this.activity = activity;
    this.showType = showType;
    this.contentId = contentId;
  }

  @Override
  public final void run() {
    activity.superShowErrorDialog(showType, contentId);
  }
}
