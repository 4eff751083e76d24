/*
 * Dismisses a tooltip when run. It notifies the activity's tooltipWindow that the view was
 * clicked, then removes the view. Any exception is logged under the MainActivity tag instead of
 * being thrown.
 */
package com.valtatec.android.ui;

import com.valtatec.android.util.ToastLogUtil;
import com.nhaarman.supertooltips.ToolTipView;

final class TooltipDismissRunnable implements Runnable {
  final MainActivity activity;

  final ToolTipView tooltipView;

  TooltipDismissRunnable(MainActivity activity,
      ToolTipView toolTipView) {
    this.activity = activity;
    this.tooltipView = toolTipView;
  }

  @Override
  public final void run() {
    try {
      activity.tooltipWindow.onToolTipViewClicked(tooltipView);
      tooltipView.remove();
    } catch (Exception e) {
      ToastLogUtil.logException("MainActivity", e);
    }
  }
}
