/*
 * Keeps two ints and, when run, passes them in the same order to the activity's setSettings on the
 * running thread.
 */
package com.valtatec.android.ui;

final class PoliciesTwoIntRunnable implements Runnable {

    private int i1;
    private int i2;
    private PoliciesActivity_ activity;

    PoliciesTwoIntRunnable(PoliciesActivity_ activity, int i1, int i2) {
        this.activity = activity;
        this.i1 = i1;
        this.i2 = i2;
    }

    @Override
    public final void run() {
        activity.setSettings(i1, i2);
    }
}
