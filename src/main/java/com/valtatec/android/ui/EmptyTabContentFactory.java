package com.valtatec.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view of no size; the pager shows the tab's fragment instead.
 */
final class EmptyTabContentFactory implements TabHost.TabContentFactory {

    private final Context context;

    EmptyTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
