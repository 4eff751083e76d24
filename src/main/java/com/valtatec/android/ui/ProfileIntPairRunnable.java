/*
 * Stores two ints for a later showLoading call on the profile activity, and run passes first and
 * then second.
 */
package com.valtatec.android.ui;

final class ProfileIntPairRunnable implements Runnable {
    final ProfileActivity_ activity;
    final int first;
    final int second;

    ProfileIntPairRunnable(ProfileActivity_ profileActivity_, int first, int second) {
        this.activity = profileActivity_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showLoading(this.first, this.second);
    }
}
