/*
 * Maps the checked radio button in the group to the activity's numeric gender code.
 */
package com.valtatec.android.ui;

import android.widget.RadioGroup;

import com.valtatec.android.R;

final class ChangeBasicInfoGenderListener implements RadioGroup.OnCheckedChangeListener {
  final ChangeBasicInfoActivity activity;

  ChangeBasicInfoGenderListener(ChangeBasicInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // Male sets 1 and female sets 0; any other id, such as -1 when the group is cleared, leaves
    // gender as it was.
    switch (checkedId) {
        case R.id.rdoMale:
          activity.gender=1;
          break;
        case R.id.rdoFemale:
          activity.gender=0;
          break;
    }
  }
}
