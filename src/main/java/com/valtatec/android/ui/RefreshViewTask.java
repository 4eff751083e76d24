/*
 * Runs the base refreshState on the UI thread; the overriding refreshState only schedules this
 * task.
 */
package com.valtatec.android.ui;

final class RefreshViewTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;

    RefreshViewTask(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {


                fragment.superRefreshState();

    }
}
