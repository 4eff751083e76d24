package com.valtatec.android.ui;

/**
 * Passes the captured int, held in the field Boolean, to superShowError when
 * run.
 */
final class ActivityIntRunnable implements Runnable {
   final AdvancedOptionsActivity_ activity;
   final int Boolean;

   ActivityIntRunnable(final AdvancedOptionsActivity_ activity, final int Boolean) {
      this.activity = activity;
      this.Boolean = Boolean;
   }

   @Override
   public final void run() {
      activity.superShowError(Boolean);
   }
}
