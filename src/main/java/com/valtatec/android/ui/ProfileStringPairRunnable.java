/*
 * Stores two strings and, when run, passes them in order to the profile activity's
 * showMessageDialog.
 */
package com.valtatec.android.ui;

final class ProfileStringPairRunnable implements Runnable {
    final ProfileActivity_ activity;
    final String first;
    final String second;

    ProfileStringPairRunnable(ProfileActivity_ profileActivity_, String first, String second) {
        this.activity = profileActivity_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showMessageDialog(this.first, this.second);
    }
}
