/*
 * When run, calls refreshList on the profile activity, which is the only thing it holds.
 */
package com.valtatec.android.ui;

final class ProfileRefreshViewRunnable implements Runnable {
    final ProfileActivity_ activity;

    ProfileRefreshViewRunnable(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void run() {
        this.activity.refreshList();
    }
}
