package com.valtatec.android.ui;

/**
 * Stateless runnable that calls clearErrorDialog on the owner each time it runs.
 */
final class ListRefreshRunnable implements Runnable {

    final VehicleSelectFragmentImpl owner;

    ListRefreshRunnable(VehicleSelectFragmentImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //noinspection WrongThread
        owner.clearErrorDialog();
    }

}
