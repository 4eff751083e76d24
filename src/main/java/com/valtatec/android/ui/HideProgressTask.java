/*
 * Runnable that hideProgressDialog posts to the UI thread; run reaches the base-class hide through
 * superHideProgressDialog.
 */
package com.valtatec.android.ui;

final class HideProgressTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;

    HideProgressTask(RouteSelectFragmentUiThread fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {


                fragment.superHideProgressDialog();

    }
}
