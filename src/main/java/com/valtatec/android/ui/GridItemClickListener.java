/*
 * Handles a tap on a grid cell by reporting the file name of the tapped path, then popping the
 * back stack once if it has entries.
 */
package com.valtatec.android.ui;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridFragment gridFragment;

    GridItemClickListener(ImageGridFragment gridFragment) {
        this.gridFragment = gridFragment;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The name is the part after the last slash, so "a/b/c.png" gives "c.png" and a path
        // without a slash is kept whole. Type 2 posts it as an AssetSelected event; other types
        // call the activity, which must implement PathSelectionListener.
        if (gridFragment.sourceType == 2) {
            EventBus.getDefault().post(new Event.AssetSelected(gridFragment.paths[position].substring(
                    gridFragment.paths[position].lastIndexOf("/") + 1)));
        } else {
            ((PathSelectionListener) gridFragment.getActivity()).onPathSelected(gridFragment.paths[position].substring(
                    gridFragment.paths[position].lastIndexOf("/") + 1));
        }

        FragmentManager fm = ((AppCompatActivity) gridFragment.host.getActivity()).getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
    }
}
