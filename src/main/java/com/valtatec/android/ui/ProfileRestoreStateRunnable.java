/*
 * When run, calls hideLoading on the profile activity and keeps only that reference.
 */
package com.valtatec.android.ui;

final class ProfileRestoreStateRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileRestoreStateRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.hideLoading();
    }
}
