/*
 * Defers a showErrorMessage call on the profile activity with the text captured at construction.
 */
package com.valtatec.android.ui;

final class ProfileStringRunnable implements Runnable {
    final ProfileActivity_ activity;
    final String text;

    ProfileStringRunnable(ProfileActivity_ profileActivity_, String text) {
        this.activity = profileActivity_;
        this.text = text;
    }

    @Override
    public final void run() {
        this.activity.showErrorMessage(this.text);
    }
}
