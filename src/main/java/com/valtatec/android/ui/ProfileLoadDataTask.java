/*
 * A background task that runs the profile activity's loadRecoveryQuestion off the calling thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ProfileLoadDataTask extends BackgroundExecutor.Task {
    final ProfileActivity_ activity;

    ProfileLoadDataTask(ProfileActivity_ profileActivity_, String id, long delay, String serial) {
        super(id, 0L, serial);
        this.activity = profileActivity_;
    }

    @Override
    public final void execute() {
        try {
            this.activity.loadRecoveryQuestion();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
