/*
 * Stores one int and, when run, passes it unchanged to the activity's changePosition on whatever
 * thread executes it.
 */
package com.valtatec.android.ui;

final class PoliciesSingleIntRunnable implements Runnable {

    private int index;
    private PoliciesActivity_ activity;

    PoliciesSingleIntRunnable(PoliciesActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.changePosition(index);
    }
}
