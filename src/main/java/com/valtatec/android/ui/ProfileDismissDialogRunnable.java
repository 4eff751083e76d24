/*
 * When run, calls dismissMessageDialog on the profile activity, so the dismissal can be queued as
 * a Runnable.
 */
package com.valtatec.android.ui;

final class ProfileDismissDialogRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileDismissDialogRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.dismissMessageDialog();
    }
}
