/*
 * Acts on a dialog item by its index: 0 shows an image grid fragment, 1 launches an image picker
 * for a result, and 2 starts an image crop; any other index does nothing.
 */
package com.valtatec.android.ui;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.util.MarkerIconUtil;

final class ProfileDialogClickListener2 implements DialogInterface.OnClickListener {
    final ProfileActivity activity;

    ProfileDialogClickListener2(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        ProfileActivity activity = this.activity;
        switch (id) {
            case 0:
                // The simple class name serves as the fragment tag, so an existing grid is found
                // and reused instead of being built again.
                String simpleName = ImageGridFragment.class.getSimpleName();
                Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(simpleName);
                if (findFragmentByTag == null) {
                    // The new grid gets the activity's appSession, the marker icon URL list and 2
                    // as its last argument.
                    findFragmentByTag = new ImageGridFragment(activity.appSession, MarkerIconUrls.markerIconUrls, 2);
                }
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // Replacing android.R.id.content shows the grid over the whole activity content,
                // and the back stack entry lets Back return to the previous screen.
                transaction.replace(android.R.id.content, findFragmentByTag, simpleName);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            case 1:
                // Request code 2 tags the picker's result when it comes back to the activity's
                // onActivityResult.
                activity.startActivityForResult(MarkerIconUtil.createPickImageIntent(), 2);
                return;
            case 2:
                // Exceptions from startImageCrop are printed and swallowed, so a failed crop does
                // not crash the dialog callback.
                try {
                    activity.startImageCrop(2);
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
