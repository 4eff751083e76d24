/*
 * Stores one string and, when run, passes it unchanged to the activity's removeMe.
 */
package com.valtatec.android.ui;

final class PoliciesStringRunnable implements Runnable {

    private String s;
    private PoliciesActivity_ activity;

    PoliciesStringRunnable(PoliciesActivity_ activity, String s) {
        this.activity = activity;
        this.s = s;
    }

    @Override
    public final void run() {
        activity.removeMe(s);
    }
}
