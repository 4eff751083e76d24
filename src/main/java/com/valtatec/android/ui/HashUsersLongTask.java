/*
 * Wraps the activity's user loading as a BackgroundExecutor task carrying an id and tag.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * Background task that calls superLoadUsers with the captured userId, which may be null.
 */
final class HashUsersLongTask extends Task {
  private final HashUsersListActivity_ activity;

  private final Long userId;

  HashUsersLongTask(HashUsersListActivity_ activity, String id, long delay, String tag,
      Long userId) {
    // The delay argument is not passed on; the task is created with zero delay.
    super(id, 0, tag);
    this.activity = activity;
    this.userId = userId;
  }

  @Override
  public void execute() {
    try {
      activity.superLoadUsers(userId);
    } catch (Throwable e) {
      // Any Throwable, errors included, is handed to the default uncaught exception handler rather
      // than kept inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
    }
  }
}
