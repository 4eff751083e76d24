/*
 * A background task that calls updateMarkerImage on the profile activity with the stored password.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ProfileUpdateTask extends BackgroundExecutor.Task {
    final ProfileActivity_ activity;
    final String password;

    ProfileUpdateTask(ProfileActivity_ profileActivity_, String id, long delay, String serial, String password) {
        // Tasks that share the serial string run one after another in the executor.
        super(id, 0L, serial);
        this.activity = profileActivity_;
        this.password = password;
    }

    @Override
    public final void execute() {
        try {
            this.activity.updateMarkerImage(this.password);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
