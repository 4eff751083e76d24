/*
 * Shows a dialog message with a snooze switch bound to one of two flags in the owner's store:
 * preSnoozeEnabled for type 8 and snoozeEnabled for type 9. The switch starts from that flag, and
 * each click writes its new checked state back to the same flag.
 */
package com.valtatec.android.dialog;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.ValidationUtil;

/** View holder for the snooze dialog. */
final class SnoozeDialogView implements View.OnClickListener {

    final SweetAlertDialog2 owner;

    TextView msgContent;
    Switch snoozeSwitch;

    SnoozeDialogView(SweetAlertDialog2 owner, View content) {
        this.owner = owner;
        msgContent = (TextView) content.findViewById(R.id.dialog_msg_content);
        snoozeSwitch = (Switch) content.findViewById(R.id.dialog_snooze_switch);

        snoozeSwitch.setOnClickListener(this);

        // For any other type the switch keeps its layout default, and clicks on it change nothing.
        if (owner.type == 8) {
            if (owner.store.preSnoozeEnabled) {
                snoozeSwitch.setChecked(true);
            } else {
                snoozeSwitch.setChecked(false);
            }
        } else if (owner.type == 9) {
            if (owner.store.snoozeEnabled) {
                snoozeSwitch.setChecked(true);
            } else {
                snoozeSwitch.setChecked(false);
            }
        }

        if (ValidationUtil.isNotEmptyNotNull(owner.message)) {
            msgContent.setVisibility(View.VISIBLE);
            msgContent.setText(owner.message);
        } else {
            msgContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_snooze_switch) {
            if (owner.type == 8) {
                // The switch has already toggled when onClick runs, so this stores the value just
                // chosen.
                owner.store.preSnoozeEnabled = snoozeSwitch.isChecked();
            } else if (owner.type == 9) {
                owner.store.snoozeEnabled = snoozeSwitch.isChecked();
            }
        }
    }
}
