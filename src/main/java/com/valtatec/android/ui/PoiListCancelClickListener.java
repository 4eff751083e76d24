/*
 * Click listener that forwards each click, along with the clicked view, to
 * PoiListActivity_.buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PoiListCancelClickListener
    implements android.view.View.OnClickListener
{

    PoiListCancelClickListener(PoiListActivity_ poilistactivity_)
    {
        activity = poilistactivity_;
    }

    public final void onClick(View view)
    {
        activity.buttonCancelClick(view);
    }

    final PoiListActivity_ activity;
}
