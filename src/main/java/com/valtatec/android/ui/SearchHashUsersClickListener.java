package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

/**
 * Click handler that posts Event.ReplaceSearchFragment on the default EventBus. Same as
 * SearchDetailClickListener.
 */
final class SearchHashUsersClickListener implements View.OnClickListener {

    final SearchHashUsersFragment fragment;

    SearchHashUsersClickListener(SearchHashUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new Event.ReplaceSearchFragment());
    }
}
