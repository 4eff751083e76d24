/*
 * Forwards a click on the privacy view to LoginActivity_.tvPrivacyClick, passing the clicked view
 * along.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PrivacyClickListener implements View.OnClickListener {
  final LoginActivity_ activity;

  PrivacyClickListener(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.tvPrivacyClick(view);
  }
}
