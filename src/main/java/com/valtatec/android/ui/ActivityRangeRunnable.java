/*
 * Defers showLoading on the activity with a start and end pair, both ints fixed at construction
 * and passed in that order when the Runnable runs.
 */
package com.valtatec.android.ui;

final class ActivityRangeRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final int start;

    private final int end;

    ActivityRangeRunnable(SearchTrackeeActivity_ searchTrackeeActivity_, int start,
        int end) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.start = start;
      this.end = end;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.showLoading(start, end);
    }
}
