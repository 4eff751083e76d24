/*
 * Handles a button press on a SweetAlertDialog2 by closing the dialog first and then opening the
 * location settings through the activity that hosts the given TrackeeMapFragment.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.util.SettingsUtil;

final class ConfirmDialogListener implements DialogClickListener {

   private final TrackeeMapFragment fragment;

   ConfirmDialogListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onButtonClick(SweetAlertDialog2 dialog, View view) {

      dialog.dismiss();
      SettingsUtil.openLocationSettings(fragment.getActivity());

   }
}
