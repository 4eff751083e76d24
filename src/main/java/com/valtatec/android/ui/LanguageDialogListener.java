/*
 * Switches the app language from a chooser dialog. The chosen row index picks a language-code
 * string resource, which is applied to the activity's base context. The activity is then recreated
 * so its screens load again under the new locale.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;

import com.valtatec.android.R;
import com.valtatec.android.util.LocaleContextWrapper;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public LanguageDialogListener(MainActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Rows 0 to 3 map to English, Spanish, German and Hindi in that order. Any other index sets no
    // locale, but the dialog is still dismissed and the activity still recreated.
    switch (which) {
      case 0:
        //sets up English language
        LocaleContextWrapper.setLocale(activity.getBaseContext(), activity.getResources().getString(R.string.code_english));
        break;
      case 1:
        //sets up Spanish language
        LocaleContextWrapper.setLocale(activity.getBaseContext(), activity.getResources().getString(R.string.code_spanish));
        break;
      case 2:
        //sets up German language
        LocaleContextWrapper.setLocale(activity.getBaseContext(), activity.getResources().getString(R.string.code_german));
        break;
      case 3:
        //sets up Hindi language
       LocaleContextWrapper.setLocale(activity.getBaseContext(), activity.getResources().getString(R.string.code_hindi));
        break;
    }
    //rebuild activity layout
    dialog.dismiss();
    activity.recreate();
  }
}
