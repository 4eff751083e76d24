/*
 * A background task that calls updateMarkerIcon on the profile activity with the password captured
 * at construction.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ProfileFetchTask extends BackgroundExecutor.Task {
    final ProfileActivity_ activity;
    final String password;

    ProfileFetchTask(ProfileActivity_ profileActivity_, String id, long delay, String serial, String password) {
        // Tasks with the same serial string run one after another in the executor.
        super(id, 0L, serial);
        this.activity = profileActivity_;
        this.password = password;
    }

    @Override
    public final void execute() {
        try {
            this.activity.updateMarkerIcon(this.password);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
