/*
 * Defers the activity's showErrorMessage with the given name string, which is stored at
 * construction and passed unchanged when run executes.
 */
package com.valtatec.android.ui;

final class ActivityTextRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final String name;

    ActivityTextRunnable(SearchTrackeeActivity_ searchTrackeeActivity_, String name) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.name = name;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.showErrorMessage(name);
    }
}
