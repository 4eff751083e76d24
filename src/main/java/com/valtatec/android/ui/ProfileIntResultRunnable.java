/*
 * Defers a showError call on the profile activity with the single int captured at construction.
 */
package com.valtatec.android.ui;

final class ProfileIntResultRunnable implements Runnable {
    final ProfileActivity_ activity;
    final int value;

    ProfileIntResultRunnable(ProfileActivity_ profileActivity_, int value) {
        this.activity = profileActivity_;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.showError(this.value);
    }
}
