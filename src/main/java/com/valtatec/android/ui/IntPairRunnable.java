package com.valtatec.android.ui;

/**
 * Runnable with integer pair arguments.
 */
final class IntPairRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final int first;
    final int second;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param dist
     *      The first integer to set
     * @param round
     *      The second integer to set
     */
    IntPairRunnable(RouteSelectFragmentUiThread fragment, int dist, int round) {
        this.fragment = fragment;
        this.first = dist;
        this.second = round;
    }

    /**
     * first and second go to superSetRouteText in constructor order (dist, round); swapping them
     * at construction swaps them in this call.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superSetRouteText(fragment, first, second);
    }
}
