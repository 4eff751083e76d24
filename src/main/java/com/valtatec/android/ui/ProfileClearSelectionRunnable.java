/*
 * When run, calls openPwdRecovery on the profile activity and keeps no state beyond that
 * reference.
 */
package com.valtatec.android.ui;

final class ProfileClearSelectionRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileClearSelectionRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.openPwdRecovery();
    }
}
