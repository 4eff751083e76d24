package com.valtatec.android.ui;

/**
 * Stateless runnable; each run calls superHideLoading on the captured activity.
 */
final class AdvancedOptionsRefreshRunnable2 implements Runnable {

    final AdvancedOptionsActivity_ activity;

    AdvancedOptionsRefreshRunnable2(AdvancedOptionsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        activity.superHideLoading();
    }

}
