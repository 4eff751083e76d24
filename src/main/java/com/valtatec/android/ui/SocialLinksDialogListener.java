/*
 * Opens a social page chosen in a list dialog. The row index picks a link string resource, which
 * is resolved through the activity passed in as loginUI, and the URL goes to
 * MainActivity.openWebPage.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.valtatec.android.R;
import com.valtatec.android.util.ResourceUtil;

public final class SocialLinksDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity2;
  /**
   * Used only to look up the link strings; it can be a different activity from activity2.
   */
  Activity activity;

  public SocialLinksDialogListener(MainActivity activity, Activity loginUI) {
    this.activity2 = activity;
    this.activity=loginUI;
  }
  /**
   * calls social links
   *
   * @param dialog is list with social links
   * @param which  is number of list row (social link)
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Rows 0 to 3 map to the four link resources in the order below. Other indexes open nothing,
    // and this handler does not dismiss the dialog.
    switch (which) {
      case 0:
        activity2.openWebPage(ResourceUtil.getString(activity, R.string.facebook_link));
        break;
      case 1:
        activity2.openWebPage(ResourceUtil.getString(activity, R.string.googleplus_link));
        break;
      case 2:
        activity2.openWebPage(ResourceUtil.getString(activity, R.string.twitter_link));
        break;
      case 3:
        activity2.openWebPage(ResourceUtil.getString(activity, R.string.linkedin_link));
        break;
    }
  }
}
