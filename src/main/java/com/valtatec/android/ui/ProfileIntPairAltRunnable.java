/*
 * Keeps two ints and, when run, passes them in the same order to the profile activity's
 * showLoadingWithTitle.
 */
package com.valtatec.android.ui;

final class ProfileIntPairAltRunnable implements Runnable {
    final ProfileActivity_ activity;
    final int first;
    final int second;

    ProfileIntPairAltRunnable(ProfileActivity_ profileActivity_, int first, int second) {
        this.activity = profileActivity_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showLoadingWithTitle(this.first, this.second);
    }
}
