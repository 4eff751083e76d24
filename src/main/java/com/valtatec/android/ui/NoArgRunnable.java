package com.valtatec.android.ui;

/**
 * Runnable without arguments.
 */
final class NoArgRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     */
    NoArgRunnable(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls the no-argument superUpdateUI overload, unlike StringArgRunnable, which passes text.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superUpdateUI(fragment);
    }
}
