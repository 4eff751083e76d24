/*
 * Sends each click on its view to the profile activity's buttonCancelClick, passing the clicked
 * view through unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class ProfileCancelClickListener implements View.OnClickListener {
    final ProfileActivity_ activity;

    ProfileCancelClickListener(ProfileActivity_ profileActivity_) {
        this.activity = profileActivity_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.buttonCancelClick(view);
    }
}
