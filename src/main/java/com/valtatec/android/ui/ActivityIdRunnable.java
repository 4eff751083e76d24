/*
 * Carries a Long id to the activity's onLookupResult when this Runnable is run, passing it through
 * unchanged with no null check.
 */
package com.valtatec.android.ui;

final class ActivityIdRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final Long id;

    ActivityIdRunnable(SearchTrackeeActivity_ searchTrackeeActivity_, Long id) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.id = id;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onLookupResult(id);
    }
}
