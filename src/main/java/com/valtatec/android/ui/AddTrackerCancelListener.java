/*
 * Click listener that forwards a cancel button's click, along with the clicked view, to the
 * add-tracker activity's buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AddTrackerCancelListener
  implements View.OnClickListener
{
  final AddTrackerActivity_ activity;
  
  AddTrackerCancelListener(AddTrackerActivity_ activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
