package com.valtatec.android.ui;

/**
 * Runnable for fragment refresh.
 */
final class FragmentRefreshRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     */
    FragmentRefreshRunnable(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs superRefreshFragmentUI on the fragment captured at construction, whenever the runnable
     * is run.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superRefreshFragmentUI(fragment);
    }
}
