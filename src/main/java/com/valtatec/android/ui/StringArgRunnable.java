package com.valtatec.android.ui;

/**
 * Runnable with single string argument.
 */
final class StringArgRunnable implements Runnable {

    final RouteSelectFragmentUiThread fragment;
    final String text;

    /**
     * Creates new instance of Runnable.
     *
     * @param fragment
     *      RouteSelectFragment
     * @param text
     *      The string to set
     */
    StringArgRunnable(RouteSelectFragmentUiThread fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    /**
     * Calls the one-argument superUpdateUI overload with the text captured at construction, passed
     * unchanged, null included.
     */
    @Override
    public void run() {
        RouteSelectFragmentUiThread.superUpdateUI(fragment, text);
    }
}
