/*
 * Posted by showProgressDialog. row and column hold the title and message resource ids and are
 * passed to superShowProgressDialog in that order.
 */
package com.valtatec.android.ui;

final class UpdateProgressTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final int row;
    final int column;

    UpdateProgressTask(RouteSelectFragmentUiThread fragment, int row, int column) {
        this.fragment = fragment;
        this.row = row;
        this.column = column;

    }

    @Override
    public final void run() {
        fragment.superShowProgressDialog(row, column);
    }
}
