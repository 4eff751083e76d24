/*
 * Keeps RegisterActivity's gender field in step with the selected radio button.
 */
package com.valtatec.android.ui;

import android.widget.RadioGroup;

import com.valtatec.android.R;

final class RegisterCheckedChangeListener
        implements RadioGroup.OnCheckedChangeListener {

    final RegisterActivity activity;

    RegisterCheckedChangeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radio, int checkedId) {
        // rdoMale maps to 1 and rdoFemale to 0. Any other id, including -1 when the group's
        // selection is cleared, leaves gender as it was.
        switch (checkedId) {
            case R.id.rdoMale:
                activity.gender = 1;
                break;
            case R.id.rdoFemale:
                activity.gender = 0;
                break;
            default:
                break;
        }
    }

}
