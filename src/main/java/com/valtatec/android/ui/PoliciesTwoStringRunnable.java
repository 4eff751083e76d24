/*
 * Keeps two strings and, when run, passes them in the same order to the activity's shareMe on the
 * running thread.
 */
package com.valtatec.android.ui;

final class PoliciesTwoStringRunnable implements Runnable {

    private String s1;
    private String s2;
    private PoliciesActivity_ activity;

    PoliciesTwoStringRunnable(PoliciesActivity_ activity, String s1, String s2) {
        this.activity = activity;
        this.s1 = s1;
        this.s2 = s2;
    }

    @Override
    public final void run() {
        activity.shareMe(s1, s2);
    }
}
