/*
 * Runs SearchTrackeeFragmentViews.backgroundRefresh for one owner as a BackgroundExecutor task,
 * built from the given id and tag.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class BackgroundRefreshTask extends BackgroundExecutor.Task {
   final SearchTrackeeFragmentViews owner;

   BackgroundRefreshTask(final SearchTrackeeFragmentViews owner, final String id, final long delay, final String tag) {

      super(id, 0L, tag);
      this.owner = owner;
   }

   @Override
   public final void execute() {
      try {
         SearchTrackeeFragmentViews.backgroundRefresh(owner);
      }
      catch (Throwable e) {
         // Any throwable from the refresh goes to the thread's default uncaught-exception handler,
         // so it does not escape execute.
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
               Thread.currentThread(), e);
      }
   }

}
