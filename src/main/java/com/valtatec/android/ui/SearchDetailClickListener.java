package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

/**
 * Back-navigation handler. Posts Event.ReplaceSearchFragment on the default EventBus, leaving the
 * swap to whoever subscribes.
 */
final class SearchDetailClickListener implements View.OnClickListener {

    final SearchDetailFragment fragment;

    SearchDetailClickListener(SearchDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new Event.ReplaceSearchFragment());
    }
}
