package com.valtatec.android.ui;

/**
 * Runnable with single integer argument.
 */
final class IntArgRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final int value;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param dist
     *      The integer to set
     */
    IntArgRunnable(RouteSelectFragmentUiThread fragment, int dist) {
        this.fragment = fragment;
        this.value = dist;
    }

    /**
     * Passes the stored value to superSetDistanceText; it is fixed at construction, so later
     * changes at the source are not seen.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superSetDistanceText(fragment, value);
    }
}
