/*
 * Forwards toolbar menu item clicks to the activity's onOptionsItemSelected and returns its
 * result, which tells the Toolbar whether the click was handled.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class PoiMapMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private final PoiMapActivity activity;

    PoiMapMenuItemClickListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return activity.onOptionsItemSelected(item);
    }
}
