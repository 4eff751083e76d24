/*
 * Stores a key and a value for the activity's showMessageDialog, so the dialog call can be posted
 * as a Runnable and made later with the key first, then the value.
 */
package com.valtatec.android.ui;

final class ActivityKeyValueRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final String key;

    private final String value;

    ActivityKeyValueRunnable(SearchTrackeeActivity_ searchTrackeeActivity_, String key,
        String value) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.key = key;
      this.value = value;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.showMessageDialog(key, value);
    }
}
