/*
 * Captures one int and, when run, passes it to the profile activity's showLoadingMessage.
 */
package com.valtatec.android.ui;

final class ProfileIntRunnable implements Runnable {
    final ProfileActivity_ activity;
    final int value;

    ProfileIntRunnable(ProfileActivity_ profileActivity_, int value) {
        this.activity = profileActivity_;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.showLoadingMessage(this.value);
    }
}
