/*
 * Acts on the item chosen in a dialog for ProfileActivity. Item 0 starts the pick-image intent
 * with request code 1, item 1 starts an image crop with argument 1, and any other id does nothing.
 * The dialog is cancelled before either action starts.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;

import com.valtatec.android.util.MarkerIconUtil;

final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

    private ProfileActivity activity;

    ProfileDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (id) {
            case 0:
				dialogInterface.cancel();
				activity.startActivityForResult(MarkerIconUtil.createPickImageIntent(), 1);
				break;
				
			case 1:
				dialogInterface.cancel();
				// Any exception thrown by startImageCrop is printed and swallowed, so it never
				// reaches the dialog's caller.
				try {
					activity.startImageCrop(1);
				} catch (IllegalArgumentException illegalArgumentException) {
					illegalArgumentException.printStackTrace();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				break;
				
            default:
                break;
        }
    }
}
