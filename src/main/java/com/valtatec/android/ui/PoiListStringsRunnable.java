/*
 * Defers showTextPair with two strings captured at construction; first and second are passed in
 * that order, and a null string is passed on as is.
 */
package com.valtatec.android.ui;

final class PoiListStringsRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final String first;
    private final String second;

    PoiListStringsRunnable(PoiListActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        activity.showTextPair(first, second);
    }
}
