/*
 * On a dialog button press, marks the chat fragment's session as logged out and opens the login
 * screen from the dialog's context.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class ChangeContactInfoLogoutDialogListener implements DialogClickListener {
  final ChatFragment dialogOwner;

  ChangeContactInfoLogoutDialogListener(ChatFragment dialogOwner) {
    this.dialogOwner = dialogOwner;
  }

  @Override
  public final void onButtonClick(SweetAlertDialog2 sweetAlertDialog2, View view) {
    if (sweetAlertDialog2 != null) {
      sweetAlertDialog2.dismiss();
    }
    // loggedIn is cleared before LoginActivity_ starts, so the flag is already false when the
    // login screen opens.
    dialogOwner.sessionDao.loggedIn = false;
    LoginActivity_.intentBuilder(sweetAlertDialog2.getContext()).start();
  }
}
