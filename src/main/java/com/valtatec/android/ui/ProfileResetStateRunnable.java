/*
 * When run, calls goBack on the profile activity and keeps no other state.
 */
package com.valtatec.android.ui;

final class ProfileResetStateRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileResetStateRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.goBack();
    }
}
