/*
 * When run, calls showWaitMessage on the profile activity and does nothing else.
 */
package com.valtatec.android.ui;

final class ProfileReloadDataRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileReloadDataRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.showWaitMessage();
    }
}
